/*
 * Serves both as a common-code query, through codeId, and as one returned row holding code, name
 * and description.
 */
package com.solvirel.itmsfront.cmm.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 공통코드 조회 조건과 코드 목록의 한 건 (콤보)
 */
@Data
public class ComDefaultCodeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codeId;
	private String code;
	private String codeNm;
	private String codeDc;
	private String tableNm;
}
