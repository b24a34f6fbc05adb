<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 서비스 양식 등록: 이름, 기본 양식, 기본 결재자 (쉼표로 나눈 고유ID / 이름, 결재 순서대로) → addForm.do --%>
<h2>서비스 양식 등록</h2>
<form id="serviceForm" onsubmit="saveService('/rem/addForm.do'); return false;">
	<p><label>서비스 이름 <input type="text" name="vcServiceName"/></label></p>
	<p><label>기본 양식<br/><textarea name="txDefaultForm" rows="10" cols="80"></textarea></label></p>
	<p><label>결재자 고유ID (쉼표로 구분) <input type="text" name="approvalsId" size="60"/></label></p>
	<p><label>결재자 이름 (쉼표로 구분) <input type="text" name="approvalsName" size="60"/></label></p>
	<button type="submit">저장</button>
	<a href="<c:url value='/rem/searchAdminService.do'/>">목록</a>
</form>
<jsp:include page="AdminServiceScript.jsp"/>
