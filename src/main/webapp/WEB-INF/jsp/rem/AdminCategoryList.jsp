<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 자산분류 목록: 대/중분류 조건 (resultCate1, resultCate2), 소분류 목록 (resultList), 이름/감가율 수정, 삭제, 등록 팝업 --%>
<h2>자산분류 관리</h2>
<form id="searchForm" method="get" action="<c:url value='/rem/searchAdminCategory.do'/>">
	<label>대분류
	<select name="inCate1" onchange="this.form.inCate2.value='';this.form.submit()">
		<option value="">전체</option>
		<c:forEach var="c1" items="${resultCate1}">
		<option value="${c1.inCate1}" <c:if test="${adminCategoryManage.inCate1 == c1.inCate1}">selected</c:if>><c:out value="${c1.vcCate1Name}"/></option>
		</c:forEach>
	</select></label>
	<label>중분류
	<select name="inCate2">
		<option value="">전체</option>
		<c:forEach var="c2" items="${resultCate2}">
		<option value="${c2.inCate2}" <c:if test="${adminCategoryManage.inCate2 == c2.inCate2}">selected</c:if>><c:out value="${c2.vcCate2Name}"/></option>
		</c:forEach>
	</select></label>
	<button type="submit">조회</button>
	<button type="button" onclick="window.open('<c:url value='/rem/insertViewCategory.do'/>', 'catePop', 'width=500,height=400')">등록</button>
</form>
<table id="categoryList">
	<tr><th>대분류</th><th>중분류</th><th>소분류 번호</th><th>소분류 이름</th><th>감가율(%)</th><th></th></tr>
<c:forEach var="row" items="${resultList}">
	<tr id="cate_${row.inCate1}_${row.inCate2}_${row.inCate3}">
		<td><c:out value="${row.vcCate1Name}"/></td>
		<td><c:out value="${row.vcCate2Name}"/></td>
		<td>${row.inCate3}</td>
		<td><input type="text" name="vcCate3Name" value="<c:out value='${row.vcCate3Name}'/>"/></td>
		<td><input type="text" name="inDepreciationRate" value="${row.inDepreciationRate}" size="6"/></td>
		<td>
			<button type="button" onclick="cateCall('/rem/editAssetCategory.do', this, ${row.inCate1}, ${row.inCate2}, ${row.inCate3})">수정</button>
			<button type="button" onclick="if(confirm('삭제하시겠습니까? 이 분류의 자산은 기타로 옮겨집니다.')) cateCall('/rem/deleteCategory.do', this, ${row.inCate1}, ${row.inCate2}, ${row.inCate3})">삭제</button>
		</td>
	</tr>
</c:forEach>
</table>
<script>
function cateCall(url, btn, c1, c2, c3) {
	var tr = btn.parentNode.parentNode;
	var body = {inCate1: c1, inCate2: c2, inCate3: c3,
		vcCate3Name: tr.querySelector('[name=vcCate3Name]').value,
		inDepreciationRate: tr.querySelector('[name=inDepreciationRate]').value};
	fetch(url, {method: 'POST', headers: {'Content-Type': 'application/json', 'X-CSRF-TOKEN': '${_csrf.token}'}, body: JSON.stringify(body)})
		.then(function(r) { return r.json(); })
		.then(function(res) { alert(res.resultMsg); if (res.resultCd == '0') location.reload(); });
}
</script>
