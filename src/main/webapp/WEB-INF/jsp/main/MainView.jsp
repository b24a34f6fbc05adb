<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 메인: 사용자의 포틀릿 (resultList, 각 포틀릿은 그 URL 에서 읽는다), 포틀릿 목록 (resultList2) 에서 추가 --%>
<h2>내 포틀릿 (<c:out value="${portletCnt}"/>)</h2>
<div id="portlets">
<c:forEach var="potl" items="${resultList}">
	<div class="portlet">
		<h3><c:out value="${potl.portletNm}"/></h3>
		<iframe src="<c:url value='${potl.portletUrl}'><c:param name='prsnlId' value='${potl.prsnlId}'/></c:url>" title="${potl.portletNm}"></iframe>
		<button type="button" onclick="potlPost('/potl/deleteUserPortlet.do', 'prsnlIdForInsert=${potl.prsnlId}')">삭제</button>
	</div>
</c:forEach>
</div>
<h2>포틀릿 추가</h2>
<ul id="portletCatalogue">
<c:forEach var="item" items="${resultList2}">
	<li><c:out value="${item.portletNm}"/>
		<button type="button" onclick="potlPost('/potl/insertUserPortlet.do', 'insPrnslIds=${item.prsnlId}')">추가</button></li>
</c:forEach>
</ul>
<script>
function potlPost(url, body) {
	fetch(url, {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded'}, body: body})
		.then(function() { location.reload(); });
}
</script>
