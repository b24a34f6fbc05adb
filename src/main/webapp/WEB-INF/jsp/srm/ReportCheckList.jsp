<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- 점검 보고서 목록: resultList, paginationInfo, message, searchVO --%>
<h2>점검 보고서 목록 (<c:out value="${paginationInfo.totalRecordCount}"/>건)</h2>
<p class="message"><c:out value="${message}"/></p>
<form id="searchForm" method="get" action="<c:url value='/srm/searchReportCheck.do'/>">
	<input type="hidden" name="pageIndex" value="1"/>
	<label>상태
		<select name="status">
			<option value="">전체</option>
			<option value="0" <c:if test="${searchVO.status eq '0'}">selected</c:if>>작성</option>
			<option value="1" <c:if test="${searchVO.status eq '1'}">selected</c:if>>승인요청</option>
			<option value="2" <c:if test="${searchVO.status eq '2'}">selected</c:if>>반려</option>
			<option value="3" <c:if test="${searchVO.status eq '3'}">selected</c:if>>승인완료</option>
		</select></label>
	<label>보고서 번호 <input type="text" name="reportId" value="<c:out value='${searchVO.reportId}'/>"/></label>
	<label>인시던트 번호 <input type="text" name="incidentNum" value="<c:out value='${searchVO.incidentNum}'/>"/></label>
	<label>작성자 <input type="text" name="regUser" value="<c:out value='${searchVO.regUser}'/>"/></label>
	<label>제목 <input type="text" name="reportTitle" value="<c:out value='${searchVO.reportTitle}'/>"/></label>
	<button type="submit">검색</button>
	<a href="<c:url value='/srm/insertViewReportCheck.do'/>">새 보고서</a>
</form>
<table id="reportCheckList">
	<tr><th>보고서 번호</th><th>인시던트 번호</th><th>서비스</th><th>제목</th><th>작성자</th><th>상태</th><th>등록일</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><c:out value="${row.vcReportId}"/></td>
		<td><c:out value="${row.vcIncidentNum}"/></td>
		<td><c:out value="${row.vcServiceName}"/></td>
		<td><a href="<c:url value='/srm/getReportWithBodyCheck.do'><c:param name='inReportSeq' value='${row.inReportSeq}'/></c:url>"><c:out value="${row.vcReportTitle}"/></a></td>
		<td><c:out value="${row.vcRegUser}"/></td>
		<td><c:out value="${row.vcReportStatus}"/></td>
		<td><c:out value="${row.dtRegDatetime}"/></td>
	</tr>
</c:forEach>
<c:if test="${empty resultList}">
	<tr><td colspan="7">검색된 보고서가 없습니다.</td></tr>
</c:if>
</table>
<div id="paging">
<c:if test="${paginationInfo.totalPageCount > 0}">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:url var="pageUrl" value="/srm/searchReportCheck.do">
		<c:param name="pageIndex" value="${p}"/>
		<c:param name="status" value="${fn:contains(searchVO.status, ',') ? '' : searchVO.status}"/>
		<c:param name="reportId" value="${searchVO.reportId}"/>
		<c:param name="incidentNum" value="${searchVO.incidentNum}"/>
		<c:param name="regUser" value="${searchVO.regUser}"/>
		<c:param name="reportTitle" value="${searchVO.reportTitle}"/>
	</c:url>
	<c:choose>
		<c:when test="${p == paginationInfo.currentPageNo}"><strong>${p}</strong></c:when>
		<c:otherwise><a href="${pageUrl}">${p}</a></c:otherwise>
	</c:choose>
</c:forEach>
</c:if>
</div>
