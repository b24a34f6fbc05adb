/*
 * Serves the JSON endpoints that list, show, register, update and delete detail code records. Each
 * handler takes the request body as a map, calls the injected services, puts their results under
 * fixed keys in a new map and returns it through ResultData.ok. The register-view and register
 * handlers also read classification code lists, and the code list for the chosen class code, so
 * one response can carry everything needed to redisplay an entry form. Register and update choose
 * their path from the client-sent bindErr and codeId strings rather than from checks made here.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.CmmnClCodeManageService;
import com.solvirel.itmsapi.sys.service.CmmnCodeManageService;
import com.solvirel.itmsapi.sys.service.CmmnDetailCodeManageService;

import java.util.ArrayList;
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
 * 공통코드를 관리하는 컨트롤러 클래스
 */
@Slf4j
@RestController
public class CcmCmmnDetailCodeManageController {

	@Autowired
	CmmnDetailCodeManageService cmmnDetailCodeManageService;
	
	@Autowired
	CmmnClCodeManageService cmmnClCodeManageService;
	
	@Autowired
	CmmnCodeManageService cmmnCodeManageService;
	
	/**
	 * Returns one page of records plus the total count under the same search input.
	 */
	@ResponseBody
	@RequestMapping("/sys/SelectCcmCmmnDetailCodeList.do")
	public ResponseEntity<ResultData> selectCmmnDetailCodeList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
	
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/SelectCcmCmmnDetailCodeList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		// The whole request body is written to the info log through toString, so every field the
		// client sends appears there.
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();		
		
		/* 02. biz process */ 	
		List<LinkedHashMap<String, Object>> resultList = cmmnDetailCodeManageService.selectCmmnDetailCodeList(requestMap);
		// The list call and the count call get the same map, so any search keys in it reach both
		// queries and totCnt matches the same criteria as resultList.
		int totCnt = cmmnDetailCodeManageService.selectCmmnDetailCodeListTotCnt(requestMap);
		
		/* 03. make responseBody */
		resBody.put("resultList", resultList);
		resBody.put("totCnt", totCnt);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/SelectCcmCmmnDetailCodeList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}

	@ResponseBody
	@RequestMapping("/sys/RegistCcmCmmnDetailCodeView.do")
	public ResponseEntity<ResultData> insertCmmnDetailCodeView(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/RegistCcmCmmnDetailCodeView.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		/* 02. biz process */
		LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
        // firstIndex 0 with recordCountPerPage 999999 asks for rows from the first one onward, up
        // to 999,999 rows, in one call.
        inMap.put("firstIndex", 0);
        inMap.put("recordCountPerPage", 999999);
        
        List<LinkedHashMap<String, Object>> CmmnClCodeList = cmmnClCodeManageService.selectCmmnClCodeList(inMap);
        // This stays null when clCode is an empty string, and the response then carries
        // CmmnCodeList as null.
        List<LinkedHashMap<String, Object>> CmmnCodeList = null;
        // clCode must be present in the body: if it is missing, get returns null and the equals
        // call throws NullPointerException.
        if (!(requestMap.get("clCode").equals(""))) {
        	
        	// A fresh map is built so the searchCondition and searchKeyword keys go only to the
        	// code list query and not into the map already handed to the class list query.
        	inMap = new LinkedHashMap<String, Object>();
        	inMap.put("recordCountPerPage", 999999);
            inMap.put("firstIndex", 0);
            // The condition name "clCode" is paired with the requested value as the keyword. For
            // clCode "A01", only that keyword is passed to selectCmmnCodeList.
            inMap.put("searchCondition", "clCode");
            inMap.put("searchKeyword", requestMap.get("clCode"));
        	
        	CmmnCodeList = cmmnCodeManageService.selectCmmnCodeList(inMap);
        }
        
		/* 03. make responseBody */
        resBody.put("CmmnClCodeList",CmmnClCodeList);
        resBody.put("CmmnCodeList" ,CmmnCodeList);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/RegistCcmCmmnDetailCodeView.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}
	
	@ResponseBody
	@RequestMapping("/sys/SelectCcmCmmnDetailCodeDetail.do")
	public ResponseEntity<ResultData> selectCmmnDetailCodeDetail(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/SelectCcmCmmnDetailCodeDetail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		/* 02. biz process */
		LinkedHashMap<String, Object> resultMap = cmmnDetailCodeManageService.selectCmmnDetailCodeDetail(requestMap);
		
		/* 03. make responseBody */
		resBody.put("resultMap",resultMap);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/SelectCcmCmmnDetailCodeDetail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}
	
	/**
	 * Performs the same lookup as the detail handler, so both URLs return the same resultMap for
	 * the same body.
	 */
	@ResponseBody
	@RequestMapping("/sys/UpdateCcmCmmnDetailCodeView.do")
	public ResponseEntity<ResultData> updateCmmnDetailCodeView(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UpdateCcmCmmnDetailCodeView.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		/* 02. biz process */
		LinkedHashMap<String, Object> resultMap = cmmnDetailCodeManageService.selectCmmnDetailCodeDetail(requestMap);
		
		/* 03. make responseBody */
		resBody.put("resultMap",resultMap);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UpdateCcmCmmnDetailCodeView.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}
	
	
	@ResponseBody
	@RequestMapping("/sys/RegistCcmCmmnDetailCode.do")
	public ResponseEntity<ResultData> insertCmmnDetailCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/RegistCcmCmmnDetailCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// The empty string means "no message". It is replaced only when a duplicate is found.
		String strReturnMsgCode = "";
		List<LinkedHashMap<String, Object>> CmmnClCodeList = new ArrayList<LinkedHashMap<String, Object>>();
		
		// Stays 0 unless an insert runs, in which case it holds the int the insert returns.
		int iResult = 0;
		
		/* 02. biz process */
		String bindErr = (String)requestMap.get("bindErr");
		// These are unchecked casts of nested JSON objects, which the JSON binding delivers as
		// LinkedHashMap. A body that sends a scalar here throws ClassCastException.
		LinkedHashMap<String, Object> searchClCodeVO = (LinkedHashMap) requestMap.get("searchClCodeVO");
		LinkedHashMap<String, Object> cmmnDetailCodeVO = (LinkedHashMap) requestMap.get("cmmnDetailCodeVO");
		
		// bindErr is checked before anything else. A missing bindErr throws NullPointerException.
		// A non-empty one skips the insert and only reloads the class code list from
		// searchClCodeVO.
		if(!(bindErr.equals(""))){
			CmmnClCodeList = cmmnClCodeManageService.selectCmmnClCodeList(searchClCodeVO);
		}else if(!(cmmnDetailCodeVO.get("codeId").equals(""))) {
		    //코드중복체크
			LinkedHashMap<String, Object> existMap = cmmnDetailCodeManageService.selectCmmnDetailCodeDetail(cmmnDetailCodeVO);
			// A non-null detail for the same cmmnDetailCodeVO means a matching record already
			// exists. The message code is set, the class list is reloaded, and iResult stays 0.
			if(existMap != null) {
			    strReturnMsgCode = "comSymCcmCde.validate.codeCheck";
				CmmnClCodeList = cmmnClCodeManageService.selectCmmnClCodeList(searchClCodeVO);
			} else {
				iResult = cmmnDetailCodeManageService.insertCmmnDetailCode(cmmnDetailCodeVO);
			}
		}else {
			// An empty codeId goes straight to the insert, with no duplicate lookup.
			iResult = cmmnDetailCodeManageService.insertCmmnDetailCode(cmmnDetailCodeVO);
		}
		
		/* 03. make responseBody */
		resBody.put("CmmnClCodeList",CmmnClCodeList);
		// All three keys are always present. On the duplicate path, for example, the response
		// holds a filled CmmnClCodeList, resultMsgCode "comSymCcmCde.validate.codeCheck" and
		// iResult 0.
		resBody.put("resultMsgCode",strReturnMsgCode);
		resBody.put("iResult",iResult);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/RegistCcmCmmnDetailCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}
	
	@ResponseBody
	@RequestMapping("/sys/UpdateCcmCmmnDetailCode.do")
	public ResponseEntity<ResultData> updateCmmnDetailCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UpdateCcmCmmnDetailCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		/* 02. biz process */ 
		LinkedHashMap<String, Object> resultCmmnDetailCode = new LinkedHashMap<String, Object>();
		
		int iResult = 0;
		
		// As in the register handler, a missing bindErr makes the equals call below throw
		// NullPointerException.
		String bindErr = (String)requestMap.get("bindErr");
		LinkedHashMap<String, Object> cmmnDetailCodeVO = (LinkedHashMap) requestMap.get("cmmnDetailCodeVO");
		
		if(!(bindErr.equals(""))){
			// On the bindErr path the current record is read back and returned, and iResult stays
			// 0. On the update path resultCmmnDetailCode stays an empty map.
			resultCmmnDetailCode = cmmnDetailCodeManageService.selectCmmnDetailCodeDetail(cmmnDetailCodeVO);
		}else {
			iResult = cmmnDetailCodeManageService.updateCmmnDetailCode(cmmnDetailCodeVO);
		}
		
		/* 03. make responseBody */
		resBody.put("resultCmmnDetailCode",resultCmmnDetailCode);
		// Holds the int returned by updateCmmnDetailCode, or 0 when the update was skipped.
		resBody.put("iResult",iResult);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UpdateCcmCmmnDetailCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}
	
	/**
	 * The whole body is passed to deleteCmmnDetailCode as the delete key, and its int result is
	 * returned unchanged.
	 */
	@ResponseBody
	@RequestMapping("/sys/RemoveCcmCmmnDetailCode.do")
	public ResponseEntity<ResultData> deleteCmmnDetailCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/RemoveCcmCmmnDetailCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		/* 02. biz process */
		int iResult = cmmnDetailCodeManageService.deleteCmmnDetailCode(requestMap);
		
		/* 03. make responseBody */
		resBody.put("iResult",iResult);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/RemoveCcmCmmnDetailCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}
}
