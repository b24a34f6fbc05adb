<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>오류 403</h2>
<p id="errorMsg">권한이 없습니다.</p>
<a href="/main/mainPage.do">메인으로</a>
