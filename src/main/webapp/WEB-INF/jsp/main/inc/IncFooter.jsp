<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<p>IT 서비스 포털</p>
