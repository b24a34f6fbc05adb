<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 게시판 등록: typeList (COM004), attrbList (COM009), addedOptions; 검증 오류 때 boardMaster 의 값과 메시지 --%>
<h2>게시판 등록</h2>
<spring:hasBindErrors name="boardMaster">
<ul id="errors">
<c:forEach var="e" items="${errors.allErrors}"><li><spring:message message="${e}"/></li></c:forEach>
</ul>
</spring:hasBindErrors>
<form id="boardMaster" method="post" action="/bbs/insertBBSMasterInf.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<p><label>게시판명 <input type="text" name="bbsNm" value="<c:out value='${boardMaster.bbsNm}'/>"></label></p>
	<p><label>게시판소개 <textarea name="bbsIntrcn"><c:out value="${boardMaster.bbsIntrcn}"/></textarea></label></p>
	<p><label>게시판유형 <select name="bbsTyCode">
	<c:forEach var="t" items="${typeList}">
		<option value="<c:out value='${t.code}'/>" <c:if test="${t.code == boardMaster.bbsTyCode}">selected</c:if>><c:out value="${t.codeNm}"/></option>
	</c:forEach>
	</select></label></p>
	<p><label>게시판속성 <select name="bbsAttrbCode">
	<c:forEach var="a" items="${attrbList}">
		<option value="<c:out value='${a.code}'/>" <c:if test="${a.code == boardMaster.bbsAttrbCode}">selected</c:if>><c:out value="${a.codeNm}"/></option>
	</c:forEach>
	</select></label></p>
	<p>답장가능여부
		<label><input type="radio" name="replyPosblAt" value="Y" <c:if test="${boardMaster.replyPosblAt != 'N'}">checked</c:if>>가능</label>
		<label><input type="radio" name="replyPosblAt" value="N" <c:if test="${boardMaster.replyPosblAt == 'N'}">checked</c:if>>불가능</label></p>
	<p>파일첨부가능여부
		<label><input type="radio" name="fileAtchPosblAt" value="Y" <c:if test="${boardMaster.fileAtchPosblAt != 'N'}">checked</c:if>>가능</label>
		<label><input type="radio" name="fileAtchPosblAt" value="N" <c:if test="${boardMaster.fileAtchPosblAt == 'N'}">checked</c:if>>불가능</label></p>
	<p><label>첨부가능파일 숫자 <select name="posblAtchFileNumber">
	<c:forEach var="n" begin="0" end="3">
		<option value="${n}" <c:if test="${boardMaster.posblAtchFileNumber == n}">selected</c:if>>${n}개</option>
	</c:forEach>
	</select></label></p>
	<c:if test="${addedOptions == 'true'}">
	<p><label>추가 선택사항 <select name="option">
		<option value="na">미선택</option>
		<option value="comment" <c:if test="${boardMaster.option == 'comment'}">selected</c:if>>댓글</option>
		<option value="stsfdg" <c:if test="${boardMaster.option == 'stsfdg'}">selected</c:if>>만족도조사</option>
	</select></label></p>
	</c:if>
	<button type="submit">등록</button>
	<a href="/bbs/SelectBBSMasterInfs.do">목록</a>
</form>
