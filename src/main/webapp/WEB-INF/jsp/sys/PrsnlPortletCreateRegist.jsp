<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 내 포틀릿 등록, 해제: resultList (regYn Y = 등록됨), resultCnt, paginationInfo; 저장 cmd=save, insPrnslIds, delPrnslIds (쉼표 목록) --%>
<h2>내 포틀릿 등록, 해제 (<c:out value="${resultCnt}"/>건)</h2>
<form id="registForm" method="post" action="<c:url value='/sys/insertPrsnlPortletCreate.do'/>" onsubmit="return fnRegist(this)"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
<input type="hidden" name="cmd" value="save">
<input type="hidden" name="insPrnslIds">
<input type="hidden" name="delPrnslIds">
<table id="portletRegistList">
	<tr><th>등록</th><th>포틀릿명</th><th>URL</th><th>설명</th><th>순서</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr>
		<td><input type="checkbox" name="chkPrsnlId" value="<c:out value='${row.prsnlId}'/>" data-reg="${row.regYn}"<c:if test="${row.regYn == 'Y'}"> checked</c:if>></td>
		<td><c:out value="${row.portletNm}"/></td>
		<td><c:out value="${row.portletUrl}"/></td>
		<td><c:out value="${row.portletDc}"/></td>
		<td><c:out value="${row.portletSeq}"/></td>
	</tr>
</c:forEach>
</table>
<button type="submit">저장</button>
</form>
<p id="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
		<c:when test="${p == paginationInfo.currentPageNo}"><strong>${p}</strong></c:when>
		<c:otherwise><a href="<c:url value='/sys/insertPrsnlPortletCreate.do'><c:param name='pageIndex' value='${p}'/></c:url>">${p}</a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
<p><a href="<c:url value='/sys/selectPortletCreate.do'/>">목록</a></p>
<script>
function fnRegist(form) {
	var ins = [], del = [];
	document.querySelectorAll('input[name=chkPrsnlId]').forEach(function(c) {
		if (c.checked && c.getAttribute('data-reg') != 'Y') ins.push(c.value);
		if (!c.checked && c.getAttribute('data-reg') == 'Y') del.push(c.value);
	});
	form.insPrnslIds.value = ins.join(',');
	form.delPrnslIds.value = del.join(',');
	return true;
}
</script>
