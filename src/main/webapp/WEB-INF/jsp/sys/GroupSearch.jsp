<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 그룹 찾기 팝업: 고른 그룹 ID 를 연 화면의 setGroup(groupId) 에 넘긴다 --%>
<h2>그룹 찾기</h2>
<form id="searchForm" method="get" action="/sys/GroupSearchList.do">
	그룹명 <input type="text" name="searchKeyword" value="<c:out value='${groupManageVO.searchKeyword}'/>">
	<button type="submit">검색</button>
</form>
<table id="groupList">
	<tr><th>그룹 ID</th><th>그룹명</th><th>설명</th><th></th></tr>
<c:forEach var="group" items="${groupList}">
	<tr>
		<td><c:out value="${group.groupId}"/></td>
		<td><c:out value="${group.groupNm}"/></td>
		<td><c:out value="${group.groupDc}"/></td>
		<td><button type="button" data-group-id="<c:out value='${group.groupId}'/>" onclick="pick(this.dataset.groupId)">선택</button></td>
	</tr>
</c:forEach>
</table>
<c:url var="pageLink" value="/sys/GroupSearchList.do"><c:param name="searchKeyword" value="${groupManageVO.searchKeyword}"/></c:url>
<%@ include file="/WEB-INF/jsp/sys/inc/Paging.jspf" %>
<script>
function pick(groupId) {
	if (window.opener && window.opener.setGroup) window.opener.setGroup(groupId);
	window.close();
}
</script>
