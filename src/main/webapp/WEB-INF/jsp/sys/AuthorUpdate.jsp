<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 권한 조회, 수정 (AuthorUpdate.do) --%>
<h2>권한 정보</h2>
<c:if test="${not empty message}"><p id="message"><c:out value="${message}"/></p></c:if>
<c:set var="errorsOf" value="authorManage"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<form id="authorForm" method="post" action="/sys/AuthorUpdate.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="authorCode" value="<c:out value='${authorManage.authorCode}'/>">
<table>
	<tr><th>권한 코드</th><td><c:out value="${authorManage.authorCode}"/></td></tr>
	<tr><th>권한명 *</th><td><input type="text" name="authorNm" value="<c:out value='${authorManage.authorNm}'/>"></td></tr>
	<tr><th>설명</th><td><textarea name="authorDc"><c:out value="${authorManage.authorDc}"/></textarea></td></tr>
	<tr><th>생성일</th><td><c:out value="${authorManage.authorCreatDe}"/></td></tr>
</table>
<button type="submit">수정</button>
<a href="/sys/AuthorList.do">목록</a>
</form>
