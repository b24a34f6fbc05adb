/*
 * Form object for one service form. Every field is a string, including the code that is an int in
 * the list conditions.
 */
package com.solvirel.itmsfront.rem.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 서비스 양식 (등록/수정 폼)
 */
@Data
public class AdminServiceVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String inServiceCode;
	private String vcServiceName;
	private String txDefaultForm;
}
