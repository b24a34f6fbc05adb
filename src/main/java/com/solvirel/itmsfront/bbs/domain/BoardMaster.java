/*
 * Form object for creating or editing a board. It also inherits the search and paging fields, so
 * the same object can carry list conditions. Yes/no flags are kept as strings.
 */
package com.solvirel.itmsfront.bbs.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 게시판 마스터 (등록/수정 폼)
 */
@Data
public class BoardMaster extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String bbsId;
	private String bbsNm;
	private String bbsIntrcn;
	private String bbsTyCode;
	private String bbsTyCodeNm;
	private String bbsAttrbCode;
	private String bbsAttrbCodeNm;
	private String replyPosblAt;
	private String fileAtchPosblAt;
	private String posblAtchFileNumber;
	private String posblAtchFileSize;
	private String tmplatId;
	private String tmplatNm;
	private String useAt;
	private String trgetId;
	/**
	 * option starts empty and blogAt starts as "N", so a form that omits them still carries those
	 * values.
	 */
	private String option = "";
	private String blogAt = "N";
	private String blogId;
	private String bbsUseFlag;
	private String cmmntyId;
	private String frstRegisterId;
	private String frstRegisterNm;
	private String frstRegisterPnttm;
	private String lastUpdusrId;
	private String lastUpdusrPnttm;
}
