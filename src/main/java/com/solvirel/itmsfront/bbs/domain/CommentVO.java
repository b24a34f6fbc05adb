/*
 * Adds nothing to Comment and serves as the query type for comment lists.
 */
package com.solvirel.itmsfront.bbs.domain;

import lombok.Data;

/**
 * 게시물 댓글 조회 조건
 */
@Data
public class CommentVO extends Comment {

	private static final long serialVersionUID = 1L;

}
