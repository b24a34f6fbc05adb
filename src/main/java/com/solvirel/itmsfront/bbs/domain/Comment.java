/*
 * One comment on an article, keyed by bbsId, nttId and commentNo, with writer, content and use
 * flag. Paging comes from the base class for comment lists.
 */
package com.solvirel.itmsfront.bbs.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 게시물 댓글
 */
@Data
public class Comment extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String commentNo;
	private String bbsId;
	private String nttId;
	private String wrterId;
	private String wrterNm;
	private String commentPassword;
	private String commentCn;
	private String useAt;
	private String frstRegisterId;
	private String lastUpdusrId;
}
