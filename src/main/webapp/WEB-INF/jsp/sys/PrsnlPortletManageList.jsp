<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 포틀릿 관리 목록: resultList, resultCnt, paginationInfo, resultMsg --%>
<h2>포틀릿 관리 (<c:out value="${resultCnt}"/>건)</h2>
<c:if test="${not empty resultMsg}"><p id="resultMsg"><c:out value="${resultMsg}"/></p></c:if>
<form id="listForm" method="post" action="<c:url value='/sys/deletePrsnlPortletMulti.do'/>" onsubmit="return fnCheckedPrsnlIds(this)"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="checkedPrsnlIdForDel">
<table id="portletList">
	<tr><th>선택</th><th>포틀릿 ID</th><th>포틀릿명</th><th>URL</th><th>너비</th><th>높이</th><th>등록일</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><input type="checkbox" name="chkPrsnlId" value="<c:out value='${row.prsnlId}'/>"></td>
		<td><a href="<c:url value='/sys/inqirePrsnlPortlet.do'><c:param name='prsnlId' value='${row.prsnlId}'/></c:url>"><c:out value="${row.prsnlId}"/></a></td>
		<td><c:out value="${row.portletNm}"/></td>
		<td><c:out value="${row.portletUrl}"/></td>
		<td><c:out value="${row.portletWidth}"/></td>
		<td><c:out value="${row.portletHeight}"/></td>
		<td><c:out value="${row.frstRegistPnttm}"/></td>
	</tr>
</c:forEach>
</table>
<button type="submit">선택 삭제</button>
</form>
<p id="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
		<c:when test="${p == paginationInfo.currentPageNo}"><strong>${p}</strong></c:when>
		<c:otherwise><a href="<c:url value='/sys/selectPortletManageList.do'><c:param name='pageIndex' value='${p}'/></c:url>">${p}</a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
<%-- 등록 화면도 multipart 요청으로 연다 --%>
<form method="post" enctype="multipart/form-data" action="<c:url value='/sys/insertPrsnlPortlet.do'/>"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<button type="submit">등록</button>
</form>
<script>
function fnCheckedPrsnlIds(form) {
	var ids = [];
	document.querySelectorAll('input[name=chkPrsnlId]:checked').forEach(function(c) { ids.push(c.value); });
	if (ids.length == 0) { alert('삭제할 포틀릿을 선택하세요.'); return false; }
	form.checkedPrsnlIdForDel.value = ids.join(',');
	return confirm('삭제하시겠습니까?');
}
</script>
