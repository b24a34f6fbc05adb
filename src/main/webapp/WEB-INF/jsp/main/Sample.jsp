<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 페이지 전환 샘플 (/common/PageRedirection.do?Page=/main/Sample&Param01=...) --%>
<h2>Sample</h2>
<ul id="params">
	<li>Param01: <c:out value="${Param01}"/></li>
	<li>Param02: <c:out value="${Param02}"/></li>
	<li>Param03: <c:out value="${Param03}"/></li>
	<li>Param04: <c:out value="${Param04}"/></li>
	<li>Param05: <c:out value="${Param05}"/></li>
</ul>
