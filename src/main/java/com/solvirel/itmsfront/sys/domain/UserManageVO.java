/*
 * One user, used as a list row or as a form, and also carrying the inherited list conditions.
 */
package com.solvirel.itmsfront.sys.domain;

import lombok.Data;

/**
 * 사용자 (목록의 한 건, 등록/수정 폼)
 */
@Data
public class UserManageVO extends UserDefaultVO {

	private static final long serialVersionUID = 1L;

	private String uniqId;
	private String userTy;
	private String emplyrId;
	private String emplyrNm;
	/**
	 * password and password2 are plain fields; this class does not compare them.
	 */
	private String password;
	private String password2;
	private String passwordHint;
	private String passwordCnsr;
	private String sexdstnCode;
	private String emplyrSttusCode;
	private String insttCode;
	private String orgnztId;
	private String groupId;
	private String emailAdres;
	private String ofcpsNm;
	private String offmTelno;
	private String moblphonNo;
	private String fxnum;
	private String zip;
	private String homeadres;
	private String detailAdres;
	private String emplNo;
	private String lockAt;
	private String sbscrbDe;
}
