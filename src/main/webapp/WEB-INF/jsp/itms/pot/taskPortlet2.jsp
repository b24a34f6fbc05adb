<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 업무게시판 포틀릿 (메인 목록): bbsList, potlId --%>
<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>업무게시판</title>
</head>
<body>
<div class="portlet" id="<c:out value='${potlId}'/>">
<h3>업무게시판</h3>
<ul id="bbsList">
<c:forEach var="row" items="${bbsList}">
	<li><c:out value="${row.nttSj}"/> <span><c:out value="${row.frstRegisterNm}"/> <c:out value="${row.frstRegisterPnttm}"/></span></li>
</c:forEach>
<c:if test="${empty bbsList}"><li>게시물이 없습니다.</li></c:if>
</ul>
</div>
</body>
</html>
