<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 점검 보고서 상세: 내용 + 보는 사람이 쓸 수 있는 버튼 (privType super/mine: 수정, 삭제, 작성/반려 상태에서 승인 요청; approvalReq 1: 승인, 반려) --%>
<%@ include file="ReportCheckView.jspf" %>
<div id="buttons">
	<a href="<c:url value='/srm/searchReportCheck.do'/>">목록</a>
	<a href="<c:url value='/srm/getReportWithBodyCheckPrint.do'><c:param name='inReportSeq' value='${r.inReportSeq}'/></c:url>" target="_blank">인쇄</a>
<c:if test="${privType eq 'super' or privType eq 'mine'}">
	<a href="<c:url value='/srm/updateViewReportCheck.do'><c:param name='inReportSeq' value='${r.inReportSeq}'/></c:url>">수정</a>
	<button type="button" id="btnDelete" onclick="if (confirm('삭제하시겠습니까?')) reportAction('/srm/deleteReportCheck.do', '/srm/searchReportCheck.do')">삭제</button>
</c:if>
<c:if test="${approvalReq eq 1 or ((privType eq 'super' or privType eq 'mine') and (r.inReportStatus eq 0 or r.inReportStatus eq 2))}">
	<p>의견 <textarea id="reqAppRejTxComment" rows="3" cols="60"></textarea></p>
</c:if>
<c:if test="${(privType eq 'super' or privType eq 'mine') and (r.inReportStatus eq 0 or r.inReportStatus eq 2)}">
	<button type="button" id="btnRequest" onclick="reportAction('/srm/procApprovalReportCheck.do')">승인 요청</button>
</c:if>
<c:if test="${approvalReq eq 1}">
	<button type="button" id="btnApprove" onclick="reportAction('/srm/approvalReportCheck.do')">승인</button>
	<button type="button" id="btnReject" onclick="reportAction('/srm/rejectReportCheck.do')">반려</button>
</c:if>
</div>
<script>
function reportAction(url, next) {
	var comment = document.getElementById('reqAppRejTxComment');
	var body = new URLSearchParams({inReportSeq: '${r.inReportSeq}', reqAppRejTxComment: comment ? comment.value : ''});
	fetch(url, {method: 'POST', headers: {'X-CSRF-TOKEN': '${_csrf.token}'}, body: body})
		.then(function(res) { return res.json(); })
		.then(function(data) {
			alert(data.resultMsg);
			if (data.resultCd === '0' && next) location.href = next; else location.reload();
		});
}
</script>
