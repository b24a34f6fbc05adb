<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 권한 목록: 검색 (권한명), 페이지, 여러 건 삭제 (authorCodes "A;B"; 메뉴에 등록된 권한이 있으면 삭제하지 않는다) --%>
<h2>권한 관리</h2>
<c:if test="${not empty message}"><p id="message"><c:out value="${message}"/></p></c:if>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><spring:message code="${resultMsg}" text="${resultMsg}"/></p></c:if>
<form id="searchForm" method="get" action="/sys/AuthorList.do">
	권한명 <input type="text" name="searchKeyword" value="<c:out value='${authorManageVO.searchKeyword}'/>">
	<button type="submit">검색</button>
</form>
<p>전체 <c:out value="${paginationInfo.totalRecordCount}"/>건</p>
<form id="listForm" method="post" action="/sys/AuthorListDelete.do" onsubmit="return deleteChecked(this, 'checkedId', 'authorCodes')"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="authorCodes">
<table id="authorList">
	<tr><th>선택</th><th>권한 코드</th><th>권한명</th><th>설명</th><th>생성일</th></tr>
<c:forEach var="author" items="${authorList}">
	<tr>
		<td><input type="checkbox" name="checkedId" value="<c:out value='${author.authorCode}'/>"></td>
		<td><a href="<c:url value='/sys/Author.do'><c:param name='authorCode' value='${author.authorCode}'/></c:url>"><c:out value="${author.authorCode}"/></a></td>
		<td><c:out value="${author.authorNm}"/></td>
		<td><c:out value="${author.authorDc}"/></td>
		<td><c:out value="${author.authorCreatDe}"/></td>
	</tr>
</c:forEach>
</table>
<button type="submit">선택 삭제</button>
<a href="/sys/AuthorInsertView.do">등록</a>
</form>
<c:url var="pageLink" value="/sys/AuthorList.do"><c:param name="searchKeyword" value="${authorManageVO.searchKeyword}"/></c:url>
<%@ include file="/WEB-INF/jsp/sys/inc/Paging.jspf" %>
<%@ include file="/WEB-INF/jsp/sys/inc/DeleteChecked.jspf" %>
