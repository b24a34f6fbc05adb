<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 나의 보고서 포틀릿 (이번 달): resultList, potlId, potlWidth, potlHeight --%>
<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>나의 보고서</title>
</head>
<body>
<div class="portlet" id="<c:out value='${potlId}'/>" style="width:${potlWidth}px; height:${potlHeight}px">
<h3>나의 보고서</h3>
<table id="reportList">
	<tr><th>구분</th><th>번호</th><th>제목</th><th>상태</th><th>작성자</th><th>등록일시</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><c:out value="${row.vcReportType}"/></td>
		<td><c:out value="${row.vcReportId}"/></td>
		<td><c:choose>
			<c:when test="${row.inReportType == 1}"><a target="_top" href="<c:url value='/srm/getReportWithBodyCheck.do'><c:param name='inReportSeq' value='${row.inReportSeq}'/></c:url>"><c:out value="${row.vcReportTitle}"/></a></c:when>
			<c:otherwise><c:out value="${row.vcReportTitle}"/></c:otherwise>
		</c:choose></td>
		<td><c:out value="${row.vcReportStatus}"/></td>
		<td><c:out value="${row.vcRegUser}"/></td>
		<td><c:out value="${row.dtRegDatetime}"/></td>
	</tr>
</c:forEach>
</table>
<c:if test="${empty resultList}"><p>이번 달 보고서가 없습니다.</p></c:if>
</div>
</body>
</html>
