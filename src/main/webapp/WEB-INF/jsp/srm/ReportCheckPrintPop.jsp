<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- 점검 보고서 인쇄 팝업 (상세와 같은 내용) --%>
<%@ include file="ReportCheckView.jspf" %>
<button type="button" onclick="window.print()">인쇄</button> <button type="button" onclick="window.close()">닫기</button>
