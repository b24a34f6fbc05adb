<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 롤 조회, 수정 (RoleUpdate.do), 삭제 (RoleDelete.do) --%>
<h2>롤 정보</h2>
<c:set var="errorsOf" value="roleManage"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<form id="roleForm" method="post" action="/sys/RoleUpdate.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="roleCode" value="<c:out value='${roleManage.roleCode}'/>">
<table>
	<tr><th>롤 코드</th><td><c:out value="${roleManage.roleCode}"/></td></tr>
	<%@ include file="/WEB-INF/jsp/sys/inc/RoleFields.jspf" %>
	<tr><th>생성일</th><td><c:out value="${roleManage.roleCreatDe}"/></td></tr>
</table>
<button type="submit">수정</button>
<a href="/sys/RoleList.do">목록</a>
</form>
<form method="post" action="/sys/RoleDelete.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="roleCode" value="<c:out value='${roleManage.roleCode}'/>">
	<button type="submit">삭제</button>
</form>
