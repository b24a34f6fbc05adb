<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 사용자 목록: 검색 (searchCondition 0 아이디, 1 이름 / sbscrbSttus 상태), 페이지, 삭제 (checkedIdForDel "USR03:uniqId,...") --%>
<h2>사용자 관리</h2>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><spring:message code="${resultMsg}" text="${resultMsg}"/></p></c:if>
<form id="searchForm" method="get" action="/sys/UserManage.do">
	<select name="sbscrbSttus"><option value="0">상태 전체</option>
	<c:forEach var="code" items="${emplyrSttusCode_result}"><option value="${code.code}" <c:if test="${code.code == userSearchVO.sbscrbSttus}">selected</c:if>><c:out value="${code.codeNm}"/></option></c:forEach>
	</select>
	<select name="searchCondition">
		<option value="0" <c:if test="${userSearchVO.searchCondition == '0'}">selected</c:if>>아이디</option>
		<option value="1" <c:if test="${userSearchVO.searchCondition == '1'}">selected</c:if>>이름</option>
	</select>
	<input type="text" name="searchKeyword" value="<c:out value='${userSearchVO.searchKeyword}'/>">
	<button type="submit">검색</button>
</form>
<p>전체 <c:out value="${paginationInfo.totalRecordCount}"/>건</p>
<form id="listForm" method="post" action="/sys/UserDelete.do" onsubmit="return this.querySelector('input[name=checkedIdForDel]:checked') != null"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<table id="userList">
	<tr><th>선택</th><th>아이디</th><th>이름</th><th>이메일</th><th>부서</th><th>그룹</th><th>상태</th><th>잠금</th><th>가입일</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><input type="checkbox" name="checkedIdForDel" value="<c:out value='${row.userTy}:${row.uniqId}'/>"></td>
		<td><a href="<c:url value='/sys/UserSelectUpdtView.do'><c:param name='selectedId' value='${row.uniqId}'/></c:url>"><c:out value="${row.emplyrId}"/></a></td>
		<td><c:out value="${row.emplyrNm}"/></td>
		<td><c:out value="${row.emailAdres}"/></td>
		<td><c:out value="${row.orgnztNm}"/></td>
		<td><c:out value="${row.groupNm}"/></td>
		<td><c:forEach var="code" items="${emplyrSttusCode_result}"><c:if test="${code.code == row.emplyrSttusCode}"><c:out value="${code.codeNm}"/></c:if></c:forEach></td>
		<td><c:out value="${row.lockAt}"/></td>
		<td><c:out value="${row.sbscrbDe}"/></td>
	</tr>
</c:forEach>
</table>
<button type="submit">삭제</button>
<a href="/sys/UserInsertView.do">등록</a>
</form>
<c:url var="pageLink" value="/sys/UserManage.do">
	<c:param name="sbscrbSttus" value="${userSearchVO.sbscrbSttus}"/>
	<c:param name="searchCondition" value="${userSearchVO.searchCondition}"/>
	<c:param name="searchKeyword" value="${userSearchVO.searchKeyword}"/>
</c:url>
<%@ include file="/WEB-INF/jsp/sys/inc/Paging.jspf" %>
