<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- 자산 화면의 대/중/소분류 연동 (getCate2List.do, getCate3List.do), 빈 값 항목(전체)은 firstBlank 가 참일 때 --%>
<script>
function cateJson(url, body) {
	return fetch(url, {method: 'POST', headers: {'Content-Type': 'application/json', 'X-CSRF-TOKEN': '${_csrf.token}'}, body: JSON.stringify(body)})
		.then(function(r) { return r.json(); });
}
function fillSelect(sel, list, valueKey, nameKey, firstBlank, keep) {
	sel.options.length = 0;
	if (firstBlank) sel.add(new Option('전체', ''));
	(list || []).forEach(function(c) { sel.add(new Option(c[nameKey], c[valueKey])); });
	if (keep != null && keep !== '') sel.value = keep;
}
function loadCate2(f, firstBlank, keep2, keep3) {
	if (!f.inCate1.value) { fillSelect(f.inCate2, [], '', '', firstBlank); fillSelect(f.inCate3, [], '', '', firstBlank); return Promise.resolve(); }
	return cateJson('/rem/getCate2List.do', {inCate1: f.inCate1.value}).then(function(res) {
		fillSelect(f.inCate2, res.resultCate2, 'inCate2', 'vcCate2Name', firstBlank, keep2);
		return loadCate3(f, firstBlank, keep3);
	});
}
function loadCate3(f, firstBlank, keep3) {
	if (!f.inCate2.value) { fillSelect(f.inCate3, [], '', '', firstBlank); return Promise.resolve(); }
	return cateJson('/rem/getCate3List.do', {inCate1: f.inCate1.value, inCate2: f.inCate2.value}).then(function(res) {
		fillSelect(f.inCate3, res.resultCate3, 'inCate3', 'vcCate3Name', firstBlank, keep3);
	});
}
</script>
