<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 메인: 사용자의 포틀릿 (resultList, 각 포틀릿은 그 URL 에서 읽는다), 포틀릿 목록 (resultList2) 에서 추가 --%>
<h2>내 포틀릿 (<c:out value="${portletCnt}"/>)</h2>
<div id="portlets">
<c:forEach var="potl" items="${resultList}">
	<div class="portlet" data-id="${potl.prsnlId}">
		<h3><c:out value="${potl.portletNm}"/></h3>
		<iframe src="<c:url value='${potl.portletUrl}'><c:param name='prsnlId' value='${potl.prsnlId}'/></c:url>" title="${potl.portletNm}" width="${potl.portletWidth}" height="${potl.portletHeight}"></iframe>
		<button type="button" onclick="potlMove('${potl.prsnlId}', -1)">위로</button>
		<button type="button" onclick="potlMove('${potl.prsnlId}', 1)">아래로</button>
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
	fetch(url, {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'X-CSRF-TOKEN': '${_csrf.token}'}, body: body})
		.then(function(res) { if (!res.ok) alert('처리하지 못했습니다.'); location.reload(); });
}
// 순서 바꾸기: 화면의 순서대로 1..n 을 보낸다
function potlMove(id, step) {
	var ids = Array.prototype.map.call(document.querySelectorAll('#portlets .portlet'), function(d) { return d.getAttribute('data-id'); });
	var i = ids.indexOf(id), j = i + step;
	if (j < 0 || j >= ids.length) return;
	ids[i] = ids[j];
	ids[j] = id;
	potlPost('/potl/updatePortletSeq.do', 'portletSeqForInsert=' + ids.map(function(x, k) { return k + 1; }).join(',') + '&prsnlIdForInsert=' + ids.join(','));
}
</script>
