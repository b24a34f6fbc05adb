<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<%-- 포틀릿 등록: prsnlPortletManageVO, fileUploadExtensions, fileUploadMaxSize; 저장은 multipart (cmd=save) --%>
<h2>포틀릿 등록</h2>
<spring:hasBindErrors name="prsnlPortletManageVO">
<ul id="errors"><c:forEach var="err" items="${errors.allErrors}"><li><spring:message message="${err}"/></li></c:forEach></ul>
</spring:hasBindErrors>
<form id="registForm" method="post" enctype="multipart/form-data" action="<c:url value='/sys/insertPrsnlPortlet.do'/>"><input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
	<input type="hidden" name="cmd" value="save">
	<p><label>포틀릿명 <input type="text" name="portletNm" value="<c:out value='${prsnlPortletManageVO.portletNm}'/>"></label></p>
	<p><label>포틀릿 URL <input type="text" name="portletUrl" value="<c:out value='${prsnlPortletManageVO.portletUrl}'/>"></label></p>
	<p><label>설명 <textarea name="portletDc"><c:out value="${prsnlPortletManageVO.portletDc}"/></textarea></label></p>
	<p><label>너비 <input type="number" name="portletWidth" required value="<c:out value='${empty prsnlPortletManageVO.portletWidth ? 400 : prsnlPortletManageVO.portletWidth}'/>"></label></p>
	<p><label>높이 <input type="number" name="portletHeight" required value="<c:out value='${empty prsnlPortletManageVO.portletHeight ? 300 : prsnlPortletManageVO.portletHeight}'/>"></label></p>
	<p><label>이미지 <input type="file" name="portletImg"></label>
		<c:if test="${not empty fileUploadExtensions}">(<c:out value="${fileUploadExtensions}"/>, <c:out value="${fileUploadMaxSize}"/> byte 이하)</c:if></p>
	<button type="submit">저장</button>
</form>
<p><a href="<c:url value='/sys/selectPortletManageList.do'/>">목록</a></p>
