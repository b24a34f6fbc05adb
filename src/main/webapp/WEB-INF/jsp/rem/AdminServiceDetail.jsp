<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 서비스 양식 상세 (resultService, 기본 양식은 복호화된 것), 기본 결재자 (resultApprovals) → updateForm.do, serviceDelete.do --%>
<h2>서비스 양식 상세</h2>
<c:set var="ids" value=""/><c:set var="names" value=""/>
<c:forEach var="ap" items="${resultApprovals}" varStatus="st">
	<c:set var="ids" value="${ids}${st.first ? '' : ','}${ap.inUserSeq}"/>
	<c:set var="names" value="${names}${st.first ? '' : ','}${ap.vcUserName}"/>
</c:forEach>
<table id="approvalList">
	<tr><th>순서</th><th>결재자 고유ID</th><th>결재자 이름</th></tr>
<c:forEach var="ap" items="${resultApprovals}">
	<tr><td>${ap.idx}</td><td><c:out value="${ap.inUserSeq}"/></td><td><c:out value="${ap.vcUserName}"/></td></tr>
</c:forEach>
</table>
<form id="serviceForm" onsubmit="saveService('/rem/updateForm.do'); return false;">
	<input type="hidden" name="inServiceCode" value="${resultService.inServiceCode}"/>
	<p>등록 <c:out value="${resultService.dtRegDatetime}"/> / 수정 <c:out value="${resultService.dtLastUpdate}"/></p>
	<p><label>서비스 이름 <input type="text" name="vcServiceName" value="<c:out value='${resultService.vcServiceName}'/>"/></label></p>
	<p><label>기본 양식<br/><textarea name="txDefaultForm" rows="10" cols="80"><c:out value="${resultService.txDefaultForm}"/></textarea></label></p>
	<p><label>결재자 고유ID (쉼표로 구분) <input type="text" name="approvalsId" size="60" value="<c:out value='${ids}'/>"/></label></p>
	<p><label>결재자 이름 (쉼표로 구분) <input type="text" name="approvalsName" size="60" value="<c:out value='${names}'/>"/></label></p>
	<button type="submit">수정</button>
	<button type="button" onclick="deleteService()">삭제</button>
	<a href="<c:url value='/rem/searchAdminService.do'/>">목록</a>
</form>
<jsp:include page="AdminServiceScript.jsp"/>
