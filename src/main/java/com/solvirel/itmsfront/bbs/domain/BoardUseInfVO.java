/*
 * Extends board use info with names for display that go with each id, plus the API's search
 * condition and search word, which are separate from the inherited search fields.
 */
package com.solvirel.itmsfront.bbs.domain;

import lombok.Data;

/**
 * 게시판 사용 정보 목록 조회 조건, 상세
 */
@Data
public class BoardUseInfVO extends BoardUseInf {

	private static final long serialVersionUID = 1L;

	private String bbsNm;
	private String bbsTyCode;
	private String bbsTyCodeNm;
	private String bbsAttrbCode;
	private String registSeCodeNm;
	private String cmmntyId;
	private String cmmntyNm;
	private String clbId;
	private String clbNm;
	private String userNm;
	private String provdUrl;
	private String frstRegisterNm;
	private String frstRegisterPnttm;
	private String searchCnd;	// API 검색조건: 0 게시판명, 1 대상ID
	private String searchWrd;	// API 검색어
}
