/*
 * Serves personal portal screen configurations. Each handler logs the JSON body, delegates to the
 * injected PrsnlPortletCreateManageService, and wraps a LinkedHashMap of results with
 * ResultData.ok. The two list handlers take a service map and copy its resultList and resultCnt
 * entries into the response, relying on the service to supply both keys. The insert handler splits
 * the body into two id strings and a nested map before the call, and the detail handler returns
 * the service map whole. The update, order and delete handlers pass the body through and report
 * the service count, with the order handler reducing it to a changed flag.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.PrsnlPortletCreateManageService;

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

/**
 * 개인포틀릿생성관리에 대한 요청을 처리하기 위한 Controller 클래스
 * 
 */
@Slf4j
@Controller
public class PrsnlPortletCreateManageController {

	/**
	 * Field-injected and shared by all handlers; the controller keeps no other state between
	 * requests.
	 */
	@Autowired
	PrsnlPortletCreateManageService prsnlPortletCreateManageService;
	
	
	/*****************************************************************************
	 * 개인포탈정보관리 개인포탈조회(selectPortletCreate.do)
	 * 개인 포탈에 화면 구성 목록과 건수를 조회한다
	 *****************************************************************************/
	@RequestMapping("/sys/selectPortletCreate.do")
	public @ResponseBody ResponseEntity<ResultData> selectPortletCreate(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		// The mapping names no HTTP method, so any method is accepted; a missing body is rejected
		// by Spring because @RequestBody is required by default.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/selectPortletCreate.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		Map<String, Object> resultMap = prsnlPortletCreateManageService.selectPrsnlPortletCreateList(requestMap);
		// The raw List cast is unchecked, so element types are not verified here, and the rows
		// pass through to the response untouched.
		List<Map<String, Object>> resultList =  (List)resultMap.get("resultList");
		// Unboxing to int throws NullPointerException if the service map has no resultCnt entry,
		// and ClassCastException if the entry holds a non-Integer such as a Long.
		int resultCnt = (Integer) resultMap.get("resultCnt");
		
		resBody.put("resultList", resultList);
		resBody.put("resultCnt", resultCnt);
		
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/selectPortletCreate.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	
	/*****************************************************************************
	 * 개인 포탈에 화면 총 포틀릿구성 리스트 비교
	 *****************************************************************************/
	@RequestMapping("/sys/selectPortletCreateRegistList.do")
	public @ResponseBody ResponseEntity<ResultData> selectPortletCreateRegistList(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/selectPortletCreateRegistList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// The extraction is the same as in selectPortletCreate but works on the map from
		// selectPortletCreateRegistList, so that map must also carry resultList and an Integer
		// resultCnt.
		Map<String, Object> resultMap = prsnlPortletCreateManageService.selectPortletCreateRegistList(requestMap);
		List<Map<String, Object>> resultList =  (List)resultMap.get("resultList");
		int resultCnt = (Integer) resultMap.get("resultCnt");
		
		resBody.put("resultList", resultList);
		resBody.put("resultCnt", resultCnt);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/selectPortletCreateRegistList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	/*****************************************************************************
	 * 개인포탈화면등록 정보를 신규 등록하는 기능
	 *****************************************************************************/
	@RequestMapping("/sys/insertPrsnlPortletCreate.do")
	public @ResponseBody ResponseEntity<ResultData> insertPrsnlPortletCreate(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/insertPrsnlPortletCreate.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// Two id strings and one nested object are pulled out of the body; an absent key yields
		// null, and a non-string value makes the cast throw before the service is called.
		String insPrnslIds = (String) requestMap.get("insPrnslIds");
		String delPrnslIds = (String) requestMap.get("delPrnslIds");
		// Jackson turns a nested JSON object into a LinkedHashMap by default, so this raw cast
		// matches an object value; if prsnlPortletCreateVO is an array or a scalar, the cast
		// throws ClassCastException.
		LinkedHashMap<String, Object> inMap =  (LinkedHashMap) requestMap.get("prsnlPortletCreateVO");
		
		// The service receives the two id strings and the nested map as separate arguments, so no
		// other key in requestMap reaches it.
		int iResult = prsnlPortletCreateManageService.insertPrsnlPortletCreate(insPrnslIds, delPrnslIds, inMap);
		
		resBody.put("iResult", iResult);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/insertPrsnlPortletCreate.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	/*****************************************************************************
	 * 개인포탈정보관리 개인포탈조회(inqirePrsnlPortletCreate.do)
	 * 
	 * 개인 포탈에 화면 구성 정보를 상세 조회한다
	 *****************************************************************************/
	@RequestMapping("/sys/inqirePrsnlPortletCreate.do")
	public @ResponseBody ResponseEntity<ResultData> inqirePrsnlPortletCreate(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/inqirePrsnlPortletCreate.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// The service map is nested whole under resultMap instead of being split into separate
		// keys as in the list handlers.
		Map<String, Object> resultMap = prsnlPortletCreateManageService.selectPrsnlPortletCreate(requestMap);
		
		resBody.put("resultMap", resultMap);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/inqirePrsnlPortletCreate.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	
	/*****************************************************************************
	 * 개인포탈정보관리 개인포탈화면 수정(updatePrsnlPortletCreate.do)
	 * 개인포탈 등록 화면 정보를 변경한다
	 *****************************************************************************/
	@RequestMapping("/sys/updatePrsnlPortletCreate.do")
	public @ResponseBody ResponseEntity<ResultData> updatePrsnlPortletCreate(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/updatePrsnlPortletCreate.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// The whole body goes to the service, and its integer result is returned unchecked as
		// iResult.
		int iResult = prsnlPortletCreateManageService.updatePrsnlPortletCreate(requestMap);
		resBody.put("iResult", iResult);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/updatePrsnlPortletCreate.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	/*****************************************************************************
	 * 개인포탈화면 포틀릿 순서 정보를 변경한다
	 *****************************************************************************/
	@RequestMapping("/sys/updatePrsnlPortletCreateOrdr.do")
	public @ResponseBody ResponseEntity<ResultData> updatePrsnlPortletCreateOrdr(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/updatePrsnlPortletCreateOrdr.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// Any positive count, e.g. 3 rows, becomes changed=true, while 0 or a negative value
		// becomes changed=false, so the client never sees the count itself.
		int iResult = prsnlPortletCreateManageService.updatePrsnlPortletCreateOrdr(requestMap);
		if(iResult > 0) resBody.put("changed", true);
		else            resBody.put("changed", false);
		
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/updatePrsnlPortletCreateOrdr.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	
	
	/*****************************************************************************
	 * 개인포탈정보관리 개인포탈화면 삭제(deletePrsnlPortletCreate.do)
	 * 개인포탈 등록 화면 정보를 삭제한다
	 *****************************************************************************/
	@RequestMapping("/sys/deletePrsnlPortletCreate.do")
	public @ResponseBody ResponseEntity<ResultData> deletePrsnlPortletCreate(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/deletePrsnlPortletCreate.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// Unlike the order handler, this returns the raw count as iResult, so clients compare it
		// with zero themselves.
		int iResult = prsnlPortletCreateManageService.deletePrsnlPortletCreate(requestMap);
		resBody.put("iResult", iResult);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/deletePrsnlPortletCreate.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		// Exceptions from the service leave through throws Exception, so resBody is returned only
		// after the delete call completes.
		return ResultData.ok(resBody);
	}
	
}
