<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 헤더: 사용자 권한의 최상위 메뉴 (list_headmenu), 로그인 사용자, 로그아웃 --%>
<a href="/main/mainPage.do">IT 서비스 포털</a>
<ul id="headmenu">
<c:forEach var="menu" items="${list_headmenu}">
	<li><a href="/main/mainPage.do?baseMenuNo=${menu.menuNo}"><c:out value="${menu.menuNm}"/></a></li>
</c:forEach>
</ul>
<c:if test="${not empty sessionScope.tokenInfo}">
	<span id="loginUser"><c:out value="${sessionScope.tokenInfo.userName}"/> (<c:out value="${sessionScope.tokenInfo.strMEM_ID}"/>)</span>
	<a href="/main/logout.do">로그아웃</a>
</c:if>
