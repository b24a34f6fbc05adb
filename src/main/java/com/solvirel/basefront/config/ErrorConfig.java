package com.solvirel.basefront.config;

import org.springframework.boot.web.server.ConfigurableWebServerFactory;
import org.springframework.boot.web.server.ErrorPage;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

/* ===========================================================================
 * 설명    : 에러 URL 패턴 설정
 * ===========================================================================
 */
@Component
public class ErrorConfig implements WebServerFactoryCustomizer<ConfigurableWebServerFactory> {

    @Override
    public void customize(ConfigurableWebServerFactory factory) {

        ErrorPage error403 = new ErrorPage(HttpStatus.FORBIDDEN, "/error-page/403.do");
        ErrorPage error404 = new ErrorPage(HttpStatus.NOT_FOUND, "/error-page/404.do");
        ErrorPage error500 = new ErrorPage(HttpStatus.INTERNAL_SERVER_ERROR, "/error-page/500.do");
        // This page is matched by exception type rather than by status, so it covers
        // RuntimeException and all of its subclasses.
        ErrorPage exPage = new ErrorPage(RuntimeException.class, "/error-page/501.do");

        // E403, E404, E500 에러 및 RuntimeException 에 대한 핸들러 설정
        factory.addErrorPages(error403, error404, error500, exPage);
    }
}
