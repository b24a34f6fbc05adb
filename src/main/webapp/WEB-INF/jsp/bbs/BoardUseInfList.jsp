<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 게시판 사용정보 목록: resultList, resultCnt, paginationInfo, searchVO (searchCnd 0 게시판명, 1 대상ID) --%>
<h2>게시판 사용정보 목록 (<c:out value="${resultCnt}"/>건)</h2>
<form id="searchForm" method="get" action="/bbs/selectBBSUseInfs.do">
	<select name="searchCnd">
		<option value="0">게시판명</option>
		<option value="1" <c:if test="${searchVO.searchCnd == '1'}">selected</c:if>>대상ID</option>
	</select>
	<input type="text" name="searchWrd" value="<c:out value='${searchVO.searchWrd}'/>">
	<button type="submit">조회</button>
	<a href="/bbs/addBBSUseInf.do">등록</a>
</form>
<table id="bbsUseList">
	<tr><th>번호</th><th>게시판명</th><th>등록구분</th><th>대상ID</th><th>사용여부</th><th>등록일</th></tr>
<c:forEach var="row" items="${resultList}" varStatus="st">
	<tr>
		<td><c:out value="${resultCnt - paginationInfo.firstRecordIndex - st.index}"/></td>
		<td><a href="<c:url value='/bbs/selectBBSUseInf.do'><c:param name='bbsId' value='${row.bbsId}'/><c:param name='trgetId' value='${row.trgetId}'/></c:url>"><c:out value="${row.bbsNm}"/></a></td>
		<td><c:out value="${row.registSeCodeNm}"/></td>
		<td><c:out value="${row.trgetId}"/></td>
		<td><c:out value="${row.useAt}"/></td>
		<td><c:out value="${row.frstRegisterPnttm}"/></td>
	</tr>
</c:forEach>
</table>
<p id="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
		<c:when test="${p == paginationInfo.currentPageNo}"><strong><c:out value="${p}"/></strong></c:when>
		<c:otherwise><a href="<c:url value='/bbs/selectBBSUseInfs.do'><c:param name='pageIndex' value='${p}'/><c:param name='searchCnd' value='${searchVO.searchCnd}'/><c:param name='searchWrd' value='${searchVO.searchWrd}'/></c:url>"><c:out value="${p}"/></a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
