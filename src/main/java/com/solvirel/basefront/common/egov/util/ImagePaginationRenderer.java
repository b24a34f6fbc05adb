/*
 * Supplies the HTML list-item templates that the inherited eGovFrame pagination renderer formats
 * into page links. The labels are filled only when Spring calls setServletContext. Until then the
 * renderer keeps the inherited label values.
 */
package com.solvirel.basefront.common.egov.util;

import javax.servlet.ServletContext;

import org.egovframe.rte.ptl.mvc.tags.ui.pagination.AbstractPaginationRenderer;
import org.springframework.web.context.ServletContextAware;

public class ImagePaginationRenderer extends AbstractPaginationRenderer implements ServletContextAware {

    private ServletContext servletContext;

    public ImagePaginationRenderer()
    {
    }

    public void initVariables()
    {
        // {0} takes the JavaScript function name and {1} the target page index. The href works
        // without script, while the onclick calls the function and returns false to cancel the
        // navigation.
        firstPageLabel = "<li></li><li><a href=\"?pageIndex={1}\" class=\"first_page\" onclick=\"{0}({1});return false; \" title=\"처음 페이지\">처음 페이지</a></li>&nbsp;";
        previousPageLabel = "<li><a href=\"?pageIndex={1}\" class=\"pre_page\" onclick=\"{0}({1});return false; \" title=\"이전 10 페이지\">이전으로</a></li>&nbsp;";
        currentPageLabel = "<li><a href=\"#\" class=\"on\" title=\"현재 페이지\">{0}</a></li>&nbsp;";
        otherPageLabel = "<li><a href=\"?pageIndex={1}\" onclick=\"{0}({1});return false; \">{2}</a></li>&nbsp;";
        nextPageLabel = "<li><a href=\"?pageIndex={1}\" class=\"next_page\" onclick=\"{0}({1});return false; \" title=\"다음 10 페이지\">다음으로</a></li>&nbsp;";
        lastPageLabel = "<li><a href=\"?pageIndex={1}\" class=\"end_page\" onclick=\"{0}({1});return false; \" title=\"끝 페이지\">끝 페이지</a></li>&nbsp;";
    }

    public void setServletContext(ServletContext servletContext)
    {
        this.servletContext = servletContext;
        // The templates are assigned at this callback, not in the constructor.
        initVariables();
    }



}
