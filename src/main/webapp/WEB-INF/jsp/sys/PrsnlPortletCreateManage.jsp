<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 내 포틀릿 목록: resultList, resultCnt, resultNum, paginationInfo, checkedPrsnlId, indictOrdrChanged --%>
<h2>내 포틀릿 (<c:out value="${resultNum}"/>건)</h2>
<c:if test="${indictOrdrChanged == 'false'}"><p id="resultMsg">더 옮길 수 없는 위치입니다.</p></c:if>
<table id="portletCreateList">
	<tr><th>순서</th><th>포틀릿명</th><th>URL</th><th>등록일</th><th>순서 변경</th><th>삭제</th></tr>
<c:forEach var="row" items="${resultList}">
	<tr<c:if test="${row.prsnlId == checkedPrsnlId}"> class="checked"</c:if>>
		<td><c:out value="${row.portletSeq}"/></td>
		<td><a href="<c:url value='/sys/inqirePrsnlPortletCreate.do'><c:param name='prsnlId' value='${row.prsnlId}'/></c:url>"><c:out value="${row.portletNm}"/></a></td>
		<td><c:out value="${row.portletUrl}"/></td>
		<td><c:out value="${row.frstRegistPnttm}"/></td>
		<td>
			<c:forEach var="cnd" items="up,down">
			<form method="post" action="<c:url value='/sys/updatePrsnlPortletCreateOrdr.do'/>" style="display:inline"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
				<input type="hidden" name="prsnlId" value="<c:out value='${row.prsnlId}'/>">
				<input type="hidden" name="checkedPrsnlId" value="<c:out value='${row.prsnlId}'/>">
				<input type="hidden" name="portletSeq" value="<c:out value='${row.portletSeq}'/>">
				<input type="hidden" name="ordrCnd" value="${cnd}">
				<input type="hidden" name="pageIndex" value="<c:out value='${paginationInfo.currentPageNo}'/>">
				<button type="submit">${cnd == 'up' ? '위로' : '아래로'}</button>
			</form>
			</c:forEach>
		</td>
		<td>
			<form method="post" action="<c:url value='/sys/deletePrsnlPortletCreate.do'/>" onsubmit="return confirm('삭제하시겠습니까?')"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
				<input type="hidden" name="prsnlId" value="<c:out value='${row.prsnlId}'/>">
				<button type="submit">삭제</button>
			</form>
		</td>
	</tr>
</c:forEach>
</table>
<p id="paging">
<c:forEach var="p" begin="${paginationInfo.firstPageNoOnPageList}" end="${paginationInfo.lastPageNoOnPageList}">
	<c:choose>
		<c:when test="${p == paginationInfo.currentPageNo}"><strong>${p}</strong></c:when>
		<c:otherwise><a href="<c:url value='/sys/selectPortletCreate.do'><c:param name='pageIndex' value='${p}'/></c:url>">${p}</a></c:otherwise>
	</c:choose>
</c:forEach>
</p>
<p>
	<a href="<c:url value='/sys/insertPrsnlPortletCreate.do'/>">포틀릿 등록, 해제</a>
	<a href="<c:url value='/sys/selectPortletCreate2.do'/>">포틀릿 화면</a>
</p>
