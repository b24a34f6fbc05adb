/*
 * Serves page requests by returning view names with no model data; the root path and /login.do
 * share one handler, and /test.do has its own.
 */
package com.solvirel.baseapi.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Slf4j
@Controller
public class urpBaseJspController {

	@RequestMapping({"/", "/login.do"})
	public String login(HttpServletRequest request, HttpServletResponse response)   {
		log.debug(">>>>>>>>>>>>>>> login.do <<<<<<<<<<<<<<<");

		
		log.debug("<<<<<<<<<<<<<<< login.do >>>>>>>>>>>>>>>");
		// The returned string is a view name that the configured view resolver turns into a page,
		// not text written to the response body.
		return "tiles/bodytest";
	}
	
	@RequestMapping("/test.do")
	public String test(HttpServletRequest request, HttpServletResponse response)   {
		log.debug(">>>>>>>>>>>>>>> test.do <<<<<<<<<<<<<<<");

		
		log.debug("<<<<<<<<<<<<<<< test.do >>>>>>>>>>>>>>>");
		return "tiles/bodyTest";
	}
	
}
