/*
 * Answers /cmm/selectUserListPopup.do by running two UserSearchService queries with the same
 * request map, one for the rows and one for the total count, and returning both in a ResultData
 * body.
 */
package com.solvirel.itmsapi.cmm.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.UserSearchService;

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
 * 공용사용자 목록조회 Controller Class
 */
@Slf4j
@RestController
public class UserSearchController {
	
	@Autowired
    UserSearchService userSearchService;
	
	/**
	 * 사용자 목록 리스트
	 * @param requestMap
	 */
	@ResponseBody
	@RequestMapping("/cmm/selectUserListPopup.do")
	public ResponseEntity<ResultData> selectUserListPopup(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/selectUserListPopup.do <<<<<<<<<<<<<<<<<<<<<<<<<");
	    log.info("getRequestURI       [{}]", request.getRequestURI());
	    log.info("입력값 확인 requestMap [{}]", requestMap.toString());
	    
	    LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
	    
	    // The rows and the count come from two separate calls with the same unchanged map, so
	    // totCnt is whatever the count query returns and need not equal the size of resultList.
	    List<LinkedHashMap<String, Object>> resultList = userSearchService.selectUserList(requestMap);
    	
		int totCnt = userSearchService.selectUserListCnt(requestMap);
		
		resBody.put("resultList", resultList);
		// Both values go into one body, so the client reads the rows and the total from a single
		// response.
		resBody.put("totCnt", totCnt);
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/selectUserListPopup.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}	
	
}
