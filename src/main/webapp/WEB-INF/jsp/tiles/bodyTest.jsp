<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%-- 샘플 (/login.do, /test.do): Tiles 배치 확인용 본문 --%>
<h2>bodyTest</h2>
<p>Tiles 본문 샘플입니다.</p>
