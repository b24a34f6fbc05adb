<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 내 포틀릿 상세, 순서 수정: searchVO, prsnlPortletCreateVO --%>
<h2>내 포틀릿 상세</h2>
<spring:hasBindErrors name="searchVO">
<ul id="errors"><c:forEach var="err" items="${errors.allErrors}"><li><spring:message message="${err}"/></li></c:forEach></ul>
</spring:hasBindErrors>
<c:set var="vo" value="${prsnlPortletCreateVO}"/>
<form id="updateForm" method="post" action="<c:url value='/sys/updatePrsnlPortletCreate.do'/>"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="prsnlId" value="<c:out value='${vo.prsnlId}'/>">
	<input type="hidden" name="esntlId" value="<c:out value='${searchVO.esntlId}'/>">
	<p>포틀릿명 <c:out value="${vo.portletNm}"/></p>
	<p>URL <c:out value="${vo.portletUrl}"/></p>
	<p>크기 <c:out value="${vo.portletWidth}"/> x <c:out value="${vo.portletHeight}"/></p>
	<p>사용자 <c:out value="${vo.userId}"/></p>
	<p><label>순서 <input type="number" name="portletSeq" min="1" required value="<c:out value='${vo.portletSeq}'/>"></label></p>
	<button type="submit">수정</button>
</form>
<form id="deleteForm" method="post" action="<c:url value='/sys/deletePrsnlPortletCreate.do'/>" onsubmit="return confirm('삭제하시겠습니까?')"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="prsnlId" value="<c:out value='${vo.prsnlId}'/>">
	<button type="submit">삭제</button>
</form>
<p><a href="<c:url value='/sys/selectPortletCreate.do'/>">목록</a></p>
