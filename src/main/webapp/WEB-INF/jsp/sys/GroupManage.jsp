<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 그룹 목록: 검색 (그룹명), 페이지, 여러 건 삭제 (groupIds "a;b") --%>
<h2>그룹 관리</h2>
<c:if test="${not empty message}"><p id="message"><c:out value="${message}"/></p></c:if>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><spring:message code="${resultMsg}" text="${resultMsg}"/></p></c:if>
<form id="searchForm" method="get" action="/sys/GroupList.do">
	그룹명 <input type="text" name="searchKeyword" value="<c:out value='${groupManageVO.searchKeyword}'/>">
	<button type="submit">검색</button>
</form>
<p>전체 <c:out value="${paginationInfo.totalRecordCount}"/>건</p>
<form id="listForm" method="post" action="/sys/GroupListDelete.do" onsubmit="return deleteChecked(this, 'checkedId', 'groupIds')"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="groupIds">
<table id="groupList">
	<tr><th>선택</th><th>그룹 ID</th><th>그룹명</th><th>설명</th><th>생성일</th></tr>
<c:forEach var="group" items="${groupList}">
	<tr>
		<td><input type="checkbox" name="checkedId" value="<c:out value='${group.groupId}'/>"></td>
		<td><a href="<c:url value='/sys/Group.do'><c:param name='groupId' value='${group.groupId}'/></c:url>"><c:out value="${group.groupId}"/></a></td>
		<td><c:out value="${group.groupNm}"/></td>
		<td><c:out value="${group.groupDc}"/></td>
		<td><c:out value="${group.groupCreatDe}"/></td>
	</tr>
</c:forEach>
</table>
<button type="submit">선택 삭제</button>
<a href="/sys/GroupInsertView.do">등록</a>
</form>
<c:url var="pageLink" value="/sys/GroupList.do"><c:param name="searchKeyword" value="${groupManageVO.searchKeyword}"/></c:url>
<%@ include file="/WEB-INF/jsp/sys/inc/Paging.jspf" %>
<%@ include file="/WEB-INF/jsp/sys/inc/DeleteChecked.jspf" %>
