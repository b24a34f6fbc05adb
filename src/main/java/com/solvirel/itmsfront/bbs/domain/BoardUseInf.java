/*
 * Records which target uses a board, with useAt and registSeCode, plus inherited paging fields.
 */
package com.solvirel.itmsfront.bbs.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 게시판 사용 정보
 */
@Data
public class BoardUseInf extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String bbsId;
	private String trgetId;
	private String useAt;
	private String registSeCode;
	private String frstRegisterId;
	private String lastUpdusrId;
}
