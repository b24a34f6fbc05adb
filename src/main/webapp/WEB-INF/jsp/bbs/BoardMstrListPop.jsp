<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 게시판 선택 팝업 (사용정보가 없는 게시판): resultList, resultCnt, paginationInfo; 고른 게시판을 연 화면의 bbsId, bbsNm 에 넣는다 --%>
<h2>게시판 선택 (<c:out value="${resultCnt}"/>건)</h2>
<form id="searchForm" method="get" action="/bbs/SelectBBSMasterInfsPop.do">
	<select name="searchCnd">
		<option value="0">게시판명</option>
		<option value="1" <c:if test="${searchVO.searchCnd == '1'}">selected</c:if>>게시판유형</option>
	</select>
	<input type="text" name="searchWrd" value="<c:out value='${searchVO.searchWrd}'/>">
	<button type="submit">조회</button>
</form>
<table id="bbsMasterPopList">
	<tr><th>게시판명</th><th>게시판유형</th><th>게시판속성</th><th>선택</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><c:out value="${row.bbsNm}"/></td>
		<td><c:out value="${row.bbsTyCodeNm}"/></td>
		<td><c:out value="${row.bbsAttrbCodeNm}"/></td>
		<td><button type="button" data-bbs-id="<c:out value='${row.bbsId}'/>" data-bbs-nm="<c:out value='${row.bbsNm}'/>" onclick="selectBbs(this)">선택</button></td>
	</tr>
</c:forEach>
</table>
<p id="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
		<c:when test="${p == paginationInfo.currentPageNo}"><strong><c:out value="${p}"/></strong></c:when>
		<c:otherwise><a href="<c:url value='/bbs/SelectBBSMasterInfsPop.do'><c:param name='pageIndex' value='${p}'/><c:param name='searchCnd' value='${searchVO.searchCnd}'/><c:param name='searchWrd' value='${searchVO.searchWrd}'/></c:url>"><c:out value="${p}"/></a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
<script>
function selectBbs(btn) {
	if (window.opener) {
		opener.document.getElementById('bbsId').value = btn.getAttribute('data-bbs-id');
		opener.document.getElementById('bbsNm').value = btn.getAttribute('data-bbs-nm');
	}
	window.close();
}
</script>
