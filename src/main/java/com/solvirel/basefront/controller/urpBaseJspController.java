/*
 * Maps /login.do and /test.do, and both render the same "tiles/bodyTest" view with no model data,
 * only logging on entry and exit.
 */
package com.solvirel.basefront.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Slf4j
@Controller
public class urpBaseJspController {

	/**
	 * Despite the path, this does not show the login form that actionMain returns; its result is
	 * the same as test.
	 */
	@RequestMapping(value = "/login.do")
	public String login(HttpServletRequest request, HttpServletResponse response) {
		log.debug(">>>>>>>>>>>>>>> login.do <<<<<<<<<<<<<<<");

		log.debug("<<<<<<<<<<<<<<< login.do >>>>>>>>>>>>>>>");
		return "tiles/bodyTest";
	}
	
	@RequestMapping(value = "/test.do")
	public String test(HttpServletRequest request, HttpServletResponse response) {
		log.debug(">>>>>>>>>>>>>>> test.do <<<<<<<<<<<<<<<");

		log.debug("<<<<<<<<<<<<<<< test.do >>>>>>>>>>>>>>>");
		return "tiles/bodyTest";
	}
}
