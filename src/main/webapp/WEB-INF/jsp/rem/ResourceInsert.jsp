<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 자산 등록: 분류 (resultCate1/2/3), 자산 구분 (SM_001_result), 날짜 기본값, 자산 ID 중복확인 (checkAssetIdDup.do), 파일과 함께 insertResource.do --%>
<h2>자산 등록</h2>
<form id="assetForm" enctype="multipart/form-data" onsubmit="insertAsset(); return false;">
	<p><label>자산 ID <input type="text" name="vcAssetId"/></label> <button type="button" onclick="checkDup()">중복확인</button> <span id="dupMsg"></span></p>
	<p><label>자산 이름 <input type="text" name="vcAssetName"/></label></p>
	<p><label>대분류
	<select name="inCate1" onchange="loadCate2(this.form, false)">
		<c:forEach var="c1" items="${resultCate1}"><option value="${c1.inCate1}"><c:out value="${c1.vcCate1Name}"/></option></c:forEach>
	</select></label>
	<label>중분류
	<select name="inCate2" onchange="loadCate3(this.form, false)">
		<c:forEach var="c2" items="${resultCate2}"><option value="${c2.inCate2}"><c:out value="${c2.vcCate2Name}"/></option></c:forEach>
	</select></label>
	<label>소분류
	<select name="inCate3">
		<c:forEach var="c3" items="${resultCate3}"><option value="${c3.inCate3}"><c:out value="${c3.vcCate3Name}"/></option></c:forEach>
	</select></label></p>
	<p><label>자산 구분
	<select name="inPhysical">
		<c:forEach var="cd" items="${SM_001_result}"><option value="${cd.code}"><c:out value="${cd.codeNm}"/></option></c:forEach>
	</select></label></p>
	<p><label>상위 자산 <input type="hidden" name="inParentSeq" value="0"/><input type="text" id="parentAssetId" readonly/></label>
		<button type="button" onclick="window.open('/rem/SelectResourcePopup.do', 'assetPop', 'width=900,height=600')">자산 선택</button></p>
	<p><label>구입가 <input type="text" name="inPurchasePrice"/></label> <label>잔존가 <input type="text" name="inRemainPrice"/></label></p>
	<p><label>구입일 <input type="date" name="dtPurchaseDatetime" value="${dtPurchaseDatetime}"/></label>
		<label>유지보수 시작 <input type="date" name="dtMasStart" value="${dtMasStart}"/></label>
		<label>유지보수 종료 <input type="date" name="dtMasFinish" value="${dtMasFinish}"/></label>
		<label>지원 종료(EOS) <input type="date" name="dtEos" value="${dtEos}"/></label></p>
	<p><label>설명<br/><textarea name="txAssetDesc" rows="6" cols="80"></textarea></label></p>
	<p><label>첨부파일 <input type="file" name="file_1"/></label></p>
	<button type="submit">저장</button>
	<a href="<c:url value='/rem/SelectResource.do'/>">목록</a>
</form>
<jsp:include page="ResourceCateScript.jsp"/>
<jsp:include page="ResourceAssetScript.jsp"/>
<script>
function checkDup() {
	return assetIdDup(document.getElementById('assetForm').vcAssetId.value).then(function(dup) {
		document.getElementById('dupMsg').textContent = dup ? '이미 사용 중인 자산 ID입니다.' : '사용할 수 있는 자산 ID입니다.';
		return dup;
	});
}
function insertAsset() {
	var f = document.getElementById('assetForm');
	if (!f.vcAssetId.value.trim() || !f.vcAssetName.value.trim()) { alert('자산 ID와 이름을 입력하세요.'); return; }
	checkDup().then(function(dup) {
		if (dup) { alert('이미 사용 중인 자산 ID입니다.'); return; }
		assetPost('/rem/insertResource.do', new FormData(f)).then(function(res) {
			alert(res.resultMsg);
			if (res.resultCd == '0') location.href = '/rem/SelectResource.do';
		});
	});
}
</script>
