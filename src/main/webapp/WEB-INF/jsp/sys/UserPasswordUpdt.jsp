<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 비밀번호 변경: UserPasswordUpdt.do (uniqId, oldPassword, newPassword, newPassword2, adminYn); 결과 resultMsg (메시지 키) --%>
<h2>비밀번호 변경</h2>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><spring:message code="${resultMsg}" text="${resultMsg}"/></p></c:if>
<form id="passwordForm" method="post" action="/sys/UserPasswordUpdt.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="uniqId" value="<c:out value='${userManageVO.uniqId}'/>">
<input type="hidden" name="adminYn" value="<c:out value='${adminYn}'/>">
<table>
	<tr><th>현재 비밀번호</th><td><input type="password" name="oldPassword"></td></tr>
	<tr><th>새 비밀번호</th><td><input type="password" name="newPassword"></td></tr>
	<tr><th>새 비밀번호 확인</th><td><input type="password" name="newPassword2"></td></tr>
</table>
<button type="submit">변경</button>
<a href="<c:url value='/sys/UserSelectUpdtView.do'><c:param name='selectedId' value='${userManageVO.uniqId}'/></c:url>">사용자 정보</a>
</form>
