<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 왼쪽 메뉴: 선택한 최상위 메뉴(baseMenuNo)의 하위 메뉴 (헤더가 세션에 둔 list_menulist) --%>
<ul id="leftmenuList">
<c:forEach var="menu" items="${sessionScope.list_menulist}">
	<c:if test="${menu.upperMenuId == sessionScope.baseMenuNo}">
	<li><c:out value="${menu.menuNm}"/>
		<ul>
		<c:forEach var="sub" items="${sessionScope.list_menulist}">
			<c:if test="${sub.upperMenuId == menu.menuNo}">
			<li><a href="${sub.chkURL}?baseMenuNo=${menu.upperMenuId}&amp;leftMenuNo=${sub.menuNo}"><c:out value="${sub.menuNm}"/></a></li>
			</c:if>
		</c:forEach>
		</ul>
	</li>
	</c:if>
</c:forEach>
</ul>
<p><c:out value="${lastLogoutDateTime}"/></p>
