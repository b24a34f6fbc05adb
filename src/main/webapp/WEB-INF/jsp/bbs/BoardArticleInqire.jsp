<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 게시물 보기: result (게시물), resultCnList (댓글) --%>
<h2><c:out value="${result.bbsNm}"/></h2>
<table id="article">
	<tr><th>제목</th><td id="nttSj"><c:out value="${result.nttSj}"/></td></tr>
	<tr><th>작성자</th><td><c:out value="${result.frstRegisterNm}"/></td></tr>
	<tr><th>작성일</th><td><c:out value="${result.frstRegisterPnttm}"/></td></tr>
</table>
<div id="nttCn" style="white-space: pre-wrap"><c:out value="${result.nttCn}"/></div>
<c:set var="commentBbsId" value="${result.bbsId}"/>
<c:set var="commentNttId" value="${result.nttId}"/>
<%@ include file="/WEB-INF/jsp/bbs/inc/Comments.jspf" %>
