/*
 * Maps the /error-page URLs to error views under "uritms-tiles3/error". The 403 and 404 handlers
 * only log and return their view. The 500 and 501 handlers also log the status code, exception and
 * message that the servlet container puts in request attributes when it dispatches to an error
 * page. The class implements Spring Boot's ErrorController interface.
 */
package com.solvirel.basefront.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.web.servlet.error.ErrorController;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Slf4j
@Controller
public class UrpErrorController implements ErrorController {

	@RequestMapping(value = "/error-page/403.do")
	public String error403(HttpServletRequest request, HttpServletResponse response) {
		log.info(">>>>>>>>>>>>>>> /error-page/403.do <<<<<<<<<<<<<<<");

		log.info("<<<<<<<<<<<<<<< /error-page/403.do >>>>>>>>>>>>>>>");
		// Renders the 403 view with no model data.
		return "uritms-tiles3/error/error403";
	}

	@RequestMapping(value = "/error-page/404.do")
	public String error404(HttpServletRequest request, HttpServletResponse response) {
		log.info(">>>>>>>>>>>>>>> /error-page/404.do <<<<<<<<<<<<<<<");

		log.info("<<<<<<<<<<<<<<< /error-page/404.do >>>>>>>>>>>>>>>");
		// Renders the 404 view with no model data.
		return "uritms-tiles3/error/error404";
	}

	@RequestMapping(value = "/error-page/500.do")
	public String error500(HttpServletRequest request, HttpServletResponse response) {
		log.info(">>>>>>>>>>>>>>> /error-page/500.do <<<<<<<<<<<<<<<");
		// These attributes are set only on a container error dispatch. On a direct request to this
		// URL they are null, and String.valueOf logs them as "null".
		Object strErrCode = request.getAttribute("javax.servlet.error.status_code");
		Object strErrTrace = request.getAttribute("javax.servlet.error.exception");
		Object strErrMsg = request.getAttribute("javax.servlet.error.message");

		log.info("strErrCode  => {}", String.valueOf(strErrCode));
		log.info("strErrMsg   => {}", String.valueOf(strErrMsg));
		log.info("strErrTrace => {}", String.valueOf(strErrTrace));

		log.info("<<<<<<<<<<<<<<< /error-page/500.do >>>>>>>>>>>>>>>");
		return "uritms-tiles3/error/error500";
	}

	@RequestMapping(value = "/error-page/501.do")
	public String error501(HttpServletRequest request, HttpServletResponse response) {
		log.info(">>>>>>>>>>>>>>> /error-page/501.do <<<<<<<<<<<<<<<");
		// This reads the same three attributes as error500, and only the returned view differs.
		Object strErrCode = request.getAttribute("javax.servlet.error.status_code");
		Object strErrTrace = request.getAttribute("javax.servlet.error.exception");
		Object strErrMsg = request.getAttribute("javax.servlet.error.message");

		log.info("strErrCode  => {}", String.valueOf(strErrCode));
		log.info("strErrMsg   => {}", String.valueOf(strErrMsg));
		log.info("strErrTrace => {}", String.valueOf(strErrTrace));

		log.info("<<<<<<<<<<<<<<< /error-page/501.do >>>>>>>>>>>>>>>");
		return "uritms-tiles3/error/error501";
	}
}
