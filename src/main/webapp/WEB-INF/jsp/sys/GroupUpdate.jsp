<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 그룹 조회, 수정 (GroupUpdate.do), 삭제 (GroupDelete.do) --%>
<h2>그룹 정보</h2>
<c:set var="errorsOf" value="groupManage"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<form id="groupForm" method="post" action="/sys/GroupUpdate.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="groupId" value="<c:out value='${groupManage.groupId}'/>">
<table>
	<tr><th>그룹 ID</th><td><c:out value="${groupManage.groupId}"/></td></tr>
	<tr><th>그룹명 *</th><td><input type="text" name="groupNm" value="<c:out value='${groupManage.groupNm}'/>"></td></tr>
	<tr><th>설명</th><td><textarea name="groupDc"><c:out value="${groupManage.groupDc}"/></textarea></td></tr>
	<tr><th>생성일</th><td><c:out value="${groupManage.groupCreatDe}"/></td></tr>
</table>
<button type="submit">수정</button>
<a href="/sys/GroupList.do">목록</a>
</form>
<form method="post" action="/sys/GroupDelete.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="groupId" value="<c:out value='${groupManage.groupId}'/>">
	<button type="submit">삭제</button>
</form>
