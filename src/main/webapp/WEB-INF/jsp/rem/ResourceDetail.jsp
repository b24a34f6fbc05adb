<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 자산 상세 (resultAsset, 그 분류의 목록 resultCate1/2/3, SM_001_result), 보고 이력 (resultAssetReport); 수정 updateAsset.do, 삭제 deleteAsset.do (multipart) --%>
<h2>자산 상세</h2>
<c:set var="a" value="${resultAsset}"/>
<form id="assetForm" enctype="multipart/form-data" onsubmit="updateAsset(); return false;">
	<input type="hidden" name="inAssetSeq" value="${a.inAssetSeq}"/>
	<input type="hidden" name="atchFileId" value="<c:out value='${a.atchFileId}'/>"/>
	<p>등록 <c:out value="${a.dtRegDatetime}"/> / 수정 <c:out value="${a.dtLastUpdate}"/></p>
	<p><label>자산 ID <input type="text" name="vcAssetId" value="<c:out value='${a.vcAssetId}'/>"/></label></p>
	<p><label>자산 이름 <input type="text" name="vcAssetName" value="<c:out value='${a.vcAssetName}'/>"/></label></p>
	<p><label>대분류
	<select name="inCate1" onchange="loadCate2(this.form, false)">
		<c:forEach var="c1" items="${resultCate1}"><option value="${c1.inCate1}" <c:if test="${a.inCate1 == c1.inCate1}">selected</c:if>><c:out value="${c1.vcCate1Name}"/></option></c:forEach>
	</select></label>
	<label>중분류
	<select name="inCate2" onchange="loadCate3(this.form, false)">
		<c:forEach var="c2" items="${resultCate2}"><option value="${c2.inCate2}" <c:if test="${a.inCate2 == c2.inCate2}">selected</c:if>><c:out value="${c2.vcCate2Name}"/></option></c:forEach>
	</select></label>
	<label>소분류
	<select name="inCate3">
		<c:forEach var="c3" items="${resultCate3}"><option value="${c3.inCate3}" <c:if test="${a.inCate3 == c3.inCate3}">selected</c:if>><c:out value="${c3.vcCate3Name}"/></option></c:forEach>
	</select></label> (감가율 <c:out value="${a.inDepreciationRate}"/>%)</p>
	<p><label>자산 구분
	<select name="inPhysical">
		<c:forEach var="cd" items="${SM_001_result}"><option value="${cd.code}" <c:if test="${a.inPhysical == cd.code}">selected</c:if>><c:out value="${cd.codeNm}"/></option></c:forEach>
	</select></label></p>
	<p><label>상위 자산 <input type="hidden" name="inParentSeq" value="${a.inParentSeq}"/><input type="text" id="parentAssetId" value="<c:out value='${a.vcParentAssetId}'/>" readonly/></label>
		<button type="button" onclick="window.open('/rem/SelectResourcePopup.do', 'assetPop', 'width=900,height=600')">자산 선택</button></p>
	<p><label>구입가 <input type="text" name="inPurchasePrice" value="${a.inPurchasePrice}"/></label> <label>잔존가 <input type="text" name="inRemainPrice" value="${a.inRemainPrice}"/></label></p>
	<p><label>구입일 <input type="date" name="dtPurchaseDatetime" value="${a.dtPurchaseDatetime}"/></label>
		<label>유지보수 시작 <input type="date" name="dtMasStart" value="${a.dtMasStart}"/></label>
		<label>유지보수 종료 <input type="date" name="dtMasFinish" value="${a.dtMasFinish}"/></label>
		<label>지원 종료(EOS) <input type="date" name="dtEos" value="${a.dtEos}"/></label></p>
	<p><label>설명<br/><textarea name="txAssetDesc" rows="6" cols="80"><c:out value="${a.txAssetDesc}"/></textarea></label></p>
	<p>첨부파일
		<c:if test="${not empty a.atchFileId}"><a href="<c:url value='/cmm/selectFileInfsForUpdate.do'><c:param name='param_atchFileId' value='${a.atchFileId}'/></c:url>" target="_blank">보기</a></c:if>
		<label>추가 <input type="file" name="file_1"/></label></p>
	<button type="submit">수정</button>
	<button type="button" onclick="deleteAsset()">삭제</button>
	<button type="button" onclick="window.open('/rem/SelectResourceHist.do?inAssetSeq=${a.inAssetSeq}', 'histPop', 'width=900,height=600')">변화내역</button>
	<a href="<c:url value='/rem/SelectResource.do'/>">목록</a>
</form>
<h3>보고 이력</h3>
<table id="assetReportList">
	<tr><th>보고서 번호</th><th>제목</th><th>상태</th><th>작성자</th><th>등록일</th><th>의견</th></tr>
<c:forEach var="rep" items="${resultAssetReport}">
	<tr>
		<td><c:out value="${rep.vcReportId}"/></td>
		<td><c:out value="${rep.vcReportTitle}"/></td>
		<td>${rep.inReportStatus}</td>
		<td><c:out value="${rep.vcRegUser}"/></td>
		<td><c:out value="${rep.dtRegDatetime}"/></td>
		<td><c:out value="${rep.txComment}"/></td>
	</tr>
</c:forEach>
</table>
<jsp:include page="ResourceCateScript.jsp"/>
<jsp:include page="ResourceAssetScript.jsp"/>
<script>
var orgAssetId = '<c:out value="${a.vcAssetId}"/>';
function updateAsset() {
	var f = document.getElementById('assetForm');
	if (!f.vcAssetId.value.trim() || !f.vcAssetName.value.trim()) { alert('자산 ID와 이름을 입력하세요.'); return; }
	(f.vcAssetId.value == orgAssetId ? Promise.resolve(false) : assetIdDup(f.vcAssetId.value)).then(function(dup) {
		if (dup) { alert('이미 사용 중인 자산 ID입니다.'); return; }
		assetPost('/rem/updateAsset.do', new FormData(f)).then(function(res) {
			alert(res.resultMsg);
			if (res.resultCd == '0') location.reload();
		});
	});
}
function deleteAsset() {
	if (!confirm('삭제하시겠습니까?')) return;
	var fd = new FormData();
	fd.append('inAssetSeq', document.getElementById('assetForm').inAssetSeq.value);
	assetPost('/rem/deleteAsset.do', fd).then(function(res) {
		alert(res.resultMsg);
		if (res.resultCd == '0') location.href = '/rem/SelectResource.do';
	});
}
</script>
