<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 자산 변화내역 팝업 (resourceList: 자산 하나 또는 전체, 최근 것부터), 쪽 (paginationInfo) --%>
<h2>자산 변화내역 (<c:out value="${paginationInfo.totalRecordCount}"/>건)</h2>
<table id="resourceHistList">
	<tr><th>일시</th><th>구분</th><th>자산 ID</th><th>자산 이름</th><th>분류</th><th>자산 구분</th><th>잔존가</th></tr>
<c:forEach var="row" items="${resourceList}">
	<tr>
		<td><c:out value="${row.dtHistDatetime}"/></td>
		<td><c:choose><c:when test="${row.vcHistType == 'I'}">등록</c:when><c:when test="${row.vcHistType == 'U'}">수정</c:when><c:otherwise>삭제</c:otherwise></c:choose></td>
		<td><c:out value="${row.vcAssetId}"/></td>
		<td><c:out value="${row.vcAssetName}"/></td>
		<td><c:out value="${row.vcCate1Name}"/> &gt; <c:out value="${row.vcCate2Name}"/> &gt; <c:out value="${row.vcCate3Name}"/></td>
		<td>${row.inPhysical}</td>
		<td><c:out value="${row.inRemainPrice}"/></td>
	</tr>
</c:forEach>
</table>
<p class="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
	<c:when test="${p == paginationInfo.currentPageNo}"><strong>${p}</strong></c:when>
	<c:otherwise><a href="<c:url value='/rem/SelectResourceHist.do'><c:param name='pageIndex' value='${p}'/><c:param name='inAssetSeq' value='${resourceManage.inAssetSeq}'/></c:url>">${p}</a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
<button type="button" onclick="window.close()">닫기</button>
