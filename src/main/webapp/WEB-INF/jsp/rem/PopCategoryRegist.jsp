<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 자산분류 등록 팝업: 대분류 (resultCate1), 중분류 (resultCate2, 대분류를 바꾸면 getCate2List.do), 소분류 이름, 감가율 --%>
<h2>자산분류 등록</h2>
<form id="cateForm" onsubmit="regCategory(); return false;">
	<label>대분류
	<select name="inCate1" onchange="loadCate2(this.value)">
		<c:forEach var="c1" items="${resultCate1}">
		<option value="${c1.inCate1}"><c:out value="${c1.vcCate1Name}"/></option>
		</c:forEach>
	</select></label>
	<label>중분류
	<select name="inCate2">
		<c:forEach var="c2" items="${resultCate2}">
		<option value="${c2.inCate2}"><c:out value="${c2.vcCate2Name}"/></option>
		</c:forEach>
	</select></label>
	<label>소분류 이름 <input type="text" name="vcCate3Name"/></label>
	<label>감가율(%) <input type="text" name="inDepreciationRate" value="0"/></label>
	<button type="submit">등록</button>
	<button type="button" onclick="window.close()">닫기</button>
</form>
<script>
function postJson(url, body) {
	return fetch(url, {method: 'POST', headers: {'Content-Type': 'application/json', 'X-CSRF-TOKEN': '${_csrf.token}'}, body: JSON.stringify(body)})
		.then(function(r) { return r.json(); });
}
function loadCate2(inCate1) {
	postJson('/rem/getCate2List.do', {inCate1: inCate1}).then(function(res) {
		var sel = document.getElementById('cateForm').inCate2;
		sel.options.length = 0;
		(res.resultCate2 || []).forEach(function(c) { sel.add(new Option(c.vcCate2Name, c.inCate2)); });
	});
}
function regCategory() {
	var f = document.getElementById('cateForm');
	if (!f.inCate2.value || !f.vcCate3Name.value.trim()) { alert('중분류와 소분류 이름을 입력하세요.'); return; }
	postJson('/rem/regAssetCategory.do', {inCate1: f.inCate1.value, inCate2: f.inCate2.value,
		vcCate3Name: f.vcCate3Name.value, inDepreciationRate: f.inDepreciationRate.value}).then(function(res) {
		alert(res.resultMsg);
		if (res.resultCd == '0') { if (window.opener) window.opener.location.reload(); window.close(); }
	});
}
</script>
