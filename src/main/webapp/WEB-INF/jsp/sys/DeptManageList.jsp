<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 부서 목록: 검색 (부서명), 페이지 --%>
<h2>부서 관리</h2>
<c:if test="${not empty message}"><p id="message"><c:out value="${message}"/></p></c:if>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><spring:message code="${resultMsg}" text="${resultMsg}"/></p></c:if>
<form id="searchForm" method="get" action="/sys/selectDeptManageList.do">
	부서명 <input type="text" name="searchKeyword" value="<c:out value='${deptManageVO.searchKeyword}'/>">
	<button type="submit">검색</button>
</form>
<p>전체 <c:out value="${paginationInfo.totalRecordCount}"/>건</p>
<table id="deptList">
	<tr><th>부서 ID</th><th>부서명</th><th>설명</th></tr>
<c:forEach var="dept" items="${deptManageList}">
	<tr>
		<td><a href="<c:url value='/sys/getDeptManage.do'><c:param name='orgnztId' value='${dept.orgnztId}'/></c:url>"><c:out value="${dept.orgnztId}"/></a></td>
		<td><c:out value="${dept.orgnztNm}"/></td>
		<td><c:out value="${dept.orgnztDc}"/></td>
	</tr>
</c:forEach>
</table>
<a href="/sys/addViewDeptManage.do">등록</a>
<c:url var="pageLink" value="/sys/selectDeptManageList.do"><c:param name="searchKeyword" value="${deptManageVO.searchKeyword}"/></c:url>
<%@ include file="/WEB-INF/jsp/sys/inc/Paging.jspf" %>
