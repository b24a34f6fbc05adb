/*
 * A portlet as managed: name, URL, description, size, image file names, use flag and the
 * register/update fields. It also serves as the list conditions.
 */
package com.solvirel.itmsfront.sys.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 포틀릿 (포틀릿 관리 목록 조회 조건, 한 건)
 */
@Data
public class PrsnlPortletManageVO extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String prsnlId;
	private String portletNm;
	private String portletUrl;
	private String portletDc;
	private String portletWidth;
	private String portletHeight;
	private String portletImgPath;
	private String portletImgNm;
	private String portletImgOriNm;
	private String useAt;
	private String frstRegisterId;
	private String frstRegistPnttm;
	private String lastUpdusrId;
	private String lastUpdtPnttm;
}
