<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 모듈별 (자산, 서비스데스크) 첨부파일 목록 조각: fileList, fileListCnt, atchFileId --%>
<table class="itsmFileList" id="itsmFileList_<c:out value='${atchFileId}'/>">
	<tr><th>번호</th><th>파일명</th><th>크기(byte)</th></tr>
<c:forEach var="file" items="${fileList}">
	<tr>
		<td><c:out value="${file.fileSn}"/></td>
		<td><c:out value="${file.orignlFileNm}"/></td>
		<td><c:out value="${file.fileMg}"/></td>
	</tr>
</c:forEach>
<c:if test="${fileListCnt == 0}"><tr><td colspan="3">첨부파일이 없습니다.</td></tr></c:if>
</table>
