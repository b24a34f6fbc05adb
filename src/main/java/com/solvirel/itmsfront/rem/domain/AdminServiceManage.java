/*
 * List conditions for service forms. inServiceCode is an int, so it is 0 when the request omits
 * it.
 */
package com.solvirel.itmsfront.rem.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 서비스 양식 목록 조회 조건
 */
@Data
public class AdminServiceManage extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private int inServiceCode;
	private String vcServiceName;
}
