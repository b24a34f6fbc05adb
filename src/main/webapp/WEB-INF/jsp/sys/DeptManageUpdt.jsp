<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 부서 조회 (deptManage), 수정 updtDeptManage.do, 삭제 removeDeptManage.do; 검증 오류로 돌아오면 입력한 값 (deptManageVO) --%>
<h2>부서 정보</h2>
<c:if test="${not empty message}"><p id="message"><c:out value="${message}"/></p></c:if>
<c:set var="errorsOf" value="deptManageVO"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<c:set var="dept" value="${empty deptManage ? deptManageVO : deptManage}"/>
<form id="deptForm" method="post" action="/sys/updtDeptManage.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="orgnztId" value="<c:out value='${dept.orgnztId}'/>">
<table>
	<tr><th>부서 ID</th><td><c:out value="${dept.orgnztId}"/></td></tr>
	<tr><th>부서명 *</th><td><input type="text" name="orgnztNm" value="<c:out value='${dept.orgnztNm}'/>"></td></tr>
	<tr><th>설명</th><td><textarea name="orgnztDc"><c:out value="${dept.orgnztDc}"/></textarea></td></tr>
</table>
<button type="submit">수정</button>
<a href="/sys/selectDeptManageListView.do">목록</a>
</form>
<form method="post" action="/sys/removeDeptManage.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="orgnztId" value="<c:out value='${dept.orgnztId}'/>">
	<button type="submit">삭제</button>
</form>
