/*
 * Serves the board-master admin screens over JSON: listing with search, registering, reading one
 * entry, updating, deleting, and a popup list built from the service's selectNotUsedBdMstrList.
 * Every handler follows the same path: it logs the URI and the raw body, hands the body or parts
 * of it to BBSAttributeManageService, copies chosen entries into a fresh LinkedHashMap and returns
 * that map through ResultData.ok. The injected service is the only shared state. Nothing in the
 * class enforces an order of calls between the endpoints.
 */
package com.solvirel.itmsapi.bbs.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.bbs.service.BBSAttributeManageService;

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

@Controller
@Slf4j
public class BBSAttributeManageController {

	/**
	 * Field-injected by Spring. This reference is the controller's only field, so handlers keep no
	 * per-request state on the instance.
	 */
	@Autowired
	BBSAttributeManageService bbsAttrbService;

	
	/* 게시판 목록 조회 - 검색 조회 포함(관리자) 
	 * 게시판 정보 조회*/
	@RequestMapping("/bbs/SelectBBSMasterInfs.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectBBSMasterInfs(@RequestBody LinkedHashMap<String,Object> requestMap, 
													   HttpServletRequest request,
														HttpServletResponse response )
													   throws Exception {
		// Five blank lines set each request apart in the log before the banner, the URI and the
		// whole request body are written.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/SelectBBSMasterInfs.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		//서비스호출
		Map<String, Object> resultMap = bbsAttrbService.selectBBSMasterInfs(requestMap);
		
		// Only resultList and resultCnt are copied out of the service's map, so any other key it
		// returns is dropped. The generic cast is unchecked, so element types are not verified
		// here and the rows pass through unread.
		List<LinkedHashMap<String, Object>> resultList = (List<LinkedHashMap<String, Object>>) resultMap.get("resultList");
		// The unboxing needs resultCnt to be a non-null Integer. A null value throws
		// NullPointerException and a Long throws ClassCastException, both before any response is
		// built.
		int cnt = (int) resultMap.get("resultCnt");
		resBody.put("resultList", resultList);
		resBody.put("resultCnt", cnt);
		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/SelectBBSMasterInfs.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	
	
	/* 게시판 목록 추가 
	 * 게시판 정보 등록*/
	@RequestMapping("/bbs/insertBBSMasterInf.do")
	@ResponseBody
	public ResponseEntity<ResultData> insertBBSMasterInf(@RequestBody LinkedHashMap<String,Object> requestMap, 
													   HttpServletRequest request,
														HttpServletResponse response )
													   throws Exception {
		// The whole request map goes to the service unchanged. resBody stays empty, so nothing the
		// service produces is sent back.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/insertBBSMasterInf.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		//서비스호출
		bbsAttrbService.insertBBSMasterInf(requestMap);
		

		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/insertBBSMasterInf.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	

	/* 게시판 목록 수정 - 게시판 상세 조회 */
	@RequestMapping("/bbs/SelectBBSMasterInf.do")
	@ResponseBody
	public ResponseEntity<ResultData> SelectBBSMasterInf(@RequestBody LinkedHashMap<String,Object> requestMap, 
			   HttpServletRequest request,
				HttpServletResponse response )
			   throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/SelectBBSMasterInf.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// Here the body is nested, with flag at the top level and the record fields under
		// boardMasterVO, for example {flag: ..., boardMasterVO: {...}}. Jackson turns a nested
		// JSON object into a LinkedHashMap, which lets this cast hold. A missing key yields null,
		// which is passed on without a check.
		String flag = (String) requestMap.get("flag");
		LinkedHashMap<String,Object> boardMasterVO = (LinkedHashMap<String,Object>) requestMap.get("boardMasterVO");
		//서비스호출
		LinkedHashMap<String,Object> resultMap = bbsAttrbService.selectBBSMasterInf(boardMasterVO , flag);
		// The single record is wrapped under resultMap rather than spread over the top level of
		// the body.
		resBody.put("resultMap", resultMap);
		
		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/SelectBBSMasterInf.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	

	/* 게시판 정보 수정*/
	@RequestMapping("/bbs/UpdateBBSMasterInf.do")
	@ResponseBody
	public ResponseEntity<ResultData> UpdateBBSMasterInf(@RequestBody LinkedHashMap<String,Object> requestMap, 
			   HttpServletRequest request,
				HttpServletResponse response )
			   throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/UpdateBBSMasterInf.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
				
		// This uses the same split as the detail lookup: flag and boardMasterVO travel as two
		// separate arguments, not as the whole request map.
		String flag = (String) requestMap.get("flag");
		LinkedHashMap<String,Object> boardMasterVO = (LinkedHashMap<String,Object>) requestMap.get("boardMasterVO");
		
		//서비스호출
		bbsAttrbService.updateBBSMasterInf(boardMasterVO , flag);
		
		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/UpdateBBSMasterInf.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	
	
	/* 게시판 목록 삭제 */
	@RequestMapping("/bbs/DeleteBBSMasterInf.do")
	@ResponseBody
	public ResponseEntity<ResultData> DeleteBBSMasterInf(@RequestBody LinkedHashMap<String,Object> requestMap, 
													   HttpServletRequest request,
														HttpServletResponse response )
													   throws Exception {
		// Unlike update, delete passes the entire body rather than a nested boardMasterVO, so the
		// two endpoints expect different body shapes. The response map is left empty.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/DeleteBBSMasterInf.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		//서비스호출
		bbsAttrbService.deleteBBSMasterInf(requestMap);

		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/DeleteBBSMasterInf.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
	
	/* 게시판선택 팝업 - 게시판 선택 */
	@RequestMapping("/bbs/SelectBBSMasterInfsPop.do")
	@ResponseBody
	public ResponseEntity<ResultData> SelectBBSMasterInfsPop(@RequestBody LinkedHashMap<String,Object> requestMap, 
															   HttpServletRequest request,
																HttpServletResponse response )
															   throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/SelectBBSMasterInfsPop.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());
		
		// ##### 서비스 요청 ##### 
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		//서비스호출
		Map<String, Object> resultMap = bbsAttrbService.selectNotUsedBdMstrList(requestMap);
		// This follows the same result contract as the master list, under a looser List<Map> cast.
		// resultCnt must again unbox from a non-null Integer.
		List<Map<String, Object>> resultList = (List<Map<String, Object>>) resultMap.get("resultList");
		int resultCnt = (int) resultMap.get("resultCnt");

		resBody.put("resultList", resultList);
		resBody.put("resultCnt", resultCnt);
		
		// ##### 서비스 요청 끝 ##### 
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/SelectBBSMasterInfsPop.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		// ##### 리턴 ##### 
		return ResultData.ok(resBody);
	}
}
