<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>명함 목록 (샘플)</title>
</head>
<body>
<h2>명함 목록 (<c:out value="${resultCnt}"/>건)</h2>
<table id="ncrdList">
	<tr><th>이름</th><th>회사</th><th>부서</th><th>직위</th><th>전화</th><th>휴대폰</th><th>이메일</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><c:out value="${row.nm}"/></td>
		<td><c:out value="${row.cmpnyNm}"/></td>
		<td><c:out value="${row.deptNm}"/></td>
		<td><c:out value="${row.ofcpsNm}"/></td>
		<td><c:out value="${row.telno}"/></td>
		<td><c:out value="${row.mbtlnum}"/></td>
		<td><c:out value="${row.emailAdres}"/></td>
	</tr>
</c:forEach>
</table>
</body>
</html>
