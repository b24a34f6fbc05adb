/*
 * Exposes three lookups for the signed-in user: their incidents, the reports they wrote, and their
 * pending approval and report items. Each handler logs the request and reads the access token. It
 * writes the token's user id into the JSON body map as inUserSeq, passes that map to the matching
 * HomeService query, and returns the resulting list under resultList through ResultData.ok. The
 * handlers share no state beyond the injected HomeService.
 */
package com.solvirel.itmsapi.srm.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.domain.TokenInfo;
import com.solvirel.itmsapi.srm.service.HomeService;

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
public class HomeController {
	
	@Autowired
	HomeService homeService;	

	/**
	 * 나의 신고현황 조회
	 * 
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return 
	 * @throws Exception
	 */
    @ResponseBody
    @RequestMapping("/srm/getMyIncidents.do")
	public ResponseEntity<ResultData> getMyIncidents(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The mappings name no HTTP method, so each path answers any method. @RequestBody requires
		// a JSON body, which is bound into requestMap.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getMyIncidents.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// AccessToken정보 추출
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		log.info("tokenInfo [{}]", tokenInfo.toString());
		log.info("tokenInfo [{}]", tokenInfo.getAuthorities());

		// put overwrites any inUserSeq the client sent, so the query always gets the caller's
		// token id rather than a value from the body.
		requestMap.put("inUserSeq", tokenInfo.getStrESNTL_ID());
        List<LinkedHashMap<String, Object>> resultList = homeService.getMyIncidents(requestMap);		

		// The response body holds only this one key; other request fields are not echoed back.
		resBody.put("resultList", resultList);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getMyIncidents.do >>>>>>>>>>>>>>>>>>>>>>>>>");	
        // ResultData.ok wraps resBody into the ResponseEntity the client receives.
        return ResultData.ok(resBody);
	}
    

	/**
	 * 내가 작성한 보고서 조회
	 * 
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return 
	 * @throws Exception
	 */
    @ResponseBody
    @RequestMapping("/srm/getMyReports.do")
	public ResponseEntity<ResultData> getMyReports(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getMyReports.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// AccessToken정보 추출
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		log.info("tokenInfo [{}]", tokenInfo.toString());
		log.info("tokenInfo [{}]", tokenInfo.getAuthorities());

		// As in getMyIncidents, the token id replaces any client-supplied inUserSeq before
		// getMyReports runs.
		requestMap.put("inUserSeq", tokenInfo.getStrESNTL_ID());
        List<LinkedHashMap<String, Object>> resultList = homeService.getMyReports(requestMap);		

		resBody.put("resultList", resultList);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getMyReports.do >>>>>>>>>>>>>>>>>>>>>>>>>");	
        return ResultData.ok(resBody);
	}
    

	/**
	 * 결재/신고함 확인
	 * 
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return 
	 * @throws Exception
	 */
    @ResponseBody
    @RequestMapping("/srm/getMyTodo.do")
	public ResponseEntity<ResultData> getMyTodo(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getMyTodo.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// AccessToken정보 추출
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		log.info("tokenInfo [{}]", tokenInfo.toString());
		log.info("tokenInfo [{}]", tokenInfo.getAuthorities());

		// The same rule applies here: HomeService.getMyTodo receives the token's user id under
		// inUserSeq, never a value the client supplied for that key.
		requestMap.put("inUserSeq", tokenInfo.getStrESNTL_ID());
        List<LinkedHashMap<String, Object>> resultList = homeService.getMyTodo(requestMap);		

		resBody.put("resultList", resultList);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getMyTodo.do >>>>>>>>>>>>>>>>>>>>>>>>>");	
        return ResultData.ok(resBody);
	}
    

}
