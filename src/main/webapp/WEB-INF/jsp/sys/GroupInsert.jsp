<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 그룹 등록: GroupInsert.do (groupNm, groupDc); 검증 결과는 groupManageVO 에 묶인다 --%>
<h2>그룹 등록</h2>
<c:set var="errorsOf" value="groupManageVO"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<form id="groupForm" method="post" action="/sys/GroupInsert.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<table>
	<tr><th>그룹명 *</th><td><input type="text" name="groupNm" value="<c:out value='${groupManage.groupNm}'/>"></td></tr>
	<tr><th>설명</th><td><textarea name="groupDc"><c:out value="${groupManage.groupDc}"/></textarea></td></tr>
</table>
<button type="submit">저장</button>
<a href="/sys/GroupList.do">목록</a>
</form>
