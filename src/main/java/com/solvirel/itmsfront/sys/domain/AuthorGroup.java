/*
 * Links a user to a group and an authority code, with regYn and mberTyCode, plus inherited paging.
 */
package com.solvirel.itmsfront.sys.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 사용자별 권한
 */
@Data
public class AuthorGroup extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String uniqId;
	private String userId;
	private String userNm;
	private String groupId;
	private String authorCode;
	private String mberTyCode;
	private String regYn;
}
