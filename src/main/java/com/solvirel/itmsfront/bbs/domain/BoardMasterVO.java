package com.solvirel.itmsfront.bbs.domain;

import lombok.Data;

/**
 * 게시판 마스터 목록 조회 조건, 상세
 */
@Data
public class BoardMasterVO extends BoardMaster {

	private static final long serialVersionUID = 1L;

}
