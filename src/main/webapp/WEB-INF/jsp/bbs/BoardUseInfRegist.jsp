<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 게시판 사용정보 등록: 게시판은 선택 팝업 (/bbs/SelectBBSMasterInfsPop.do) 에서; 검증 오류 때 boardUseInf 의 값과 메시지 --%>
<h2>게시판 사용정보 등록</h2>
<spring:hasBindErrors name="boardUseInf">
<ul id="errors">
<c:forEach var="e" items="${errors.allErrors}"><li><spring:message message="${e}"/></li></c:forEach>
</ul>
</spring:hasBindErrors>
<form id="boardUseInf" method="post" action="/bbs/insertBBSUseInf.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<p><label>게시판 <input type="text" id="bbsNm" readonly></label>
		<input type="hidden" id="bbsId" name="bbsId" value="<c:out value='${boardUseInf.bbsId}'/>">
		<button type="button" onclick="window.open('/bbs/SelectBBSMasterInfsPop.do', 'bbsPop', 'width=800,height=600')">선택</button></p>
	<p><label>사용대상 <select name="param_trgetType">
		<option value="">시스템</option>
		<option value="CMMNTY" <c:if test="${param.param_trgetType == 'CMMNTY'}">selected</c:if>>커뮤니티</option>
		<option value="CLUB" <c:if test="${param.param_trgetType == 'CLUB'}">selected</c:if>>동호회</option>
	</select></label></p>
	<p><label>대상ID <input type="text" name="trgetId" value="<c:out value='${empty boardUseInf.trgetId ? "SYSTEM_DEFAULT_BOARD" : boardUseInf.trgetId}'/>"></label></p>
	<button type="submit">등록</button>
	<a href="/bbs/selectBBSUseInfs.do">목록</a>
</form>
