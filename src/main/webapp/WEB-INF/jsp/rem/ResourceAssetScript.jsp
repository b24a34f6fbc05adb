<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- 자산 등록/상세 화면: 자산 ID 중복확인, multipart 저장/삭제 ({resultCd, resultMsg}), 상위 자산 선택 팝업의 답 --%>
<script>
function assetIdDup(vcAssetId) {
	return fetch('/rem/checkAssetIdDup.do?vcAssetId=' + encodeURIComponent(vcAssetId))
		.then(function(r) { return r.json(); })
		.then(function(res) { return res.iDup > 0; });
}
function assetPost(url, formData) {
	return fetch(url, {method: 'POST', headers: {'X-CSRF-TOKEN': '${_csrf.token}'}, body: formData}).then(function(r) {
		if (!r.ok) return {resultCd: '-1', resultMsg: '처리 중 오류가 발생하였습니다.'};
		return r.json();
	});
}
function fn_selectAssets(list) {
	var f = document.getElementById('assetForm');
	f.inParentSeq.value = list[0].inAssetSeq;
	document.getElementById('parentAssetId').value = list[0].vcAssetId;
}
</script>
