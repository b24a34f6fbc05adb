<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 사용자별 권한: 검색 (searchCondition 1 아이디, 2 이름, 3 그룹 ID), 페이지,
	부여 AuthorGroupInsert.do / 삭제 AuthorGroupDelete.do (userIds, authorCodes, regYns, mberTyCodes: 체크한 행의 값을 ; 로 이어서) --%>
<h2>사용자별 권한 관리</h2>
<c:if test="${not empty message}"><p id="message"><c:out value="${message}"/></p></c:if>
<form id="searchForm" method="get" action="/sys/AuthorGroupList.do">
	<select name="searchCondition">
		<option value="1" <c:if test="${authorGroupVO.searchCondition == '1'}">selected</c:if>>아이디</option>
		<option value="2" <c:if test="${authorGroupVO.searchCondition == '2'}">selected</c:if>>이름</option>
		<option value="3" <c:if test="${authorGroupVO.searchCondition == '3'}">selected</c:if>>그룹 ID</option>
	</select>
	<input type="text" name="searchKeyword" value="<c:out value='${authorGroupVO.searchKeyword}'/>">
	<button type="submit">검색</button>
	<button type="button" onclick="window.open('/sys/GroupSearchList.do', 'groupSearch', 'width=600,height=500')">그룹 찾기</button>
</form>
<p>전체 <c:out value="${paginationInfo.totalRecordCount}"/>건</p>
<form id="listForm" method="post" action="/sys/AuthorGroupInsert.do"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="userIds">
<input type="hidden" name="authorCodes">
<input type="hidden" name="regYns">
<input type="hidden" name="mberTyCodes">
<input type="hidden" name="searchCondition" value="<c:out value='${authorGroupVO.searchCondition}'/>">
<input type="hidden" name="searchKeyword" value="<c:out value='${authorGroupVO.searchKeyword}'/>">
<input type="hidden" name="pageIndex" value="<c:out value='${authorGroupVO.pageIndex}'/>">
<table id="authorGroupList">
	<tr><th>선택</th><th>아이디</th><th>이름</th><th>그룹 ID</th><th>권한</th><th>등록</th></tr>
<c:forEach var="row" items="${authorGroupList}">
	<tr>
		<td><input type="checkbox" name="checkedId" value="<c:out value='${row.uniqId}'/>" data-reg-yn="<c:out value='${row.regYn}'/>" data-mber-ty-code="<c:out value='${row.mberTyCode}'/>"></td>
		<td><c:out value="${row.userId}"/></td>
		<td><c:out value="${row.userNm}"/></td>
		<td><c:out value="${row.groupId}"/></td>
		<td><select name="rowAuthorCode">
			<c:forEach var="author" items="${authorManageList}"><option value="<c:out value='${author.authorCode}'/>" <c:if test="${author.authorCode == row.authorCode}">selected</c:if>><c:out value="${author.authorNm}"/></option></c:forEach>
		</select></td>
		<td><c:out value="${row.regYn}"/></td>
	</tr>
</c:forEach>
</table>
<button type="button" onclick="submitChecked('/sys/AuthorGroupInsert.do')">권한 부여</button>
<button type="button" onclick="submitChecked('/sys/AuthorGroupDelete.do')">권한 삭제</button>
</form>
<c:url var="pageLink" value="/sys/AuthorGroupList.do">
	<c:param name="searchCondition" value="${authorGroupVO.searchCondition}"/>
	<c:param name="searchKeyword" value="${authorGroupVO.searchKeyword}"/>
</c:url>
<%@ include file="/WEB-INF/jsp/sys/inc/Paging.jspf" %>
<script>
function submitChecked(action) {
	var form = document.getElementById('listForm');
	var userIds = [], authorCodes = [], regYns = [], mberTyCodes = [];
	form.querySelectorAll('input[name=checkedId]:checked').forEach(function(box) {
		userIds.push(box.value);
		authorCodes.push(box.closest('tr').querySelector('select[name=rowAuthorCode]').value);
		regYns.push(box.dataset.regYn);
		mberTyCodes.push(box.dataset.mberTyCode);
	});
	if (userIds.length == 0) return;
	form.userIds.value = userIds.join(';');
	form.authorCodes.value = authorCodes.join(';');
	form.regYns.value = regYns.join(';');
	form.mberTyCodes.value = mberTyCodes.join(';');
	form.action = action;
	form.submit();
}
function setGroup(groupId) {
	var form = document.getElementById('searchForm');
	form.searchCondition.value = '3';
	form.searchKeyword.value = groupId;
	form.submit();
}
</script>
