/*
 * Adds no fields and serves as both the list query type and the row type.
 */
package com.solvirel.itmsfront.sys.domain;

import lombok.Data;

/**
 * 그룹 목록 조회 조건, 목록의 한 건
 */
@Data
public class GroupManageVO extends GroupManage {

	private static final long serialVersionUID = 1L;

}
