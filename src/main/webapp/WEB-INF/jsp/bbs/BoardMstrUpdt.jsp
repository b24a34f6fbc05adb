<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 게시판 상세, 수정: result (게시판 상세), addedOptions; 검증 오류 때 boardMaster 의 메시지 --%>
<h2>게시판 수정</h2>
<spring:hasBindErrors name="boardMaster">
<ul id="errors">
<c:forEach var="e" items="${errors.allErrors}"><li><spring:message message="${e}"/></li></c:forEach>
</ul>
</spring:hasBindErrors>
<form id="boardMaster" method="post" action="/bbs/UpdateBBSMasterInf.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="bbsId" value="<c:out value='${result.bbsId}'/>">
	<input type="hidden" name="bbsTyCode" value="<c:out value='${result.bbsTyCode}'/>">
	<input type="hidden" name="bbsAttrbCode" value="<c:out value='${result.bbsAttrbCode}'/>">
	<p><label>게시판명 <input type="text" name="bbsNm" value="<c:out value='${result.bbsNm}'/>"></label></p>
	<p><label>게시판소개 <textarea name="bbsIntrcn"><c:out value="${result.bbsIntrcn}"/></textarea></label></p>
	<p>게시판유형 <c:out value="${result.bbsTyCodeNm}"/></p>
	<p>게시판속성 <c:out value="${result.bbsAttrbCodeNm}"/></p>
	<p>답장가능여부
		<label><input type="radio" name="replyPosblAt" value="Y" <c:if test="${result.replyPosblAt != 'N'}">checked</c:if>>가능</label>
		<label><input type="radio" name="replyPosblAt" value="N" <c:if test="${result.replyPosblAt == 'N'}">checked</c:if>>불가능</label></p>
	<p>파일첨부가능여부
		<label><input type="radio" name="fileAtchPosblAt" value="Y" <c:if test="${result.fileAtchPosblAt != 'N'}">checked</c:if>>가능</label>
		<label><input type="radio" name="fileAtchPosblAt" value="N" <c:if test="${result.fileAtchPosblAt == 'N'}">checked</c:if>>불가능</label></p>
	<p><label>첨부가능파일 숫자 <select name="posblAtchFileNumber">
	<c:forEach var="n" begin="0" end="3">
		<option value="${n}" <c:if test="${result.posblAtchFileNumber == n}">selected</c:if>>${n}개</option>
	</c:forEach>
	</select></label></p>
	<p><label>사용여부 <select name="useAt">
		<option value="Y">사용</option>
		<option value="N" <c:if test="${result.useAt == 'N'}">selected</c:if>>미사용</option>
	</select></label></p>
	<c:if test="${addedOptions == 'true'}">
	<p><label>추가 선택사항 <select name="option">
		<option value="na">미선택</option>
		<option value="comment" <c:if test="${result.option == 'comment'}">selected</c:if>>댓글</option>
		<option value="stsfdg" <c:if test="${result.option == 'stsfdg'}">selected</c:if>>만족도조사</option>
	</select></label></p>
	</c:if>
	<p>생성자 <c:out value="${result.frstRegisterNm}"/> (<c:out value="${result.frstRegisterPnttm}"/>)</p>
	<button type="submit">수정</button>
	<a href="<c:url value='/bbs/DeleteBBSMasterInf.do'><c:param name='bbsId' value='${result.bbsId}'/></c:url>" onclick="return confirm('삭제하시겠습니까?');">삭제</a>
	<a href="/bbs/SelectBBSMasterInfs.do">목록</a>
</form>
