<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- 점검 보고서 등록: resultService, resultTaskMap, resultIncident, resultForm, inIncidentSeq, dt*, inRegUser, vcRegUser --%>
<h2>점검 보고서 등록</h2>
<form id="reportForm" method="post" enctype="multipart/form-data" action="<c:url value='/srm/addReportCheck.do'/>" data-next="<c:url value='/srm/searchReportCheck.do'/>"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="inIncidentSeq" value="${inIncidentSeq > 0 ? inIncidentSeq : ''}"/>
	<input type="hidden" name="inTask" value="<c:out value='${resultTaskMap.inTask}'/>"/>
	<input type="hidden" name="assetSeqs"/>
	<input type="hidden" name="approvalsId"/>
	<input type="hidden" name="approvalsName"/>
	<table>
	<c:if test="${inIncidentSeq > 0}">
		<tr><th>인시던트</th><td><c:out value="${resultIncident.vcIncidentNum}"/> <c:out value="${resultIncident.vcIncidentTitle}"/></td></tr>
	</c:if>
		<tr><th>서비스</th><td><select name="inServiceCode" id="inServiceCode" required onchange="loadApprovals()">
			<option value="">선택</option>
		<c:forEach var="svc" items="${resultService}">
			<option value="${svc.inServiceCode}" <c:if test="${svc.selectedYn eq 'Y'}">selected</c:if>><c:out value="${svc.vcServiceName}"/></option>
		</c:forEach>
		</select></td></tr>
		<tr><th>보고서 양식</th><td><select id="inReportForm" onchange="loadForm()">
			<option value="">선택</option>
		<c:forEach var="form" items="${resultForm}">
			<option value="${form.inReportForm}"><c:out value="${form.vcReportFormName}"/></option>
		</c:forEach>
		</select></td></tr>
		<tr><th>제목</th><td><input type="text" name="vcReportTitle" required maxlength="500"/></td></tr>
		<tr><th>작업 구분</th><td><input type="text" name="vcTask" list="taskList"/>
			<datalist id="taskList"><c:if test="${not empty resultTaskMap.vcTaskList}"><c:forEach var="task" items="${fn:split(resultTaskMap.vcTaskList, ',')}"><option value="<c:out value='${task}'/>"></c:forEach></c:if></datalist></td></tr>
		<tr><th>작업자</th><td><input type="hidden" name="inTaskUser" id="inTaskUser" value="<c:out value='${inRegUser}'/>"/>
			<input type="text" name="vcTaskUser" id="vcTaskUser" value="<c:out value='${vcRegUser}'/>"/></td></tr>
		<tr><th>작성자</th><td><c:out value="${vcRegUser}"/></td></tr>
		<tr><th>작업 일시</th><td><input type="text" name="dtStartDatetime" value="${dtStartDatetime}"/> ~ <input type="text" name="dtFinishDatetime" value="${dtFinishDatetime}"/></td></tr>
		<tr><th>다운타임</th><td><select name="inDowntime"><option value="0">없음</option><option value="1">있음</option></select>
			<input type="text" name="dtDownstartDatetime" value="${dtDownstartDatetime}"/> ~ <input type="text" name="dtDownfinishDatetime" value="${dtDownfinishDatetime}"/></td></tr>
		<tr><th>작업 업체</th><td><input type="text" name="vcTaskCompany"/></td></tr>
		<tr><th>자산 수 / 건당 단가</th><td><input type="number" name="inAssetCount"/> / <input type="number" name="inPercallPrice"/></td></tr>
		<tr><th>본문</th><td><textarea name="txReportBody" id="txReportBody" rows="15" cols="80"></textarea></td></tr>
		<tr><th>첨부 파일</th><td><input type="file" name="file_1"/></td></tr>
		<tr><th>승인 요청</th><td><label><input type="checkbox" name="reqApprovalYn" value="Y"/> 저장하며 승인 요청</label>
			요청 사유 <input type="text" name="reqTxComment"/></td></tr>
	</table>
	<h3>대상 자산 <button type="button" onclick="addAsset()">자산 추가</button>
		<a href="<c:url value='/rem/SelectResourcePopup.do'/>" target="_blank">자산 찾기</a></h3>
	<table><thead><tr><th>자산 번호</th><th>의견</th><th></th></tr></thead><tbody id="assetRows"></tbody></table>
	<h3>결재자 <button type="button" onclick="addApproval()">결재자 추가</button></h3>
	<table><thead><tr><th>사용자 고유 ID</th><th>이름</th><th></th></tr></thead><tbody id="approvalRows"></tbody></table>
	<button type="submit">저장</button>
	<a href="<c:url value='/srm/searchReportCheck.do'/>">목록</a>
</form>
<%@ include file="ReportCheckForm.jspf" %>
<script>loadApprovals();</script>
