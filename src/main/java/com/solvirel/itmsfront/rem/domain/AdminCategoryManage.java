/*
 * Query conditions for asset categories using three category fields, inCate1 to inCate3, with
 * inherited paging.
 */
package com.solvirel.itmsfront.rem.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 자산 분류 조회 조건
 */
@Data
public class AdminCategoryManage extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String inCate1;
	private String inCate2;
	private String inCate3;
}
