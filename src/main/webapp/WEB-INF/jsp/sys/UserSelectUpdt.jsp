<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 사용자 정보 조회, 수정 (UserSelectUpdt.do), 비밀번호 변경, 초기화, 잠금 해제 --%>
<h2>사용자 정보</h2>
<c:set var="errorsOf" value="userManageVO"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<spring:hasBindErrors name="userManageVO"><c:set var="resultMsg" value=""/></spring:hasBindErrors>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><spring:message code="${resultMsg}" text="${resultMsg}"/></p></c:if>
<c:if test="${not empty strResultMsg}"><p id="strResultMsg"><c:out value="${strResultMsg}"/></p></c:if>
<form id="userForm" method="post" action="/sys/UserSelectUpdt.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="uniqId" value="<c:out value='${userManageVO.uniqId}'/>">
<input type="hidden" name="selectedId" value="<c:out value='${userManageVO.uniqId}'/>">
<input type="hidden" name="adminYn" value="<c:out value='${adminYn}'/>">
<input type="hidden" name="emplyrId" value="<c:out value='${userManageVO.emplyrId}'/>">
<table>
	<tr><th>아이디</th><td id="emplyrId"><c:out value="${userManageVO.emplyrId}"/></td></tr>
	<%@ include file="/WEB-INF/jsp/sys/inc/UserFields.jspf" %>
	<tr><th>가입일</th><td><c:out value="${userManageVO.sbscrbDe}"/></td></tr>
	<tr><th>잠금</th><td id="lockAt"><c:out value="${userManageVO.lockAt}"/></td></tr>
</table>
<button type="submit">수정</button>
<c:if test="${adminYn == 'Y'}"><a href="/sys/UserManage.do">목록</a></c:if>
</form>
<form method="post" action="/sys/UserPasswordUpdtView.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="uniqId" value="<c:out value='${userManageVO.uniqId}'/>">
	<input type="hidden" name="adminYn" value="<c:out value='${adminYn}'/>">
	<input type="hidden" name="userTyForPassword" value="<c:out value='${userManageVO.userTy}'/>">
	<button type="submit">비밀번호 변경</button>
</form>
<form method="post" action="/sys/UserPasswordReset.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="uniqId" value="<c:out value='${userManageVO.uniqId}'/>">
	<input type="hidden" name="selectedId" value="<c:out value='${userManageVO.uniqId}'/>">
	<button type="submit">비밀번호 초기화 (메일 발송)</button>
</form>
<form method="post" action="/sys/UserLockIncorrect.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="uniqId" value="<c:out value='${userManageVO.uniqId}'/>">
	<input type="hidden" name="selectedId" value="<c:out value='${userManageVO.uniqId}'/>">
	<button type="submit">잠금 해제</button>
</form>
