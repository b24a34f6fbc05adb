/*
 * A role with code, name, pattern, description, type, sort and creation date, plus inherited
 * paging.
 */
package com.solvirel.itmsfront.sys.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 롤
 */
@Data
public class RoleManage extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String roleCode;
	private String roleNm;
	private String rolePttrn;
	private String roleDc;
	private String roleTyp;
	private String roleSort;
	private String roleCreatDe;
}
