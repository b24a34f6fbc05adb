<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>로그인 - IT 서비스 포털</title>
</head>
<body>
<h1>IT 서비스 포털 로그인</h1>
<c:if test="${not empty strErrorMsg}">
	<p id="errorMsg"><c:out value="${strErrorMsg}"/></p>
</c:if>
<form id="loginForm" method="post" action="/"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<label>아이디 <input type="text" name="userId"></label>
	<label>비밀번호 <input type="password" name="password"></label>
	<button type="submit">로그인</button>
</form>
</body>
</html>
