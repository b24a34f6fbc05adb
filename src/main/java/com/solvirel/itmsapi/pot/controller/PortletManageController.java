/*
 * REST controller for the portlet screen: each endpoint logs the request URI and body, pulls the
 * fields it needs from the JSON body map, calls PortletManageService and wraps a response map with
 * ResultData.ok. The list endpoint returns rows plus a total count, the update, insert and delete
 * endpoints return an empty map, and the size endpoint returns one map. No method attribute is set
 * on the mappings, so any HTTP method reaches them.
 */
package com.solvirel.itmsapi.pot.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.pot.service.PortletManageService;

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
 * 타입명 : PortletManageController
 * 설명   : 포틀릿 Controller
 */
@Slf4j
@RestController
public class PortletManageController {

	@Autowired
	PortletManageService portletManageService;

	/**
	 *	작업화면 목록 조회
	 */
	@RequestMapping(value = "/potl/mainPortletPage.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectWebPortlet(@RequestBody LinkedHashMap<String, Object> requestMap
														, HttpServletRequest request
														, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /potl/mainPortletPage.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		// With @RequestBody required by default, a missing body is rejected before this line, so
		// requestMap is never null here.
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// The same request map feeds both the list query and the count query, so both see the same
		// filters; totCnt comes from a separate query rather than from resultList.size().
		List<LinkedHashMap<String, Object>> resultList = portletManageService.selectPortletList(requestMap);

		int cnt = portletManageService.selectPortletListCnt(requestMap);

		resBody.put("resultList", resultList);
		resBody.put("totCnt", cnt);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /potl/mainPortletPage.do >>>>>>>>>>>>>>>>>>>>>>>>>");

		return ResultData.ok(resBody);

	}

	/**
	 * 포틀릿순서수정
	 */
	@RequestMapping(value = "/potl/updatePortletSeq.do")
	@ResponseBody
	public ResponseEntity<ResultData> updatePortletSeq(@RequestBody LinkedHashMap<String, Object> requestMap
														,HttpServletRequest request
														,HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /potl/updatePortletSeq.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// Each cast needs a JSON string in the body; a number there throws ClassCastException, and
		// a missing key passes null to the service.
		String portletSeqForInsert = (String) requestMap.get("portletSeqForInsert");
		String prsnlIdForInsert = (String) requestMap.get("prsnlIdForInsert");
		String userId = (String) requestMap.get("userId");

		// Nothing from the update is returned, so the client learns of success only from the ok
		// response; any exception from the service propagates out of the handler.
		portletManageService.updatePortletSeq(portletSeqForInsert,prsnlIdForInsert,userId);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /potl/updatePortletSeq.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

	/**
	 * 사용자포틀릿저장
	 */
	@RequestMapping(value = "/potl/insertUserPortlet.do")
	@ResponseBody
	public ResponseEntity<ResultData> insertUserPortlet(@RequestBody LinkedHashMap<String, Object> requestMap
														,HttpServletRequest request
														,HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /potl/insertUserPortlet.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		// insPrnslIds is read as one string; how it is split into ids is left to the service.
		String insPrnslIds = (String) requestMap.get("insPrnslIds");
		String userId = (String) requestMap.get("userId");
		// Jackson turns a nested JSON object in a Map body into a LinkedHashMap, so this cast
		// holds when prsnlPortletCreateVO is an object; an array or string there throws
		// ClassCastException.
		LinkedHashMap<String, Object> inMap = (LinkedHashMap<String, Object>) requestMap.get("prsnlPortletCreateVO");

		portletManageService.insertUserPortlet(insPrnslIds,userId,inMap);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /potl/insertUserPortlet.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

	/**
	 * 사용자포틀릿삭제
	 */
	@RequestMapping(value = "/potl/deleteUserPortlet.do")
	@ResponseBody
	public ResponseEntity<ResultData> deleteUserPortlet(@RequestBody LinkedHashMap<String, Object> requestMap
														,HttpServletRequest request
														,HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /potl/deleteUserPortlet.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		String prsnlIdForInsert = (String) requestMap.get("prsnlIdForInsert");
		String userId = (String) requestMap.get("userId");

		// Only the personal portlet id and userId are passed; no other body field reaches the
		// delete.
		portletManageService.deleteUserPortlet(prsnlIdForInsert,userId);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /potl/deleteUserPortlet.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}


		/**
		 * 포틀릿 사이즈 조회
		 */
		@RequestMapping(value = "/potl/selectPotlSize.do")
		@ResponseBody
		public ResponseEntity<ResultData> selectPotlSize(@RequestBody LinkedHashMap<String, Object> requestMap
														   , HttpServletRequest request
														   , HttpServletResponse response) throws Exception {
			log.info("\n\n\n\n\n");
			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /potl/selectPotlSize.do <<<<<<<<<<<<<<<<<<<<<<<<<");
			log.info("getRequestURI       [{}]", request.getRequestURI());
			log.info("입력값 확인 requestMap [{}]", requestMap.toString());

			LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

			// The service returns a single map, which is stored under the key resultList, the same
			// key the list endpoint uses for its rows.
			LinkedHashMap<String, Object> resultList = portletManageService.selectPotlSize(requestMap);

			resBody.put("resultList", resultList);

			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /potl/selectPotlSize.do >>>>>>>>>>>>>>>>>>>>>>>>>");

			return ResultData.ok(resBody);

		}




}
