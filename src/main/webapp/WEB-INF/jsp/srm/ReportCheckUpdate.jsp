<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 점검 보고서 수정: resultReport, resultAssets, resultApprovals, incidentId, resultService, resultForm, inRegUser, vcRegUser --%>
<c:set var="r" value="${resultReport}"/>
<h2>점검 보고서 수정 (<c:out value="${r.vcReportId}"/>, <c:out value="${r.vcReportStatus}"/>)</h2>
<c:url var="detailUrl" value="/srm/getReportWithBodyCheck.do"><c:param name="inReportSeq" value="${r.inReportSeq}"/></c:url>
<form id="reportForm" method="post" enctype="multipart/form-data" action="<c:url value='/srm/updateReportCheck.do'/>" data-next="${detailUrl}"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="inReportSeq" value="${r.inReportSeq}"/>
	<input type="hidden" name="inReportStatus" value="${r.inReportStatus}"/>
	<input type="hidden" name="inIncidentSeq" value="${r.inIncidentSeq}"/>
	<input type="hidden" name="inTask" value="${r.inTask}"/>
	<input type="hidden" name="atchFileId" value="<c:out value='${r.atchFileId}'/>"/>
	<input type="hidden" name="assetSeqs"/>
	<input type="hidden" name="approvalsId"/>
	<input type="hidden" name="approvalsName"/>
	<table>
	<c:if test="${not empty incidentId}">
		<tr><th>인시던트</th><td><c:out value="${incidentId}"/></td></tr>
	</c:if>
		<tr><th>서비스</th><td><select name="inServiceCode" id="inServiceCode" required onchange="loadApprovals()">
			<option value="">선택</option>
		<c:forEach var="svc" items="${resultService}">
			<option value="${svc.inServiceCode}" <c:if test="${svc.inServiceCode eq r.inServiceCode}">selected</c:if>><c:out value="${svc.vcServiceName}"/></option>
		</c:forEach>
		</select></td></tr>
		<tr><th>보고서 양식</th><td><select id="inReportForm" onchange="loadForm()">
			<option value="">선택</option>
		<c:forEach var="form" items="${resultForm}">
			<option value="${form.inReportForm}"><c:out value="${form.vcReportFormName}"/></option>
		</c:forEach>
		</select></td></tr>
		<tr><th>제목</th><td><input type="text" name="vcReportTitle" required maxlength="500" value="<c:out value='${r.vcReportTitle}'/>"/></td></tr>
		<tr><th>작업 구분</th><td><input type="text" name="vcTask" value="<c:out value='${r.vcTask}'/>"/></td></tr>
		<tr><th>작업자</th><td><input type="hidden" name="inTaskUser" id="inTaskUser" value="<c:out value='${r.inTaskUser}'/>"/>
			<input type="text" name="vcTaskUser" id="vcTaskUser" value="<c:out value='${r.vcTaskUser}'/>"/></td></tr>
		<tr><th>작성자</th><td><c:out value="${r.vcRegUser}"/></td></tr>
		<tr><th>작업 일시</th><td><input type="text" name="dtStartDatetime" value="${r.dtStartDatetime}"/> ~ <input type="text" name="dtFinishDatetime" value="${r.dtFinishDatetime}"/></td></tr>
		<tr><th>다운타임</th><td><select name="inDowntime"><option value="0">없음</option><option value="1" <c:if test="${r.inDowntime eq 1}">selected</c:if>>있음</option></select>
			<input type="text" name="dtDownstartDatetime" value="${r.dtDownstartDatetime}"/> ~ <input type="text" name="dtDownfinishDatetime" value="${r.dtDownfinishDatetime}"/></td></tr>
		<tr><th>작업 업체</th><td><input type="text" name="vcTaskCompany" value="<c:out value='${r.vcTaskCompany}'/>"/></td></tr>
		<tr><th>자산 수 / 건당 단가</th><td><input type="number" name="inAssetCount" value="${r.inAssetCount}"/> / <input type="number" name="inPercallPrice" value="${r.inPercallPrice}"/></td></tr>
		<tr><th>본문</th><td><textarea name="txReportBody" id="txReportBody" rows="15" cols="80"><c:out value="${r.txReportBody}"/></textarea></td></tr>
		<tr><th>첨부 파일</th><td>
		<c:if test="${not empty r.atchFileId}">
			<a href="<c:url value='/cmm/selectFileInfsForUpdate.do'><c:param name='param_atchFileId' value='${r.atchFileId}'/></c:url>" target="_blank">첨부 파일 보기</a>
		</c:if>
			<input type="file" name="file_1"/></td></tr>
		<tr><th>승인 요청</th><td><label><input type="checkbox" name="reqApprovalYn" value="Y"/> 저장하며 승인 요청</label>
			요청 사유 <input type="text" name="reqTxComment"/></td></tr>
	</table>
	<h3>대상 자산 <button type="button" onclick="addAsset()">자산 추가</button>
		<a href="<c:url value='/rem/SelectResourcePopup.do'/>" target="_blank">자산 찾기</a></h3>
	<table><thead><tr><th>자산 번호</th><th>의견</th><th></th></tr></thead><tbody id="assetRows">
	<c:forEach var="a" items="${resultAssets}">
		<tr><td><input type="number" class="assetSeq" min="1" required value="${a.inAssetSeq}"/> <c:out value="${a.vcAssetId}"/></td>
			<td><input type="text" name="assetCommnets" class="assetComment" value="<c:out value='${a.txComment}'/>"/></td>
			<td><button type="button" onclick="this.closest('tr').remove()">삭제</button></td></tr>
	</c:forEach>
	</tbody></table>
	<h3>결재자 <button type="button" onclick="addApproval()">결재자 추가</button></h3>
	<table><thead><tr><th>사용자 고유 ID</th><th>이름</th><th></th></tr></thead><tbody id="approvalRows">
	<c:forEach var="ap" items="${resultApprovals}">
		<tr><td><input type="text" class="approvalId" required value="<c:out value='${ap.inUserSeq}'/>"/></td>
			<td><input type="text" class="approvalName" required value="<c:out value='${ap.vcUserName}'/>"/></td>
			<td><button type="button" onclick="this.closest('tr').remove()">삭제</button></td></tr>
	</c:forEach>
	</tbody></table>
	<button type="submit">저장</button>
	<a href="${detailUrl}">취소</a>
</form>
<%@ include file="ReportCheckForm.jspf" %>
