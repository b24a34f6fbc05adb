/*
 * An authority with code, name, description and creation date, plus inherited search and paging
 * fields.
 */
package com.solvirel.itmsfront.sys.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 권한
 */
@Data
public class AuthorManage extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String authorCode;
	private String authorNm;
	private String authorDc;
	private String authorCreatDe;
}
