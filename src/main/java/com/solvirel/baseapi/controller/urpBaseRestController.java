/*
 * Exposes one JSON endpoint that takes filter values as a request-body map. It passes that same
 * map to NcrdManageService twice, once for the rows and once for a total count, and wraps both in
 * a ResultData response. The list and the count come from two separate service calls.
 */
package com.solvirel.baseapi.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.service.NcrdManageService;

import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Rest 호출 방식에 대한 예제
 *  request 에 json 형태로 값을 전달 받는 방식
 */
@Slf4j
@RestController
public class urpBaseRestController {

	@Autowired
	NcrdManageService ncrdManageService;

	@ResponseBody
	@RequestMapping("/ind/selectNcrdInfs.do")
	public ResponseEntity<ResultData> selectNcrdItems(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /ind/selectNcrdInfs.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// The same requestMap drives both the list and count calls, so any filter key a client
		// sends affects both results; an empty map is passed straight through.
		List<LinkedHashMap<String, Object>> resultList = ncrdManageService.selectNcrdItemList(requestMap);
		int cnt = ncrdManageService.selectNcrdItemListCnt(requestMap);

		// Clients read the JSON keys resultList and totCnt, so renaming either one changes the
		// response contract.
		resBody.put("resultList", resultList);
		resBody.put("totCnt", cnt);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /ind/selectNcrdInfs.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

}
