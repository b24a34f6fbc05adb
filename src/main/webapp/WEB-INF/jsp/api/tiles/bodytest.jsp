<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><title>IT 서비스 포털 API</title></head>
<body>
<h1>IT 서비스 포털 API 서버</h1>
<p>${pageContext.request.requestURI}</p>
</body>
</html>
