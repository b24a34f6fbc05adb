<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 롤 등록: RoleInsert.do (roleNm, rolePttrn, roleTyp, roleSort, roleDc); 검증 결과는 roleManageVO 에 묶인다 --%>
<h2>롤 등록</h2>
<c:set var="errorsOf" value="roleManageVO"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<form id="roleForm" method="post" action="/sys/RoleInsert.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<table>
	<%@ include file="/WEB-INF/jsp/sys/inc/RoleFields.jspf" %>
</table>
<button type="submit">저장</button>
<a href="/sys/RoleList.do">목록</a>
</form>
