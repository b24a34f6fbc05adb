<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 인시던트 보기: resultIncident (본문은 복호화된 HTML), resultCnList (댓글, bbsId INCIDENT, nttId 인시던트 번호) --%>
<c:set var="r" value="${resultIncident}"/>
<h2>인시던트 <c:out value="${r.vcIncidentNum}"/></h2>
<table id="incident">
	<tr><th>제목</th><td id="vcIncidentTitle"><c:out value="${r.vcIncidentTitle}"/></td></tr>
	<tr><th>상태</th><td id="vcIncidentStatus"><c:out value="${r.vcIncidentStatus}"/></td></tr>
</table>
<h3>본문</h3>
<div id="incidentBody">${r.txIncidentBody}</div>
<c:set var="commentBbsId" value="INCIDENT"/>
<c:set var="commentNttId" value="${r.inIncidentSeq}"/>
<%@ include file="/WEB-INF/jsp/bbs/inc/Comments.jspf" %>
