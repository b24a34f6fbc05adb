<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 나의 인시던트 포틀릿 (이번 달): resultList, potlId, potlWidth, potlHeight --%>
<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>나의 인시던트</title>
</head>
<body>
<div class="portlet" id="<c:out value='${potlId}'/>" style="width:${potlWidth}px; height:${potlHeight}px">
<h3>나의 인시던트</h3>
<table id="incidentList">
	<tr><th>번호</th><th>제목</th><th>상태</th><th>처리</th><th>등록자</th><th>등록일시</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><c:out value="${row.vcIncidentNum}"/></td>
		<td><c:out value="${row.vcIncidentTitle}"/></td>
		<td><c:out value="${row.vcIncidentStatus}"/></td>
		<td><c:out value="${row.vcCompleted}"/></td>
		<td><c:out value="${row.vcRegUser}"/></td>
		<td><c:out value="${row.dtRegDatetime}"/></td>
	</tr>
</c:forEach>
</table>
<c:if test="${empty resultList}"><p>이번 달 인시던트가 없습니다.</p></c:if>
</div>
</body>
</html>
