/*
 * Serves the links between author codes and roles: a list with total count, creation and deletion.
 * Each handler passes the whole request body to AuthorRoleManageService. The list handler packs
 * rows and count into a LinkedHashMap, while create and delete return an empty map wrapped by
 * ResultData.ok.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.CmmUseService;
import com.solvirel.itmsapi.sys.service.AuthorRoleManageService;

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

@Slf4j
@RestController
public class AuthorRoleController {
	/**
	 * Holds the list, count, insert and delete operations, and the handlers add no logic of their
	 * own.
	 */
	@Autowired AuthorRoleManageService 	authorRoleManageService;	
	@Autowired CmmUseService 			cmmUseService;	

	/**
	 *  권한과 역할 관계 조회
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/AuthorRoleList.do")
	public ResponseEntity<ResultData> selectAuthorRoleList(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n"); log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorRoleList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 				= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// Placeholder list, replaced by the service result.
		List<LinkedHashMap<String, Object>> resultList 		= new ArrayList<>(); 					// 권한과 역할 관계 조회 리턴 List
		// List and count get the same map, so the count follows the list's conditions but is taken
		// from its own query.
		int totCnt = 0;			
		// 1. 권한과 역할 관계 조회
		resultList = authorRoleManageService.selectAuthorRoleList(requestMap);
		// 2. 전체 건수 조회 
		totCnt = authorRoleManageService.selectAuthorRoleListTotCnt(requestMap);
		// 3. 리턴 값 전달
		resBody.put("resultList"  		, resultList);			
		resBody.put("totCnt"  			, totCnt);
		// 4. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorRoleList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	/**
	 * 	권한과 역할 생성
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@RequestMapping(value = "/sys/insertAuthorRole.do")
	@ResponseBody
	public ResponseEntity<ResultData> insertAuthorRole(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n"); log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/insertAuthorRole.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 			= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// 1. 등록
		authorRoleManageService.insertAuthorRole(requestMap);
		// 2. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/insertAuthorRole.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		// The insert result is not captured, so the client receives the empty resBody, and an
		// exception thrown out of the service is the only sign of failure this handler gives.
		return ResultData.ok(resBody);
	}
	/**
	 * 	권한과 역할 삭제
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@RequestMapping(value = "/sys/deleteAuthorRole.do")
	@ResponseBody
	public ResponseEntity<ResultData> deleteAuthorRole(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n"); log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/deleteAuthorRole.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 			= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// 1. 삭제
		authorRoleManageService.deleteAuthorRole(requestMap);
		// 2. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/deleteAuthorRole.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		// As with insert, the delete result is discarded and the response body is always the empty
		// map.
		return ResultData.ok(resBody);
	}			
}
