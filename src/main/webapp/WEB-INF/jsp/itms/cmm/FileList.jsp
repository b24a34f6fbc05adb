<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 첨부파일 목록 (다른 화면에 넣는 조각): fileList, updateFlag (Y: 삭제 버튼), fileListCnt, atchFileId --%>
<ul class="fileList" id="fileList_<c:out value='${atchFileId}'/>">
<c:forEach var="file" items="${fileList}">
	<li><c:out value="${file.orignlFileNm}"/> (<c:out value="${file.fileMg}"/> byte)
	<c:if test="${updateFlag == 'Y'}">
		<button type="button" onclick="fnDeleteFileInf('<c:out value="${file.atchFileId}"/>', '<c:out value="${file.fileSn}"/>')">삭제</button>
	</c:if>
	</li>
</c:forEach>
</ul>
<c:if test="${fileListCnt == 0}"><p>첨부파일이 없습니다.</p></c:if>
<c:if test="${updateFlag == 'Y'}">
<script>
function fnDeleteFileInf(atchFileId, fileSn) {
	if (!confirm('첨부파일을 삭제하시겠습니까?')) return;
	fetch('<c:url value="/cmm/deleteFileInfs.do"/>', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'X-CSRF-TOKEN': '${_csrf.token}'},
		body: 'atchFileId=' + encodeURIComponent(atchFileId) + '&fileSn=' + encodeURIComponent(fileSn)})
		.then(function(res) { if (!res.ok) alert('삭제하지 못했습니다.'); location.reload(); });
}
</script>
</c:if>
