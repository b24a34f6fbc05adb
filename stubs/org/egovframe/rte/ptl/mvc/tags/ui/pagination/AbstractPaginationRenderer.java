/*
 * Stand-in for the eGovFrame runtime's paging renderer base (org.egovframe.rte.ptl.mvc.tags.ui.pagination),
 * which the registry here does not serve. Only the members that the code uses: the labels that a
 * subclass sets, each a MessageFormat pattern with {0} = jsFunction, {1} = page number, {2} = page
 * number as text ({0} = page number for currentPageLabel).
 */
package org.egovframe.rte.ptl.mvc.tags.ui.pagination;

import java.text.MessageFormat;

public abstract class AbstractPaginationRenderer {

	protected String firstPageLabel;
	protected String previousPageLabel;
	protected String currentPageLabel;
	protected String otherPageLabel;
	protected String nextPageLabel;
	protected String lastPageLabel;

	public String renderPagination(PaginationInfo paginationInfo, String jsFunction) {
		StringBuilder sb = new StringBuilder();
		int first = paginationInfo.getFirstPageNoOnPageList();
		int last = paginationInfo.getLastPageNoOnPageList();
		int total = paginationInfo.getTotalPageCount();
		int size = paginationInfo.getPageSize();
		if (total > size) {
			sb.append(MessageFormat.format(firstPageLabel, jsFunction, "1"));
			if (first > size) {
				sb.append(MessageFormat.format(previousPageLabel, jsFunction, Integer.toString(first - 1)));
			}
		}
		for (int i = first; i <= last; i++) {
			if (i == paginationInfo.getCurrentPageNo()) {
				sb.append(MessageFormat.format(currentPageLabel, Integer.toString(i)));
			} else {
				sb.append(MessageFormat.format(otherPageLabel, jsFunction, Integer.toString(i), Integer.toString(i)));
			}
		}
		if (total > size) {
			if (last < total) {
				sb.append(MessageFormat.format(nextPageLabel, jsFunction, Integer.toString(last + 1)));
			}
			sb.append(MessageFormat.format(lastPageLabel, jsFunction, Integer.toString(total)));
		}
		return sb.toString();
	}
}
