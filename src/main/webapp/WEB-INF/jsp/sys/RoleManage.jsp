<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 롤 목록: 검색 (롤명), 페이지, 여러 건 삭제 (roleCodes "a;b") --%>
<h2>롤 관리</h2>
<c:if test="${not empty message}"><p id="message"><c:out value="${message}"/></p></c:if>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><spring:message code="${resultMsg}" text="${resultMsg}"/></p></c:if>
<form id="searchForm" method="get" action="/sys/RoleList.do">
	롤명 <input type="text" name="searchKeyword" value="<c:out value='${roleManageVO.searchKeyword}'/>">
	<button type="submit">검색</button>
</form>
<p>전체 <c:out value="${paginationInfo.totalRecordCount}"/>건</p>
<form id="listForm" method="post" action="/sys/RoleListDelete.do" onsubmit="return deleteChecked(this, 'checkedId', 'roleCodes')"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="roleCodes">
<table id="roleList">
	<tr><th>선택</th><th>롤 코드</th><th>롤명</th><th>롤 패턴</th><th>유형</th><th>정렬</th><th>설명</th><th>생성일</th></tr>
<c:forEach var="role" items="${roleList}">
	<tr>
		<td><input type="checkbox" name="checkedId" value="<c:out value='${role.roleCode}'/>"></td>
		<td><a href="<c:url value='/sys/Role.do'><c:param name='roleCode' value='${role.roleCode}'/></c:url>"><c:out value="${role.roleCode}"/></a></td>
		<td><c:out value="${role.roleNm}"/></td>
		<td><c:out value="${role.rolePttrn}"/></td>
		<td><c:out value="${role.roleTyp}"/></td>
		<td><c:out value="${role.roleSort}"/></td>
		<td><c:out value="${role.roleDc}"/></td>
		<td><c:out value="${role.roleCreatDe}"/></td>
	</tr>
</c:forEach>
</table>
<button type="submit">선택 삭제</button>
<a href="/sys/RoleInsertView.do">등록</a>
</form>
<c:url var="pageLink" value="/sys/RoleList.do"><c:param name="searchKeyword" value="${roleManageVO.searchKeyword}"/></c:url>
<%@ include file="/WEB-INF/jsp/sys/inc/Paging.jspf" %>
<%@ include file="/WEB-INF/jsp/sys/inc/DeleteChecked.jspf" %>
