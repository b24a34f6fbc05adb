/*
 * Serves JSON endpoints that list department author mappings, search departments, and bulk-save or
 * bulk-delete author codes per uniqId. The list and search handlers return a result list together
 * with a total count from the same input map. The save and delete handlers take
 * semicolon-separated strings, split them, and make one service call per element, adding up the
 * returned ints into success counters. No state is shared between requests beyond the injected
 * services.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.CmmUseService;
import com.solvirel.itmsapi.sys.service.AuthorManageService;
import com.solvirel.itmsapi.sys.service.DeptAuthorService;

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
 * 부서권한을 관리하는 컨트롤러 클래스
 */
@Slf4j
@RestController
public class DeptAuthorController {
	
	@Autowired
	DeptAuthorService deptAuthorService;
	
	@Autowired
	AuthorManageService authorManageService;
	
	@Autowired
	CmmUseService cmmUseService;
	
	
	@ResponseBody
	@RequestMapping("/sys/DeptAuthorList.do")
	public ResponseEntity<ResultData> selectDeptAuthorList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/DeptAuthorList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();		
		
		/* 02. biz process */ 	
	 	LinkedHashMap<String, Object> deptAuthorVO = (LinkedHashMap) requestMap.get("deptAuthorVO");
	 	// Both values are nested JSON objects cast unchecked to maps. The department list and the
	 	// full author list each get their own criteria.
	 	LinkedHashMap<String, Object> authorManageVO = (LinkedHashMap) requestMap.get("authorManageVO");
	 	
	 	// The department list and its count read the same deptAuthorVO, so totCnt follows the same
	 	// criteria as resultListDept.
	 	List<LinkedHashMap<String, Object>> resultListDept = deptAuthorService.selectDeptAuthorList(deptAuthorVO);
        int totCnt = deptAuthorService.selectDeptAuthorListTotCnt(deptAuthorVO);

        // The full author list is returned alongside the department rows, so a client can offer
        // every author code next to each row.
        List<LinkedHashMap<String, Object>> resultListAll = authorManageService.selectAuthorAllList(authorManageVO);
        
		/* 03. make responseBody */
        resBody.put("resultListDept", resultListDept);
        resBody.put("resultListAll", resultListAll);
        resBody.put("totCnt", totCnt);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/DeptAuthorList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}	
	
	@ResponseBody
	@RequestMapping("/sys/DeptSearchList.do")
	public ResponseEntity<ResultData> selectDeptSearchList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/DeptSearchList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();		
		
		/* 02. biz process */ 	
	 	List<LinkedHashMap<String, Object>> resultList = deptAuthorService.selectDeptList(requestMap);
        // The count uses the same body as the list, so both see the same search keys.
        int totCnt = deptAuthorService.selectDeptListTotCnt(requestMap);
        
 		/* 03. make responseBody */
        resBody.put("resultList", resultList);
        resBody.put("totCnt", totCnt);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/DeptSearchList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}	
	
	@ResponseBody
	@RequestMapping("/sys/DeptAuthorInsert.do")
	public ResponseEntity<ResultData> insertDeptAuthor(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/DeptAuthorInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();		
		
		/* 02. biz process */ 	
		String userIds = (String)requestMap.get("userIds");
		String authorCodes = (String)requestMap.get("authorCodes");
		// The three strings are parallel lists. Element i of each describes one row, and all three
		// must be present or split throws NullPointerException.
		String regYns = (String)requestMap.get("regYns");
 		
		// split drops trailing empty strings, so "A;B;" gives two ids. An empty string still gives
		// one element "", which runs the loop once with uniqId "".
		String strUserIds[] = userIds.split(";");
		String strAuthorCodes[] = authorCodes.split(";");
		String strRegYns[] = regYns.split(";");
		
		int iInSucc = 0;
		int iUpSucc = 0;
		
		// The loop length comes from userIds only. If authorCodes or regYns split into fewer
		// elements, indexing them throws ArrayIndexOutOfBoundsException. For userIds "A;B",
		// authorCodes "R1;R2" and regYns "N;Y", A gets R1 inserted and B gets R2 updated.
		for(int i = 0; i < strUserIds.length; i++) {
		    LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
 			
		    inMap.put("uniqId", strUserIds[i]); 
		    inMap.put("authorCode", strAuthorCodes[i]); 
		    
		    // Only the exact flag "N" inserts. Any other value, including "Y" or "", goes to the
		    // update call.
		    if(strRegYns[i].equals("N")) {
		    	iInSucc += deptAuthorService.insertDeptAuthor(inMap); 
		    }else {
		    	iUpSucc += deptAuthorService.updateDeptAuthor(inMap);
		    }
		}
		
		/* 03. make responseBody */
		resBody.put("iInSucc", iInSucc);
		// Both counters are sums of the service return values, not counts of rows attempted.
		resBody.put("iUpSucc", iUpSucc);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/DeptAuthorInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}	

	@ResponseBody
	@RequestMapping("/sys/DeptAuthorDelete.do")
	public ResponseEntity<ResultData> deleteDeptAuthor(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request,  HttpServletResponse response) throws Exception {
		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/DeptAuthorDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* context   */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();		
		
		/* 02. biz process */ 	
		String userIds = (String)requestMap.get("userIds");
 		
		// The same split rules apply here: a trailing ";" adds no element, and an empty string
		// yields one empty uniqId.
		String strUserIds[] = userIds.split(";");
		
		int iDeSucc = 0;
		
		for(int i = 0; i < strUserIds.length; i++) {
		    LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
 			
		    inMap.put("uniqId", strUserIds[i]); 
		    
		    // Each id gets its own delete call. The calls run one by one with no rollback shown
		    // here, so earlier deletes remain if a later call throws.
		    iDeSucc += deptAuthorService.deleteDeptAuthor(inMap); 
		}
		
		/* 03. make responseBody */
		resBody.put("iDeSucc", iDeSucc);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/DeptAuthorDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		/* 04. send responseBody */
		return ResultData.ok(resBody);
	}	
}
