/*
 * A group with id, name, description and creation date, plus inherited search and paging fields.
 */
package com.solvirel.itmsfront.sys.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 그룹
 */
@Data
public class GroupManage extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	private String groupId;
	private String groupNm;
	private String groupDc;
	private String groupCreatDe;
}
