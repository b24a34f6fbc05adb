<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="tiles" uri="http://tiles.apache.org/tags-tiles" %>
<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>IT 서비스 포털</title>
</head>
<body>
<div id="header"><tiles:insertAttribute name="header" ignore="true"/></div>
<div id="leftmenu"><tiles:insertAttribute name="left" ignore="true"/></div>
<div id="content"><tiles:insertAttribute name="body"/></div>
<div id="footer"><tiles:insertAttribute name="footer" ignore="true"/></div>
</body>
</html>
