/*
 * Exposes four /cmm endpoints over FileManageService, and each follows the same sequence: log the
 * URI and the raw request map, hand the map unchanged to one service method, put the answer into a
 * fresh LinkedHashMap under "result", and return it through ResultData.ok. Two of them list file
 * records, one reads a maximum file sequence number and one deletes. The controller keeps no state
 * between requests beyond the injected service.
 */
package com.solvirel.itmsapi.cmm.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.FileManageService;

import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Slf4j
@Controller
public class FileMngController {

	@Autowired
	FileManageService fileManageService;

	@RequestMapping("/cmm/selectFileInfs.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectFileInfs(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The empty log lines and the opening banner mark where each request starts in the log,
		// and the closing banner before the return marks its end, so one request's entries can be
		// found between the two.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/selectFileInfs.do <<<<<<<<<<<<<<<<<<<<<<<<<");
	    log.info("getRequestURI       [{}]", request.getRequestURI());
	    log.info("입력값 확인 requestMap [{}]", requestMap.toString());	
	    
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
				
		// The list is returned as the service gives it; an empty list is still put under "result".
		List<LinkedHashMap<String, Object>> result = fileManageService.selectFileInfs(requestMap);
		
		resBody.put("result", result);
	    log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/selectFileInfs.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	/**
	 * 수정 시 파일의 목록 조회
	 * @param requestMap
	 * @exception Exception
	 */
	@RequestMapping("/cmm/selectFileInfsForUpdate.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectFileInfsForUpdate(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/selectFileInfsForUpdate.do <<<<<<<<<<<<<<<<<<<<<<<<<");
	    log.info("getRequestURI       [{}]", request.getRequestURI());
	    log.info("입력값 확인 requestMap [{}]", requestMap.toString());		

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();		
		
		// Calls the same service method with the same map as selectFileInfs, so for a given
		// request both endpoints return the same response and only the mapped path differs.
		List<LinkedHashMap<String, Object>> result = fileManageService.selectFileInfs(requestMap);
		
		resBody.put("result", result);
	    log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/selectFileInfsForUpdate.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	/**
	 * 파일의 구분자에 의한 최대값 조회
	 * @param requestMap
	 * @exception Exception
	 */
	@RequestMapping("/cmm/getMaxFileSN.do")
	@ResponseBody
	public ResponseEntity<ResultData> getMaxFileSN(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/getMaxFileSN.do <<<<<<<<<<<<<<<<<<<<<<<<<");
	    log.info("getRequestURI       [{}]", request.getRequestURI());
	    log.info("입력값 확인 requestMap [{}]", requestMap.toString());		

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// The service returns a primitive int, which is boxed into the map as an Integer under
		// "result".
		int result = fileManageService.getMaxFileSN(requestMap);
		
		resBody.put("result", result);

	    log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/getMaxFileSN.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}


	/**
	 * 다중 파일을 삭제 처리 한다.
	 * @return 결과코드
	 * @exception Exception
	 */
	@RequestMapping("/cmm/deleteFileInfs.do")
	@ResponseBody
	public ResponseEntity<ResultData> deleteFileInf(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/deleteFileInfs.do <<<<<<<<<<<<<<<<<<<<<<<<<");
	    log.info("getRequestURI       [{}]", request.getRequestURI());
	    log.info("입력값 확인 requestMap [{}]", requestMap.toString());		

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();		
		// The int from deleteFileInf goes back to the client unchanged as "result"; what the
		// number means is decided by the service.
		int result = fileManageService.deleteFileInf(requestMap);
		resBody.put("result", result);
	    log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/deleteFileInfs.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

}
