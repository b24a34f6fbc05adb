/*
 * Exposes the author master records over HTTP: a list with total count, a single-record lookup,
 * insert, update, a delete of the codes in authorCodes and a check on those same codes. Every
 * handler forwards the request body, or one value from it, to AuthorManageService. It then returns
 * the service result inside a LinkedHashMap wrapped by ResultData.ok. The handlers keep no state
 * of their own.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.CmmUseService;
import com.solvirel.itmsapi.sys.service.AuthorManageService;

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
public class AuthorManageController {
	
	/**
	 * Does all the reading and writing, while the handlers only route input to it and shape the
	 * response.
	 */
	@Autowired AuthorManageService 	authorManageService;	
	@Autowired CmmUseService 		cmmUseService;	

	/**
	 *  권한 목록 조회 
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/AuthorList.do")
	public ResponseEntity<ResultData> selectAuthorList(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// List and count both receive the whole request body, so they see the same search
		// conditions. totCnt comes from its own query rather than from resultList.size().
		log.info("\n\n\n\n\n");log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 						= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// Placeholder, replaced by the service result below.
		List<LinkedHashMap<String, Object>> resultList 		= new ArrayList<>(); 					// 권한 목록 조회 리턴 List
		// 0-1. 변수 할당
		int totCnt = 0;	
		// 1. 권한 목록 조회
		resultList = authorManageService.selectAuthorList(requestMap);
		// 2. 권한목록 전체 건수 조회
		totCnt 	   	 	= authorManageService.selectAuthorListTotCnt(requestMap);
		// 3. 리턴값 확인
		resBody.put("resultList"  		, resultList);		
		resBody.put("totCnt"  			, totCnt);
		// 5. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	/**
	 *  권한 정보 조회 
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/Author.do")
	public ResponseEntity<ResultData> selectAuthor(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Looks up one record using whatever keys the body holds. The result is returned under
		// authorManage, and a null result stays a null value, since LinkedHashMap accepts null.
		log.info("\n\n\n\n\n");log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/Author.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 						= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		LinkedHashMap<String, Object> resultMap 					= new LinkedHashMap<String, Object>(); // 권한 정보 조회 리턴 LinkedHashMap<>
		// 1. 권한 정보 조회
		resultMap = authorManageService.selectAuthor(requestMap);
		// 2. 리턴값 확인
		resBody.put("authorManage"  		, resultMap);	
		// 3. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/Author.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	/**
	 *  권한 저장(등록) 
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/AuthorInsert.do")
	public ResponseEntity<ResultData> insertAuthor(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The whole body goes to the insert call, and iResult is its integer result, returned to
		// the caller unchanged.
		log.info("\n\n\n\n\n");log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 						= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// 1. 권한  저장(등록) 
		int iResult = authorManageService.insertAuthor(requestMap);
		// 2. 리턴값 확인
		resBody.put("iResult"  		, iResult);		
		// 3. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}	
	
	/**
	 *  권한 저장(수정) 
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/AuthorUpdate.do")
	public ResponseEntity<ResultData> updateAuthor(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Same flow as the insert handler but calls updateAuthor, so which record changes depends
		// only on the keys in the body.
		log.info("\n\n\n\n\n");log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorUpdate.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 						= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// 1. 권한  저장(수정) 
		int iResult = authorManageService.updateAuthor(requestMap);
		// 2. 리턴값 확인
		resBody.put("iResult"  		, iResult);		
		// 3. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorUpdate.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}	
	
	/**
	 *  권한  리스트 삭제 
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/AuthorListDelete.do")
	public ResponseEntity<ResultData> AuthorListDelete(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Only authorCodes is read and passed as one string, so any splitting into separate codes
		// happens in the service. A missing key passes null, and a JSON array instead of a string
		// fails the String cast.
		log.info("\n\n\n\n\n");log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorListDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 						= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// 1. 권한  삭제
		int iResult = authorManageService.deleteAuthor((String) requestMap.get("authorCodes"));
		// 2. 리턴값 확인
		resBody.put("iResult"  		, iResult);		
		// 3. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorListDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	/**
	 *  권한 삭제여부 체크 
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/AuthorListDeleteCheck.do")
	public ResponseEntity<ResultData> AuthorListDeleteCheck(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Reads the same authorCodes value as the delete handler and returns the check's integer
		// result unchanged. The delete handler never calls this check, so running it first is up
		// to the client.
		log.info("\n\n\n\n\n");log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorListDeleteCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 						= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// 1. 권한 삭제여부 체크
		int iResult = authorManageService.deleteAuthorCheck((String) requestMap.get("authorCodes"));
		// 2. 리턴값 확인
		resBody.put("iResult"  		, iResult);		
		// 3. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorListDeleteCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
}
