/*
 * Serves two JSON endpoints for the main screen. One builds the header and left menus for the
 * caller identified by the access token, and the other returns posts from board BBSA02. Both read
 * the request body as a map, collect results into an ordered response map and wrap it with
 * ResultData.ok. The menu lookup depends on CommonUtil.getAccessTokenInfo yielding a TokenInfo
 * whose uniqId keys both menu queries.
 */
package com.solvirel.baseapi.main.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.domain.TokenInfo;
import com.solvirel.baseapi.main.service.MainMenuManageService;
import com.solvirel.itmsapi.bbs.service.BBSAdminManageService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
public class MainController {

	@Autowired
	MainMenuManageService menuManageService;
	
	@Autowired
	private BBSAdminManageService bbsMngService;


	@RequestMapping("/main/EgovHeader.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectHeader(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception  {
		log.info("\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /main/EgovHeader.do1 <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// The caller's identity comes from the request itself, not from the body. tokenInfo is
		// dereferenced on the next line, so this handler needs that call to return a non-null
		// value.
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		log.info("tokenInfo [{}]", tokenInfo.toString());

		// These empty lists are replaced by the service results below, so only the returned lists
		// reach the response.
		List<LinkedHashMap<String, Object>> listHeadMenu = new ArrayList<LinkedHashMap<String, Object>>();
		List<LinkedHashMap<String, Object>> listHeadLeft = new ArrayList<LinkedHashMap<String, Object>>();
		
		listHeadMenu = menuManageService.selectMainMenuHead(tokenInfo.getUniqId());
		listHeadLeft = menuManageService.selectMainMenuLeft(tokenInfo.getUniqId());
		
		// Header menus go under list_headmenu and left menus under list_menulist, and clients read
		// these keys.
		resBody.put("list_headmenu", listHeadMenu);
		resBody.put("list_menulist", listHeadLeft);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /main/EgovHeader.do1 >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

	@RequestMapping("/main/mainPage.do")
	@ResponseBody
	public ResponseEntity<ResultData> getMgtMainPage(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception  {
		log.info("\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /main/mainPage.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// 메인 게시판(BBSA02) 게시물 리스트를 조회하여 리턴함
		Map<String, Object> outMap = bbsMngService.selectBoardArticles(requestMap, "BBSA02");
		
		// Only resultList and resultCnt are copied from the service's map; any other entries it
		// returns are dropped from the response.
		resBody.put("resultList", outMap.get("resultList"));
		resBody.put("resultCnt", outMap.get("resultCnt"));
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /main/mainPage.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	

}
