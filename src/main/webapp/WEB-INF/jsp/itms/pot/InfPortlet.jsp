<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 공지사항 포틀릿: notiList, potlId, potlWidth, potlHeight --%>
<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>공지사항</title>
</head>
<body>
<div class="portlet" id="<c:out value='${potlId}'/>" style="width:${potlWidth}px; height:${potlHeight}px">
<h3>공지사항</h3>
<ul id="notiList">
<c:forEach var="row" items="${notiList}">
	<li><c:out value="${row.nttSj}"/> <span><c:out value="${row.frstRegisterNm}"/> <c:out value="${row.frstRegisterPnttm}"/></span></li>
</c:forEach>
<c:if test="${empty notiList}"><li>공지사항이 없습니다.</li></c:if>
</ul>
</div>
</body>
</html>
