<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>오류 500</h2>
<p id="errorMsg">서버에서 오류가 발생했습니다.</p>
<a href="/main/mainPage.do">메인으로</a>
