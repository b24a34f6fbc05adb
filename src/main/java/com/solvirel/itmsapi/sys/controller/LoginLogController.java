/*
 * Records one login log entry per request. It takes a new string ID from the injected eGovFrame ID
 * generator, adds it to the request body map as logId, and asks LoginLogService to insert it. The
 * response always carries iResult. It holds -1 when no ID was obtained and the insert was skipped,
 * and otherwise whatever the service returns.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.LoginLogService;

import java.util.LinkedHashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 접속 로그 controller
 */
@RestController
@Slf4j
public class LoginLogController {

	@Autowired
	LoginLogService loginLogService;

	/**
	 * Looked up by bean name, so a generator registered as egovLoginLogIdGnrService must exist in
	 * the context.
	 */
	@Resource(name = "egovLoginLogIdGnrService")
	private EgovIdGnrService egovLoginLogIdGnrService;


	/**
	 * 접속 로그 삽입
	 *
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/LoginLogInsert.do")
	public ResponseEntity<ResultData> LoginLogInsert(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/LoginLogInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// -1 marks that no insert was attempted; it stays -1 whenever the generator yields no
		// usable ID.
		int iResult = -1;

		String strLoginLogId = egovLoginLogIdGnrService.getNextStringId();

		// A null or empty ID skips the service call and only logs a message; the client still gets
		// a response.
		if (strLoginLogId != null && !strLoginLogId.equals("")) {
			// logId is written into the request map itself, so the service sees it alongside the
			// client's fields.
			requestMap.put("logId", strLoginLogId);

			iResult = loginLogService.logInsertLoginLog(requestMap);

		} else {
			log.info(" 접속로그 획득시 오류가 발생");
		}

		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/LoginLogInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

}
