<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 나의 할일 포틀릿 (이번 달 내 결재 차례): resultList, potlId, potlWidth, potlHeight --%>
<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>나의 할일</title>
</head>
<body>
<div class="portlet" id="<c:out value='${potlId}'/>" style="width:${potlWidth}px; height:${potlHeight}px">
<h3>나의 할일</h3>
<table id="todoList">
	<tr><th>구분</th><th>번호</th><th>제목</th><th>요청자</th><th>요청일시</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><c:out value="${row.vcTodoType}"/></td>
		<td><c:out value="${row.vcNum}"/></td>
		<td><c:choose>
			<c:when test="${row.vcTodoType == 'check'}"><a target="_top" href="<c:url value='/srm/getReportWithBodyCheck.do'><c:param name='inReportSeq' value='${row.inSeq}'/></c:url>"><c:out value="${row.vcTitle}"/></a></c:when>
			<c:otherwise><c:out value="${row.vcTitle}"/></c:otherwise>
		</c:choose></td>
		<td><c:out value="${row.vcReqApprovalUser}"/></td>
		<td><c:out value="${row.dtReqApprovalDatetime}"/></td>
	</tr>
</c:forEach>
</table>
<c:if test="${empty resultList}"><p>결재할 일이 없습니다.</p></c:if>
</div>
</body>
</html>
