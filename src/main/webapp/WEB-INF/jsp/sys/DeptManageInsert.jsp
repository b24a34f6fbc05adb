<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 부서 등록: addDeptManage.do (orgnztNm, orgnztDc) --%>
<h2>부서 등록</h2>
<c:set var="errorsOf" value="deptManageVO"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<form id="deptForm" method="post" action="/sys/addDeptManage.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<table>
	<tr><th>부서명 *</th><td><input type="text" name="orgnztNm" value="<c:out value='${deptManageVO.orgnztNm}'/>"></td></tr>
	<tr><th>설명</th><td><textarea name="orgnztDc"><c:out value="${deptManageVO.orgnztDc}"/></textarea></td></tr>
</table>
<button type="submit">저장</button>
<a href="/sys/selectDeptManageListView.do">목록</a>
</form>
