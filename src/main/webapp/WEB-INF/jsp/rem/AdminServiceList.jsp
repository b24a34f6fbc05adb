<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 서비스 양식 목록: 서비스 이름 검색, 목록 (resultList), 쪽 (paginationInfo), 상세 (getServiceBySeq.do), 등록 (insertViewService.do) --%>
<h2>서비스 양식 관리 (<c:out value="${paginationInfo.totalRecordCount}"/>건)</h2>
<form method="get" action="<c:url value='/rem/searchAdminService.do'/>">
	<label>서비스 이름 <input type="text" name="searchKeyword" value="<c:out value='${adminServiceManage.searchKeyword}'/>"/></label>
	<button type="submit">조회</button>
	<a href="<c:url value='/rem/insertViewService.do'/>">등록</a>
</form>
<table id="serviceList">
	<tr><th>번호</th><th>서비스 이름</th><th>등록일</th><th>수정일</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td>${row.inServiceCode}</td>
		<td><a href="<c:url value='/rem/getServiceBySeq.do'><c:param name='inServiceCode' value='${row.inServiceCode}'/></c:url>"><c:out value="${row.vcServiceName}"/></a></td>
		<td><c:out value="${row.dtRegDatetime}"/></td>
		<td><c:out value="${row.dtLastUpdate}"/></td>
	</tr>
</c:forEach>
</table>
<p class="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
	<c:when test="${p == paginationInfo.currentPageNo}"><strong>${p}</strong></c:when>
	<c:otherwise><a href="<c:url value='/rem/searchAdminService.do'><c:param name='pageIndex' value='${p}'/><c:param name='searchKeyword' value='${adminServiceManage.searchKeyword}'/></c:url>">${p}</a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
