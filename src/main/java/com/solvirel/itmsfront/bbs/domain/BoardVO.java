/*
 * Conditions for listing a board's articles in a portlet: the board id, an optional article id and
 * title, and inherited paging.
 */
package com.solvirel.itmsfront.bbs.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 게시물 목록 조회 조건 (포틀릿)
 */
@Data
public class BoardVO extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String bbsId;
	private String nttId;
	private String nttSj;
	private String attrbFlag;
}
