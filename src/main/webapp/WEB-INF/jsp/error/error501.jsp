<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>오류 501</h2>
<p id="errorMsg">요청을 처리하는 중 오류가 발생했습니다.</p>
<a href="/main/mainPage.do">메인으로</a>
