<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 권한 등록: AuthorInsert.do (authorCode, authorNm, authorDc) --%>
<h2>권한 등록</h2>
<c:set var="errorsOf" value="authorManage"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<form id="authorForm" method="post" action="/sys/AuthorInsert.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<table>
	<tr><th>권한 코드 *</th><td><input type="text" name="authorCode" value="<c:out value='${authorManage.authorCode}'/>"></td></tr>
	<tr><th>권한명 *</th><td><input type="text" name="authorNm" value="<c:out value='${authorManage.authorNm}'/>"></td></tr>
	<tr><th>설명</th><td><textarea name="authorDc"><c:out value="${authorManage.authorDc}"/></textarea></td></tr>
</table>
<button type="submit">저장</button>
<a href="/sys/AuthorList.do">목록</a>
</form>
