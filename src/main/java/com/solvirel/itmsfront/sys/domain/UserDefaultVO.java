/*
 * User list conditions, adding sbscrbSttus to the inherited search and paging fields.
 */
package com.solvirel.itmsfront.sys.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 사용자 목록 조회 조건 (검색, 페이징)
 */
@Data
public class UserDefaultVO extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String sbscrbSttus;
}
