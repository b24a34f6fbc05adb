/*
 * Serves the asset-category admin screens by handing each request to RestApiCallUtil.RestApiCall
 * under the same path and placing the reply into a Spring model or a JSON body. The two page
 * handlers build the category list screen and the registration popup. Both load the first-level
 * categories, and they also load a second-level list when a first-level key is known. The three
 * JSON handlers pass the posted map through unchanged and return only resultCd and resultMsg.
 * Nothing is kept between requests, and every backend call goes through the injected
 * RestApiCallUtil.
 */
package com.solvirel.itmsfront.rem.controller;

import com.solvirel.basefront.common.egov.util.EgovFileMngUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.itmsfront.rem.domain.AdminCategoryManage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/*
 * 자원 관리 : 카테고리 관련
 */
 
 @Slf4j
 @Controller
 public class AdminCategoryController {
 
 	@Resource(name = "egovMessageSource")
 	EgovMessageSource egovMessageSource;
 
 	@Resource(name = "EgovFileMngUtil")
 	private EgovFileMngUtil fileUtil;
 
 	/** EgovPropertyService */
 	@Resource(name = "propertiesService")
 	protected EgovPropertyService propertyService;
 	
 	/**
 	 * Each handler in this class makes its backend calls through this helper, passing a body map
 	 * and a path and reading keys from the map it returns.
 	 */
 	@Resource(name = "RestApiCallUtil")
 	private RestApiCallUtil restApiCallUtil;
 	
 	/**
 	 * Asset category를 검색한다.
 	 * @param adminCategoryManage
 	 * @param request
 	 * @param model
 	 * @return "uritms-tiles2/rem/AdminCategoryList"
 	 * @throws Exception	 
 	 */
 	@RequestMapping(value="/rem/searchAdminCategory.do")
 	public String searchAdminCategory(@ModelAttribute("adminCategoryManage") AdminCategoryManage adminCategoryManage,
 								   HttpServletRequest request,
 								   ModelMap model) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/searchAdminCategory.do <<<<<<<<<<<<<<<");
 		Map<String, Object> bodyMap   = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
 
 		// Every field of the bound search object becomes a map entry. The same map is then reused
 		// as the body for all three backend calls below.
 		bodyMap = ConvertUtils.convertToMapAll(adminCategoryManage);
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/searchAdminCategory.do");
 		
 		// Only the outer cast is checked at run time. A reply whose resultList is not a List
 		// throws ClassCastException here, while wrong element types surface only when the view
 		// reads them.
 		List<Map<String, Object>> resultList = (List<Map<String, Object>>)returnMap.get("resultList");
 		model.addAttribute("resultList", resultList);
 		
 		// The first-level list is loaded on every search, so the filter dropdown is filled even
 		// when no category is chosen.
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate1List.do");
 		
 		List<Map<String, Object>> resultCate1 = (List<Map<String, Object>>)returnMap.get("resultCate1");
 		model.addAttribute("resultCate1", resultCate1);
 		
 		// The second-level list is fetched only when a first-level key was submitted. For example,
 		// inCate1 "" or null skips the call, so resultCate2 is absent from the model and the view
 		// has no second-level options.
 		if(adminCategoryManage.getInCate1()!=null && !adminCategoryManage.getInCate1().equals("")){
 			// This put overwrites any inCate1 entry already produced by convertToMapAll. It runs
 			// after the first two calls, so only the getCate2List call depends on it.
 			bodyMap.put("inCate1", adminCategoryManage.getInCate1());
 			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate2List.do");
 			
 			List<Map<String, Object>> resultCate2 = (List<Map<String, Object>>)returnMap.get("resultCate2");
 			model.addAttribute("resultCate2", resultCate2);
 		}
 		
 		log.info("<<<<<<<<<<<<<<< /rem/searchAdminCategory.do >>>>>>>>>>>>>>>");
 		return "uritms-tiles2/rem/AdminCategoryList";
 	}
 
 	/**
 	 * Asset category 등록을 위한 화면으로 전환한다.
 	 * @param request
 	 * @param response
 	 * @param model
 	 * @return "uritms-popup1/rem/PopCategoryRegist"
 	 * @throws Exception
 	 */
 	@RequestMapping(value="/rem/insertViewCategory.do")
 	public String insertViewCategory(HttpServletRequest request,
 								   HttpServletResponse response,
 								   ModelMap model) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/insertViewCategory.do <<<<<<<<<<<<<<<");
 		Map<String, Object> bodyMap   = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
 		
 		// The body is empty here, so the first-level list is requested with no filter.
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate1List.do");
 		List<Map<String, Object>> resultCate1 = (List<Map<String, Object>>)returnMap.get("resultCate1");
 		
 		// The fixed key "1" makes the popup open with the second-level list for that first-level
 		// entry already loaded.
 		bodyMap.put("inCate1", "1");
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate2List.do");
 		List<Map<String, Object>> resultCate2 = (List<Map<String, Object>>)returnMap.get("resultCate2");
 		
 		model.addAttribute("resultCate1", resultCate1);
 		model.addAttribute("resultCate2", resultCate2);
 		
 		log.info("<<<<<<<<<<<<<<< /rem/insertViewCategory.do >>>>>>>>>>>>>>>");
 		return "uritms-popup1/rem/PopCategoryRegist";
 	}
 	
 	/**
 	 * Asset category를 등록한다.
 	 * @param requestMap
 	 * @param request
 	 * @param response
 	 * @throws Exception	 
 	 */
 	@ResponseBody
 	@RequestMapping(value="/rem/regAssetCategory.do")
 	public LinkedHashMap<String, Object> regAssetCategory(@RequestBody LinkedHashMap<String, Object> requestMap,
 													   HttpServletRequest request,
 													   HttpServletResponse response) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/regAssetCategory.do <<<<<<<<<<<<<<<");
 		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
 		
 		Map<String, Object> bodyMap   = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
 		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
 		// requestMap itself is sent as the body, so the posted JSON goes to the backend unchanged.
 		// The empty map created above is dropped.
 		bodyMap = requestMap;		
 		
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/regAssetCategory.do");		
 		// Only these two reply keys reach the client; any other keys in the backend reply are
 		// discarded. editAssetCategory and deleteCategory follow the same pattern.
 		resBody.put("resultCd", returnMap.get("resultCd"));
 		resBody.put("resultMsg", returnMap.get("resultMsg"));
 
 		log.info("<<<<<<<<<<<<<<< /rem/insertMultiResource.do >>>>>>>>>>>>>>>");
 		return resBody;
 	}
 	
 	/**
 	 * Asset category 이름을 변경한다.
 	 * @param requestMap
 	 * @param request
 	 * @param response
 	 * @throws Exception	 
 	 */
 	@ResponseBody
 	@RequestMapping(value="/rem/editAssetCategory.do")
 	public LinkedHashMap<String, Object> editAssetCategory(@RequestBody LinkedHashMap<String, Object> requestMap,
 													   HttpServletRequest request,
 													   HttpServletResponse response) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/editAssetCategory.do <<<<<<<<<<<<<<<");
 		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
 		
 		Map<String, Object> bodyMap   = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
 		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
 		bodyMap = requestMap;		
 		
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/editAssetCategory.do");		
 		resBody.put("resultCd", returnMap.get("resultCd"));
 		resBody.put("resultMsg", returnMap.get("resultMsg"));
 
 		log.info("<<<<<<<<<<<<<<< /rem/editAssetCategory.do >>>>>>>>>>>>>>>");
 		return resBody;
 	}	
 	
 	/**
 	 * Asset category 삭제한다.
 	 * @param requestMap
 	 * @param request
 	 * @param response
 	 * @throws Exception	 
 	 */
 	@ResponseBody
 	@RequestMapping(value="/rem/deleteCategory.do")
 	public LinkedHashMap<String, Object> deleteCategory(@RequestBody LinkedHashMap<String, Object> requestMap,
 													   HttpServletRequest request,
 													   HttpServletResponse response) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/deleteCategory.do <<<<<<<<<<<<<<<");
 		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
 		
 		Map<String, Object> bodyMap   = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
 		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
 		bodyMap = requestMap;		
 		
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/deleteCategory.do");		
 		resBody.put("resultCd", returnMap.get("resultCd"));
 		resBody.put("resultMsg", returnMap.get("resultMsg"));
 
 		log.info("<<<<<<<<<<<<<<< /rem/deleteCategory.do >>>>>>>>>>>>>>>");
 		return resBody;
 	}		
}
