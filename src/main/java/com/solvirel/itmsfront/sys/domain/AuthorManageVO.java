/*
 * Adds no fields and serves as both the list query type and the row type.
 */
package com.solvirel.itmsfront.sys.domain;

import lombok.Data;

/**
 * 권한 목록 조회 조건, 목록의 한 건
 */
@Data
public class AuthorManageVO extends AuthorManage {

	private static final long serialVersionUID = 1L;

}
