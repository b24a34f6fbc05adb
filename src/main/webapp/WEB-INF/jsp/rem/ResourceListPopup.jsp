<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%--
	자산 선택 팝업: 자산 ID/이름 검색, 목록 (resourceList), 쪽 (paginationInfo).
	[선택] 은 고른 자산 [{inAssetSeq, vcAssetId, vcAssetName}, ...] 을 연 화면의 fn_selectAssets(list) 에 넘기고 닫는다.
--%>
<h2>자산 선택</h2>
<form method="get" action="<c:url value='/rem/SelectResourcePopup.do'/>">
	<label>자산 ID/이름 <input type="text" name="searchKeyword" value="<c:out value='${resourceManage.searchKeyword}'/>"/></label>
	<button type="submit">조회</button>
</form>
<table id="resourcePopupList">
	<tr><th></th><th>자산 ID</th><th>자산 이름</th><th>분류</th><th>자산 구분</th></tr>
<c:forEach var="row" items="${resourceList}">
	<tr>
		<td><input type="checkbox" name="asset" value="${row.inAssetSeq}" data-id="<c:out value='${row.vcAssetId}'/>" data-name="<c:out value='${row.vcAssetName}'/>"/></td>
		<td><c:out value="${row.vcAssetId}"/></td>
		<td><c:out value="${row.vcAssetName}"/></td>
		<td><c:out value="${row.vcCate1Name}"/> &gt; <c:out value="${row.vcCate2Name}"/> &gt; <c:out value="${row.vcCate3Name}"/></td>
		<td><c:out value="${row.vcPhysicalName}"/></td>
	</tr>
</c:forEach>
</table>
<p class="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
	<c:when test="${p == paginationInfo.currentPageNo}"><strong>${p}</strong></c:when>
	<c:otherwise><a href="<c:url value='/rem/SelectResourcePopup.do'><c:param name='pageIndex' value='${p}'/><c:param name='searchKeyword' value='${resourceManage.searchKeyword}'/></c:url>">${p}</a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
<button type="button" onclick="selectAssets()">선택</button>
<button type="button" onclick="window.close()">닫기</button>
<script>
function selectAssets() {
	var list = [];
	document.querySelectorAll('input[name=asset]:checked').forEach(function(cb) {
		list.push({inAssetSeq: cb.value, vcAssetId: cb.getAttribute('data-id'), vcAssetName: cb.getAttribute('data-name')});
	});
	if (list.length == 0) { alert('자산을 선택하세요.'); return; }
	if (window.opener && window.opener.fn_selectAssets) window.opener.fn_selectAssets(list);
	window.close();
}
</script>
