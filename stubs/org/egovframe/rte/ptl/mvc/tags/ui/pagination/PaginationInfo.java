/*
 * Stand-in for the eGovFrame runtime's paging information (org.egovframe.rte.ptl.mvc.tags.ui.pagination),
 * which the registry here does not serve. Only the members that the code and the views use.
 */
package org.egovframe.rte.ptl.mvc.tags.ui.pagination;

public class PaginationInfo {

	private int currentPageNo;
	private int recordCountPerPage;
	private int pageSize;
	private int totalRecordCount;

	public int getCurrentPageNo() {
		return currentPageNo;
	}

	public void setCurrentPageNo(int currentPageNo) {
		this.currentPageNo = currentPageNo;
	}

	public int getRecordCountPerPage() {
		return recordCountPerPage;
	}

	public void setRecordCountPerPage(int recordCountPerPage) {
		this.recordCountPerPage = recordCountPerPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRecordCount() {
		return totalRecordCount;
	}

	public void setTotalRecordCount(int totalRecordCount) {
		this.totalRecordCount = totalRecordCount;
	}

	/** pages in all: (total - 1) / per page + 1 */
	public int getTotalPageCount() {
		return (totalRecordCount - 1) / recordCountPerPage + 1;
	}

	public int getFirstPageNo() {
		return 1;
	}

	public int getLastPageNo() {
		return getTotalPageCount();
	}

	/** the first page of the block of pageSize pages that holds the current page */
	public int getFirstPageNoOnPageList() {
		return (currentPageNo - 1) / pageSize * pageSize + 1;
	}

	public int getLastPageNoOnPageList() {
		return Math.min(getFirstPageNoOnPageList() + pageSize - 1, getTotalPageCount());
	}

	/** offset of the page's first row: (page - 1) * per page */
	public int getFirstRecordIndex() {
		return (currentPageNo - 1) * recordCountPerPage;
	}

	public int getLastRecordIndex() {
		return currentPageNo * recordCountPerPage;
	}
}
