/*
 * Exposes personal portlet management as JSON endpoints. Each handler logs the request, passes the
 * body map (or one value from it) to PrsnlPortletManageService, copies the service result into an
 * ordered response map and wraps it with ResultData.ok. Write handlers report the service's int
 * result under iResult, while the reads return either a list with its count or one detail map. The
 * injected service is the only shared state, and no handler needs another to run first.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.PrsnlPortletManageService;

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
 * 개인 포틀릿 목록 관련 컨트롤러
 */
@Slf4j
@Controller
public class PrsnlPortletManageController {

	/**
	 * Spring injects this field. It is the only state the handlers share, so concurrent requests
	 * reach the same service bean.
	 */
	@Autowired
	PrsnlPortletManageService prsnlPortletManageService;

	/**
	 * 포틀릿 사용 목록 조회
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/sys/selectPortletManageList.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectPortletManageList(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Five blank lines and the opening banner mark the start of this request in the log. The
		// closing banner marks its end. An exception from the service propagates before the
		// closing banner is written, so a missing closing banner points to a failed call.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/selectPortletManageList.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		// requestMap is not null here, because @RequestBody is required by default and Spring
		// rejects a missing body before this method runs. An empty JSON object gives an empty map.
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		// LinkedHashMap keeps insertion order, so resultList is serialized ahead of resultCnt in
		// the JSON reply.
		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();

		Map<String, Object> resultMap = prsnlPortletManageService.selectPrsnlPortletList(requestMap);
		// The service returns the rows and the count together in one map. The keys read here must
		// match the keys the service sets.
		List<Map<String, Object>> resultList = (List<Map<String, Object>>) resultMap.get("resultList");
		// resultCnt must be stored as an Integer, because the cast to int unboxes it. A missing
		// key throws NullPointerException, and a Long throws ClassCastException.
		int resultCnt = (int) resultMap.get("resultCnt");

		resBody.put("resultList", resultList);
		resBody.put("resultCnt", resultCnt);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/selectPortletManageList.do");

		return ResultData.ok(resBody);
	}
	 
	 /**
	  * 포틀릿 사용 팝업 저장
	  * @param requestMap
	  * @param request
	  * @param response
	  * @return
	  * @throws Exception
	  */
	@RequestMapping("/sys/insertPrsnlPortlet.do")
	@ResponseBody
	public ResponseEntity<ResultData> insertPrsnlPortlet(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/insertPrsnlPortlet.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();
		// The service's int is passed through unchanged. This controller does not check it, so a
		// result of 0 still goes out through ResultData.ok.
		int iResult = prsnlPortletManageService.insertPrsnlPortlet(requestMap);

		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", 	"/sys/insertPrsnlPortlet.do");

		return ResultData.ok(resBody);
	}
	 
	 

	/**
	 * 포틀릿 사용 상세 조회
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/sys/inqirePrsnlPortlet.do")
	@ResponseBody
	public ResponseEntity<ResultData> inqirePrsnlPortlet(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/inqirePrsnlPortlet.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();

		// The detail map is nested whole under resultMap rather than being merged into the top
		// level of the body.
		Map<String, Object> resultMap = prsnlPortletManageService.selectPrsnlPortlet(requestMap);

		resBody.put("resultMap", resultMap);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/inqirePrsnlPortlet.do");

		return ResultData.ok(resBody);
	}

	/**
	 * 포틀릿 사용 목록 저장(사용,순서)
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/sys/updatePrsnlPortlet.do")
	@ResponseBody
	public ResponseEntity<ResultData> updatePrsnlPortlet(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/updatePrsnlPortlet.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();
		// The whole request map goes to the service, which picks out its own keys. The
		// multi-delete below forwards only one string.
		int iResult = prsnlPortletManageService.updatePrsnlPortlet(requestMap);

		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", 	"/sys/updatePrsnlPortlet.do");

		return ResultData.ok(resBody);
	}

	/**
	 * 포틀릿 사용 목록 삭제(단건)
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/sys/deletePrsnlPortlet.do")
	@ResponseBody
	public ResponseEntity<ResultData> deletePrsnlPortlet(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/deletePrsnlPortlet.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();


		int iResult = prsnlPortletManageService.deletePrsnlPortlet(requestMap);

		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", 	"/sys/deletePrsnlPortlet.do");

		return ResultData.ok(resBody);
	}

	/**
	 * 포틀릿 사용 목록 삭제(복수건)
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/sys/deletePrsnlPortletMulti.do")
	@ResponseBody
	public ResponseEntity<ResultData> deletePrsnlPortletMulti(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/deletePrsnlPortletMulti.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();

		// Only checkedPrsnlIdForDel is forwarded. It must arrive as a JSON string, because a JSON
		// array would deserialize as a List and fail this cast with ClassCastException. If the key
		// is absent, null is passed to the service.
		String checkedPrsnlIdForDel = (String) requestMap.get("checkedPrsnlIdForDel");

		int iResult = prsnlPortletManageService.deletePrsnlPortletMulti(checkedPrsnlIdForDel);

		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", 	"/sys/deletePrsnlPortletMulti.do");

		return ResultData.ok(resBody);
	}

}
