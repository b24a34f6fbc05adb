<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- 서비스 양식 등록/상세 화면의 저장, 삭제 (폼 인코딩 POST, 답은 {resultCd, resultMsg}) --%>
<script>
function servicePost(url, body) {
	return fetch(url, {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'X-CSRF-TOKEN': '${_csrf.token}'}, body: body})
		.then(function(r) { return r.json(); });
}
function saveService(url) {
	var f = document.getElementById('serviceForm');
	if (!f.vcServiceName.value.trim()) { alert('서비스 이름을 입력하세요.'); return; }
	if (f.approvalsId.value.split(',').length != f.approvalsName.value.split(',').length) { alert('결재자 고유ID와 이름의 수가 다릅니다.'); return; }
	servicePost(url, new URLSearchParams(new FormData(f))).then(function(res) {
		alert(res.resultMsg);
		if (res.resultCd == '0') location.href = '/rem/searchAdminService.do';
	});
}
function deleteService() {
	if (!confirm('삭제하시겠습니까?')) return;
	var f = document.getElementById('serviceForm');
	servicePost('/rem/serviceDelete.do', 'inServiceCode=' + encodeURIComponent(f.inServiceCode.value)).then(function(res) {
		alert(res.resultMsg);
		if (res.resultCd == '0') location.href = '/rem/searchAdminService.do';
	});
}
</script>
