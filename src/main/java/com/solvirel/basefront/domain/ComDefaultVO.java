/*
 * Base class for list queries. It carries the search text and paging fields, starting on page 1
 * with 10 rows per page.
 */
package com.solvirel.basefront.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 목록 조회 공통 (검색, 페이징): 1 페이지, 페이지당 10 건
 */
@Data
public class ComDefaultVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both search fields start as empty strings rather than null.
	 */
	private String searchCondition = "";	//검색조건
	private String searchKeyword = "";		//검색어
	private int pageIndex = 1;				//현재 페이지
	private int pageUnit = 10;				//페이지당 건수
	private int pageSize = 10;				//페이지 목록 크기
	private int firstIndex = 0;
	private int lastIndex = 1;
	private int recordCountPerPage = 10;
}
