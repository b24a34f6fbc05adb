<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 내 포틀릿 화면 (메인과 같은 resultList, resultList2, portletCnt): 메인 화면의 포틀릿 배치를 그대로 쓴다 --%>
<h2>포틀릿 화면 관리</h2>
<jsp:include page="/WEB-INF/jsp/main/MainView.jsp"/>
<p><a href="<c:url value='/sys/selectPortletCreate.do'/>">내 포틀릿 목록</a></p>
