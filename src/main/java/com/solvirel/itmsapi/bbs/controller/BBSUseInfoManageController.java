/*
 * Serves the board-use screens over JSON: listing with search, adding, reading one entry and
 * updating. Each handler logs the URI and the body, passes the whole request map to
 * BBSUseInfoManageService, and returns a new LinkedHashMap through ResultData.ok. Unlike the
 * attribute controller, no handler here pulls nested keys such as flag or boardMasterVO out of the
 * body first. The injected service is the only state the class holds.
 */
package com.solvirel.itmsapi.bbs.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.bbs.service.BBSUseInfoManageService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
public class BBSUseInfoManageController {

	
	/**
	 * Spring injects this field, and it is shared by all four handlers. It is the class's only
	 * state.
	 */
	@Autowired
	BBSUseInfoManageService bbsUseService;
	
	
	// 게시판 사용(use) 목록 조회(검색 조회 포함)
	@RequestMapping("/bbs/selectBBSUseInfs.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectBBSUseInfs(@RequestBody LinkedHashMap<String,Object> requestMap, 
													   HttpServletRequest request,
														HttpServletResponse response )
													   throws Exception {
		// Blank lines separate requests in the log, and then the full body is logged as received.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/selectBBSUseInfs.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		//서비스호출
		Map<String, Object> resultMap = bbsUseService.selectBBSUseInfs(requestMap);
		
		// Only resultList and resultCnt are copied into the response, and any other key from the
		// service is dropped. The list cast is unchecked, so element types are not checked here.
		List<LinkedHashMap<String, Object>> resultList = (List<LinkedHashMap<String, Object>>) resultMap.get("resultList");
		// resultCnt must be a non-null Integer. A null value throws NullPointerException and a
		// Long throws ClassCastException, each before the response is built.
		int cnt = (int) resultMap.get("resultCnt");
		resBody.put("resultList", resultList);
		resBody.put("resultCnt", cnt);
		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/selectBBSUseInfs.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	
	// 게시판 사용(use) 목록 추가
	@RequestMapping("/bbs/insertBBSUseInf.do")
	@ResponseBody
	public ResponseEntity<ResultData> insertBBSUseInf(@RequestBody LinkedHashMap<String,Object> requestMap, 
													   HttpServletRequest request,
														HttpServletResponse response )
													   throws Exception {
		// The body goes to the service as is, and resBody is returned empty.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/insertBBSUseInf.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		//서비스호출
		bbsUseService.insertBBSUseInf(requestMap);
		

		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/insertBBSUseInf.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	
	
	
	
	
	// 게시판 사용(use) 상세 조회
	@RequestMapping("/bbs/selectBBSUseInf.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectBBSUseInf(@RequestBody LinkedHashMap<String,Object> requestMap, 
			   HttpServletRequest request,
				HttpServletResponse response )
			   throws Exception {
		// The lookup criteria are whatever keys the client sent at the top level, because the
		// entire map is forwarded.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/selectBBSUseInf.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
				
		//서비스호출
		LinkedHashMap<String,Object> resultMap = bbsUseService.selectBBSUseInf(requestMap);
		// The record is nested under resultMap. A null from the service would be stored as a null
		// value under that key.
		resBody.put("resultMap", resultMap);
		
		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/selectBBSUseInf.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	
	
	// 게시판 사용(use) 정보 수정

	@RequestMapping("/bbs/updateBBSUseInf.do")
	@ResponseBody
	public ResponseEntity<ResultData> updateBBSUseInf(@RequestBody LinkedHashMap<String,Object> requestMap, 
			   HttpServletRequest request,
				HttpServletResponse response )
			   throws Exception {
		// The whole body is forwarded for the update, with no flag pulled out, and the response
		// map stays empty.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/updateBBSUseInf.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
				
		//서비스호출
		bbsUseService.updateBBSUseInf(requestMap);

		
		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/updateBBSUseInf.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	
	
}
