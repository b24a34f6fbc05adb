<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 게시판 마스터 목록: resultList, resultCnt, paginationInfo, searchVO (searchCnd 0 게시판명, 1 게시판유형명) --%>
<h2>게시판 목록 (<c:out value="${resultCnt}"/>건)</h2>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><spring:message code="${resultMsg}"/></p></c:if>
<form id="searchForm" method="get" action="/bbs/SelectBBSMasterInfs.do">
	<select name="searchCnd">
		<option value="0">게시판명</option>
		<option value="1" <c:if test="${searchVO.searchCnd == '1'}">selected</c:if>>게시판유형</option>
	</select>
	<input type="text" name="searchWrd" value="<c:out value='${searchVO.searchWrd}'/>">
	<button type="submit">조회</button>
	<a href="/bbs/addBBSMaster.do">등록</a>
</form>
<table id="bbsMasterList">
	<tr><th>번호</th><th>게시판명</th><th>게시판유형</th><th>게시판속성</th><th>생성일</th><th>사용여부</th></tr>
<c:forEach var="row" items="${resultList}" varStatus="st">
	<tr>
		<td><c:out value="${resultCnt - paginationInfo.firstRecordIndex - st.index}"/></td>
		<td><a href="<c:url value='/bbs/SelectBBSMasterInf.do'><c:param name='bbsId' value='${row.bbsId}'/></c:url>"><c:out value="${row.bbsNm}"/></a></td>
		<td><c:out value="${row.bbsTyCodeNm}"/></td>
		<td><c:out value="${row.bbsAttrbCodeNm}"/></td>
		<td><c:out value="${row.frstRegisterPnttm}"/></td>
		<td><c:out value="${row.useAt}"/></td>
	</tr>
</c:forEach>
</table>
<p id="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
		<c:when test="${p == paginationInfo.currentPageNo}"><strong><c:out value="${p}"/></strong></c:when>
		<c:otherwise><a href="<c:url value='/bbs/SelectBBSMasterInfs.do'><c:param name='pageIndex' value='${p}'/><c:param name='searchCnd' value='${searchVO.searchCnd}'/><c:param name='searchWrd' value='${searchVO.searchWrd}'/></c:url>"><c:out value="${p}"/></a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
