/*
 * One portlet placed for a user, with its size and ordering fields; it also serves as the
 * conditions for listing that user's portlets.
 */
package com.solvirel.itmsfront.sys.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 사용자 포틀릿 (내 포틀릿 목록 조회 조건, 한 건)
 */
@Data
public class PrsnlPortletCreateVO extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String esntlId;
	private String prsnlId;
	/**
	 * portletSeq is an Integer, so it stays null when unset, unlike the int paging fields in the
	 * base class.
	 */
	private Integer portletSeq;
	private String ordrCnd;
	private String portletNm;
	private String portletUrl;
	private String portletWidth;
	private String portletHeight;
	private String regYn;
	private String frstRegisterId;
	private String lastUpdusrId;
}
