<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 게시판 사용정보 상세, 수정: bdUseVO (provdUrl: 시스템 게시판의 게시물 목록 주소) --%>
<h2>게시판 사용정보</h2>
<form id="boardUseInf" method="post" action="/bbs/updateBBSUseInf.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="bbsId" value="<c:out value='${bdUseVO.bbsId}'/>">
	<input type="hidden" name="trgetId" value="<c:out value='${bdUseVO.trgetId}'/>">
	<p>게시판명 <c:out value="${bdUseVO.bbsNm}"/></p>
	<p>게시판유형 <c:out value="${bdUseVO.bbsTyCode}"/></p>
	<p>등록구분 <c:out value="${bdUseVO.registSeCodeNm}"/></p>
	<p>대상ID <c:out value="${bdUseVO.trgetId}"/></p>
	<p>제공URL <span id="provdUrl"><c:out value="${bdUseVO.provdUrl}"/></span></p>
	<p><label>사용여부 <select name="useAt">
		<option value="Y">사용</option>
		<option value="N" <c:if test="${bdUseVO.useAt == 'N'}">selected</c:if>>미사용</option>
	</select></label></p>
	<button type="submit">수정</button>
	<a href="/bbs/selectBBSUseInfs.do">목록</a>
</form>
