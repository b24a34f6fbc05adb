<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 포틀릿 상세, 수정: prsnlPortletManageVO, fileUploadExtensions, fileUploadMaxSize; 수정은 multipart (이미지 portletImg) --%>
<h2>포틀릿 상세</h2>
<spring:hasBindErrors name="searchVO">
<ul id="errors"><c:forEach var="err" items="${errors.allErrors}"><li><spring:message message="${err}"/></li></c:forEach></ul>
</spring:hasBindErrors>
<c:set var="vo" value="${prsnlPortletManageVO}"/>
<form id="updateForm" method="post" enctype="multipart/form-data" action="<c:url value='/sys/updatePrsnlPortlet.do'/>"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="prsnlId" value="<c:out value='${vo.prsnlId}'/>">
	<p>포틀릿 ID <c:out value="${vo.prsnlId}"/></p>
	<p><label>포틀릿명 <input type="text" name="portletNm" value="<c:out value='${vo.portletNm}'/>"></label></p>
	<p><label>포틀릿 URL <input type="text" name="portletUrl" value="<c:out value='${vo.portletUrl}'/>"></label></p>
	<p><label>설명 <textarea name="portletDc"><c:out value="${vo.portletDc}"/></textarea></label></p>
	<p><label>너비 <input type="number" name="portletWidth" required value="<c:out value='${vo.portletWidth}'/>"></label></p>
	<p><label>높이 <input type="number" name="portletHeight" required value="<c:out value='${vo.portletHeight}'/>"></label></p>
	<p id="portletImage">이미지
		<c:if test="${not empty vo.portletImgPath}"><img src="<c:url value='${vo.portletImgPath}'/>" alt="<c:out value='${vo.portletImgOriNm}'/>"> <c:out value="${vo.portletImgOriNm}"/></c:if>
	</p>
	<p><label>새 이미지 <input type="file" name="portletImg"></label>
		<c:if test="${not empty fileUploadExtensions}">(<c:out value="${fileUploadExtensions}"/>, <c:out value="${fileUploadMaxSize}"/> byte 이하)</c:if></p>
	<p>등록 <c:out value="${vo.frstRegisterId}"/> <c:out value="${vo.frstRegistPnttm}"/>, 수정 <c:out value="${vo.lastUpdusrId}"/> <c:out value="${vo.lastUpdtPnttm}"/></p>
	<button type="submit">수정</button>
</form>
<form id="deleteForm" method="post" action="<c:url value='/sys/deletePrsnlPortlet.do'/>" onsubmit="return confirm('삭제하시겠습니까?')"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="prsnlId" value="<c:out value='${vo.prsnlId}'/>">
	<button type="submit">삭제</button>
</form>
<p><a href="<c:url value='/sys/selectPortletManageList.do'/>">목록</a></p>
