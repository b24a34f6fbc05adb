/*
 * Turns a failed login into a redirect to the main login page that carries the failure text. Only
 * a UsernameNotFoundException, which CustomAuthenticationProvider throws when LoginService returns
 * nothing, is redirected; every failure is logged first. The parent's redirect logic is never
 * called.
 */
package com.solvirel.basefront.config.handler;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationFailureHandler;

@Slf4j
public class CustomFailHandler extends SimpleUrlAuthenticationFailureHandler {

	@Override
	public void onAuthenticationFailure(HttpServletRequest request, HttpServletResponse response, AuthenticationException exception) throws IOException, ServletException {
		log.debug(">>>>>>>>>> CustomFailHandler onAuthenticationFailure <<<<<<<<<<");
		log.error("exception 메세지 확인 => {}", exception.getMessage());
		exception.printStackTrace();
		// Any other AuthenticationException falls through this branch, and nothing here writes a
		// response for it.
		if (exception instanceof UsernameNotFoundException) {
			log.error("### => {}", exception.getMessage());
			// The message is URL-encoded into the query (Tomcat drops a Location header with
			// non-ASCII text). MainController.actionMain splits "error" on ':' and reads the first
			// part as a code (-1, -2, -3).
			response.sendRedirect("/main/actionMain.do?error="+URLEncoder.encode(exception.getMessage(), StandardCharsets.UTF_8));
		}
		log.debug("<<<<<<<<<< CustomFailHandler onAuthenticationFailure >>>>>>>>>>");
	}
}
