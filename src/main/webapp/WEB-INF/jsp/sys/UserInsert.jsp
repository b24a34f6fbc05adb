<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 사용자 등록: UserInsert.do (UserManageVO), 아이디 중복 확인 IdDplctCnfirmAjax.do?checkId= --%>
<h2>사용자 등록</h2>
<c:set var="errorsOf" value="userManageVO"/>
<%@ include file="/WEB-INF/jsp/sys/inc/Errors.jspf" %>
<form id="userForm" method="post" action="/sys/UserInsert.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<table>
	<tr><th>아이디 *</th><td><input type="text" id="emplyrId" name="emplyrId" value="<c:out value='${userManageVO.emplyrId}'/>">
		<button type="button" onclick="checkId()">중복 확인</button> <span id="idCheckResult"></span></td></tr>
	<tr><th>비밀번호</th><td><input type="password" name="password"></td></tr>
	<%@ include file="/WEB-INF/jsp/sys/inc/UserFields.jspf" %>
</table>
<button type="submit">저장</button>
<a href="/sys/UserManage.do">목록</a>
</form>
<script>
function checkId() {
	var id = document.getElementById('emplyrId').value;
	fetch('/sys/IdDplctCnfirmAjax.do?checkId=' + encodeURIComponent(id))
		.then(function(res) { return res.json(); })
		.then(function(data) {
			document.getElementById('idCheckResult').textContent = data.usedCnt > 0 ? '이미 사용 중인 아이디입니다.' : '사용할 수 있는 아이디입니다.';
		});
}
</script>
