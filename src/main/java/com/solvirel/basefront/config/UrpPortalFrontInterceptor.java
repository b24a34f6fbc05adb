/*
 * Before each matched controller call, resolves the current baseMenuNo and leftMenuNo and stores
 * them in the HTTP session, so the menu selection carries over to later requests that do not send
 * it. Each value is taken from the request parameter if that is non-empty, otherwise from the
 * session, otherwise from a fixed default. The two values are resolved independently. The request
 * is never blocked, and the post and completion hooks do nothing.
 */
package com.solvirel.basefront.config;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
@Slf4j
public class UrpPortalFrontInterceptor implements HandlerInterceptor {

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {

        // getSession() creates a session if none exists; the String cast relies on these keys
        // holding Strings, which is what this class always writes.
        String strBaseMenuNoSes = (String)request.getSession().getAttribute("baseMenuNo");
        String strLeftMenuNoSes = (String)request.getSession().getAttribute("leftMenuNo");

        String strBaseMenuNoPar = request.getParameter("baseMenuNo");
        String strLeftMenuNoPar = request.getParameter("leftMenuNo");

        String strBaseMenuNoLas = "";
        String strLeftMenuNoLas = "";

        // 메뉴 번호 우선순위: 요청 파라미터 > 세션 > 기본값
        if (strBaseMenuNoPar != null && ! strBaseMenuNoPar.equals("")) {
            strBaseMenuNoLas = strBaseMenuNoPar;
        } else {
            if (strBaseMenuNoSes != null && ! strBaseMenuNoSes.equals("")) {
                strBaseMenuNoLas = strBaseMenuNoSes;
            } else {
                // Example: with no baseMenuNo parameter and a new session, the value becomes
                // 1000000, which is saved below and reused until a request sends another value.
                strBaseMenuNoLas = "1000000";
            }
        }

        if (strLeftMenuNoPar != null && ! strLeftMenuNoPar.equals("")) {
            strLeftMenuNoLas = strLeftMenuNoPar;
        } else {
            if (strLeftMenuNoSes != null && ! strLeftMenuNoSes.equals("")) {
                strLeftMenuNoLas = strLeftMenuNoSes;
            } else {
                strLeftMenuNoLas = "1010100";
            }
        }

        log.info("strBaseMenuNoLas : {}", strBaseMenuNoLas);
        log.info("strLeftMenuNoLas : {}", strLeftMenuNoLas);

        // Unchanged values and defaults are written back too, so the session always holds the last
        // resolved pair.
        request.getSession().setAttribute("baseMenuNo", strBaseMenuNoLas);
        request.getSession().setAttribute("leftMenuNo", strLeftMenuNoLas);

        // Returning true always lets the handler run.
        return true;
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView)
            throws Exception {
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception exception)
            throws Exception {
    }
}
