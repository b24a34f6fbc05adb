/*
 * Adds the API's own search condition and search word, which are kept apart from the inherited
 * searchCondition and searchKeyword.
 */
package com.solvirel.itmsfront.bbs.domain;

import lombok.Data;

/**
 * 게시판 마스터 목록 조회 조건, 상세
 */
@Data
public class BoardMasterVO extends BoardMaster {

	private static final long serialVersionUID = 1L;

	private String searchCnd;	// API 검색조건: 0 게시판명, 1 게시판유형명
	private String searchWrd;	// API 검색어
}
