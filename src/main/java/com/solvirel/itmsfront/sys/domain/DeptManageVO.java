/*
 * One department, identified by orgnztId, with name and description; inherited paging lets it also
 * act as list conditions.
 */
package com.solvirel.itmsfront.sys.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 부서 (목록 조회 조건, 한 건)
 */
@Data
public class DeptManageVO extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String orgnztId;
	private String orgnztNm;
	private String orgnztDc;
}
