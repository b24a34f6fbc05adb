/*
 * Serves three endpoints that control which author code each user account holds: a list query
 * returning group rows, their total count and the full linked author list; a batch assign that
 * inserts or updates one row per account; and a batch remove. Each handler takes the JSON body as
 * a LinkedHashMap and hands its values to the injected services. It then collects the results into
 * a LinkedHashMap and wraps it with ResultData.ok. Batch inputs arrive as ';'-separated strings
 * that are split and walked by position. No state is kept between requests beyond the injected
 * services.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.CmmUseService;
import com.solvirel.itmsapi.sys.service.AuthorGroupService;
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
public class AuthorGroupController {
	/**
	 * Supplies the group list, its count and the per-account insert, update and delete calls,
	 * while authorManageService below only feeds the linked author list.
	 */
	@Autowired AuthorGroupService	authorGroupService;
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
	@RequestMapping(value="/sys/AuthorGroupList.do")
	public ResponseEntity<ResultData> selectAuthorGroupList(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorGroupList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody 						= new LinkedHashMap<String, Object>(); 	// 리턴 맵
		// These empty lists are replaced by the service results, so the response carries whatever
		// the services return.
		List<LinkedHashMap<String, Object>> resultListGroup 		= new ArrayList<>(); 					// 권한목록 조회 리턴 List
		List<LinkedHashMap<String, Object>> resultListAll 			= new ArrayList<>(); 					// 연결된 권한 조회 리턴 List
		LinkedHashMap<String, Object> authorGroupVO 				= new LinkedHashMap<String, Object>();	// 권한 목록 조회 VO
		LinkedHashMap<String, Object> authorManageVO 				= new LinkedHashMap<String, Object>(); 	// 연결된 권한 조회 VO
		// 0-1. 변수 할당
		int totCnt = 0;	
		// 0-2. Vo에 입력값 할당
		authorGroupVO     	= (LinkedHashMap<String, Object>) requestMap.get("authorGroupVO");
		// Both criteria maps come from nested JSON objects under these keys. A missing key gives
		// null, which is passed on to the services unchanged, and a value that is not a JSON
		// object fails the cast with ClassCastException.
		authorManageVO     	= (LinkedHashMap<String, Object>) requestMap.get("authorManageVO");
		// 1. 권한목록 조회
		resultListGroup = authorGroupService.selectAuthorGroupList(authorGroupVO);
		// 2. 권한목록 전체 건수 조회
		totCnt 	   	 	= authorGroupService.selectAuthorGroupListTotCnt(authorGroupVO);
		// 3. 연결된 권한 조회
		resultListAll = authorManageService.selectAuthorAllList(authorManageVO);
		// 4. 리턴값 확인
		resBody.put("resultListGroup"  	, resultListGroup);
		resBody.put("resultListAll"  	, resultListAll);
		// totCnt comes from its own count query over the same authorGroupVO criteria, not from the
		// size of resultListGroup.
		resBody.put("totCnt"  			, totCnt);
		// 5. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorGroupList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	/**
	 * 권한 추가
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/AuthorGroupInsert.do")
	public ResponseEntity<ResultData> insertAuthorGroup(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n"); log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorGroupInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>(); // 리턴 맵
		// 0. 변수 할당
		int iInSucc = 0;
		int iUpSucc = 0;
		// All four values are required: a missing key leaves null, and the split below throws
		// NullPointerException before any row is written.
		String userIds      	= (String) requestMap.get("userIds"); 			// 계정(구분자 포함)
		String authorCodes		= (String) requestMap.get("authorCodes"); 		// 권한(구분자 포함)		
		String regYns      		= (String) requestMap.get("regYns");			// 추가전 등록여부(구분자 포함)
		String mberTyCodes      = (String) requestMap.get("mberTyCodes");		// 사용자유형코드(구분자 포함)
		// 0-1. 변수 분리(구분자 = ';')
		String[] strUserIds 	= userIds.split(";");
		// The arrays are read by the index of strUserIds, so each must have at least as many
		// entries. split also drops trailing empty fields (regYns "N;" yields one entry), and a
		// shorter array throws ArrayIndexOutOfBoundsException partway through the loop, after
		// earlier rows were already sent to the service.
		String[] strAuthorCodes = authorCodes.split(";");
		String[] strRegYns 		= regYns.split(";");
		String[] strMberTyCodes = mberTyCodes.split(";");		
		// 1. 권한 추가
		for(int i = 0; i < strUserIds.length; i++) {
			LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
			inMap.put("uniqId", strUserIds[i]);
			inMap.put("authorCode", strAuthorCodes[i]);	
			inMap.put("mberTyCode", strMberTyCodes[i]);				
			// Only the exact string "N" inserts, and any other flag, such as "Y" or lower-case
			// "n", updates. Example: userIds "u1;u2", authorCodes "A;B", mberTyCodes "T;T", regYns
			// "N;Y" inserts u1 with A and updates u2 with B, giving iInSucc 1 and iUpSucc 1 when
			// each call returns 1.
			if(strRegYns[i].equals("N")) {
				iInSucc = iInSucc + authorGroupService.insertAuthorGroup(inMap);
			} else{
				iUpSucc = iUpSucc + authorGroupService.updateAuthorGroup(inMap);		
			}
		}
		// 4. 리턴값 확인
		resBody.put("iInSucc"  		, iInSucc);		
		// Both totals are sums of the service return values, not the number of accounts sent.
		resBody.put("iUpSucc"  		, iUpSucc);
		// 5. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorGroupInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}	
	
	/**
	 * 권한 삭제
	 * 	@param requestMap
	 * 	@param request
	 * 	@param response
	 * 	@return
	 * 	@throws Exception
	 */
	@ResponseBody
	@RequestMapping(value="/sys/AuthorGroupDelete.do")
	public ResponseEntity<ResultData> deleteAuthorGroup(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n"); log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/AuthorGroupDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		// 초기화
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>(); // 리턴 맵
		// 0. 변수 할당
		int iDeSucc = 0;
		// Required: a missing key leaves null and the split below throws NullPointerException.
		String userIds      	= (String) requestMap.get("userIds"); 			// 계정(구분자 포함)
		// 0-1. 변수 분리(구분자 = ';')
		String[] strUserIds 	= userIds.split(";");
		// 1. 권한 삭제
		for(int i = 0; i < strUserIds.length; i++) {
			LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
			inMap.put("uniqId", strUserIds[i]);
			// Each id gets its own service call with only uniqId set in the map, and iDeSucc sums
			// the returned counts; for example, "u1;u2" makes two calls.
			iDeSucc = iDeSucc + authorGroupService.deleteAuthorGroup(inMap);
		}
		// 4. 리턴값 확인
		resBody.put("iDeSucc"  		, iDeSucc);		
		// 5. 결과 
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/AuthorGroupDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}	
	
	
		
}
