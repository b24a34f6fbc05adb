<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 자산 목록: 분류, 자산 구분 (SM_001_result), 자산 ID/이름 검색 (resourceManage), 목록 (resourceList), 쪽 (paginationInfo), 상세, 이력 팝업, 등록 --%>
<h2>자산 관리 (<c:out value="${paginationInfo.totalRecordCount}"/>건)</h2>
<p class="message"><c:out value="${message}"/></p>
<form id="searchForm" method="get" action="<c:url value='/rem/SelectResource.do'/>">
	<label>대분류
	<select name="inCate1" onchange="loadCate2(this.form, true)">
		<option value="">전체</option>
		<c:forEach var="c1" items="${resultCate1}">
		<option value="${c1.inCate1}" <c:if test="${resourceManage.inCate1 == c1.inCate1}">selected</c:if>><c:out value="${c1.vcCate1Name}"/></option>
		</c:forEach>
	</select></label>
	<label>중분류 <select name="inCate2" onchange="loadCate3(this.form, true)"><option value="">전체</option></select></label>
	<label>소분류 <select name="inCate3"><option value="">전체</option></select></label>
	<label>자산 구분
	<select name="inPhysical">
		<option value="">전체</option>
		<c:forEach var="cd" items="${SM_001_result}">
		<option value="${cd.code}" <c:if test="${resourceManage.inPhysical == cd.code}">selected</c:if>><c:out value="${cd.codeNm}"/></option>
		</c:forEach>
	</select></label>
	<label>자산 ID/이름 <input type="text" name="searchKeyword" value="<c:out value='${resourceManage.searchKeyword}'/>"/></label>
	<button type="submit">조회</button>
	<a href="<c:url value='/rem/insertViewResource.do'/>">등록</a>
	<button type="button" onclick="histPopup('')">전체 변화내역</button>
</form>
<table id="resourceList">
	<tr><th>자산 ID</th><th>자산 이름</th><th>분류</th><th>자산 구분</th><th>구입가</th><th>잔존가</th><th>구입일</th><th>변화내역</th></tr>
<c:forEach var="row" items="${resourceList}">
	<tr>
		<td><a href="<c:url value='/rem/getAssetInfo.do'><c:param name='inAssetSeq' value='${row.inAssetSeq}'/></c:url>"><c:out value="${row.vcAssetId}"/></a></td>
		<td><c:out value="${row.vcAssetName}"/></td>
		<td><c:out value="${row.vcCate1Name}"/> &gt; <c:out value="${row.vcCate2Name}"/> &gt; <c:out value="${row.vcCate3Name}"/></td>
		<td><c:out value="${row.vcPhysicalName}"/></td>
		<td><c:out value="${row.inPurchasePrice}"/></td>
		<td><c:out value="${row.inRemainPrice}"/></td>
		<td><c:out value="${row.dtPurchaseDatetime}"/></td>
		<td><button type="button" onclick="histPopup('${row.inAssetSeq}')">이력</button></td>
	</tr>
</c:forEach>
</table>
<p class="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
	<c:when test="${p == paginationInfo.currentPageNo}"><strong>${p}</strong></c:when>
	<c:otherwise><a href="<c:url value='/rem/SelectResource.do'><c:param name='pageIndex' value='${p}'/><c:param name='inCate1' value='${resourceManage.inCate1}'/><c:param name='inCate2' value='${resourceManage.inCate2}'/><c:param name='inCate3' value='${resourceManage.inCate3}'/><c:param name='inPhysical' value='${resourceManage.inPhysical}'/><c:param name='searchKeyword' value='${resourceManage.searchKeyword}'/></c:url>">${p}</a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
<jsp:include page="ResourceCateScript.jsp"/>
<script>
function histPopup(inAssetSeq) {
	window.open('/rem/SelectResourceHist.do' + (inAssetSeq ? '?inAssetSeq=' + inAssetSeq : ''), 'histPop', 'width=900,height=600');
}
loadCate2(document.getElementById('searchForm'), true, '<c:out value="${resourceManage.inCate2}"/>', '<c:out value="${resourceManage.inCate3}"/>');
</script>
