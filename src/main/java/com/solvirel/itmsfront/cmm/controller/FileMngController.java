/*
 * Backs the attachment list and delete screens by sending the file VO to a backend REST service
 * and rendering what comes back. The two list handlers differ only in the updateFlag they expose,
 * N for the plain list and Y for the update variant, and in the view chosen. Both take the
 * attachment id from param_atchFileId and read the files from the reply's result key. The delete
 * handler sends the bound VO as it is and renders the blank view.
 */
package com.solvirel.itmsfront.cmm.controller;

import com.solvirel.basefront.common.util.CommonUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.domain.FileVO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 
 * <pre>
 * 시스템명 : XX관리시스템
 * 모듈		: 공통모듈 - 첨부파일 구성
 * 해당 클래스의 주요 기능을 설명합니다.
 * 	  - 파일 목록 조회/삭제 처리 한다.
 * </pre>
 */
@Slf4j
@Controller
public class FileMngController {
	
	/**
	 * Performs every backend call, each under the same path as the calling handler's mapping.
	 */
	@Resource(name = "RestApiCallUtil") 
	private RestApiCallUtil restApiCallUtil; 
	 
	
	/** 
	 * <pre> 
	 * 1. 개요 : 파일 목록 조회
	 * 2. 처리내용 :
	 * </pre>
	 * @Method Name : selectFileInfs
	 * @param fileVO
	 * @param commandMap
	 * @param model
	 * @return
	 */
	@RequestMapping("/cmm/selectFileInfs.do")
	public String selectFileInfs(@ModelAttribute("searchVO") FileVO fileVO, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /cmm/selectFileInfs.do <<<<<<<<<<<<<<<");
		// param_atchFileId replaces any atchFileId bound to the VO, so a request without it sends
		// a null id.
		String atchFileId = (String) commandMap.get("param_atchFileId");
		String strItmsYn = CommonUtil.nvl((String) commandMap.get("strItmsYn"));
		
		fileVO.setAtchFileId(atchFileId);

		Map<String, Object> bodyMap = ConvertUtils.convertToMap(fileVO);
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectFileInfs.do");
		
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> result = (List<Map<String, Object>>)returnMap.get("result");
		
		model.addAttribute("fileList", result);
		model.addAttribute("updateFlag", "N");
		// fileListCnt is taken from the size of the returned list, so the reply must contain a
		// result list.
		model.addAttribute("fileListCnt", result.size());
		model.addAttribute("atchFileId", atchFileId);
		
		String strJspPage = "";
		// Only the exact value Y picks the module attachment view; any other value falls through
		// to the shared file list.
		if(strItmsYn.equals("Y")) {
			// 모듈별 첨부 jsp 일때
			strJspPage = "/itms/cmm/ItsmFileList";	
		}else {
			strJspPage = "/itms/cmm/FileList";
		}
		
		log.info("<<<<<<<<<<<<<<< /cmm/selectFileInfs.do >>>>>>>>>>>>>>>");
		return strJspPage;
	}
	
	/** 
	 * <pre> 
	 * 1. 개요 : 파일 목록 조회(업데이트 용)
	 * 2. 처리내용 :
	 * </pre>
	 * @Method Name : selectFileInfsForUpdate
	 * @param fileVO
	 * @param commandMap
	 * @param model
	 * @return
	 */
	@RequestMapping("/cmm/selectFileInfsForUpdate.do")
	public String selectFileInfsForUpdate(@ModelAttribute("searchVO") FileVO fileVO, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /cmm/selectFileInfsForUpdate.do <<<<<<<<<<<<<<<");
		String atchFileId = (String) commandMap.get("param_atchFileId");
		
		// Builds the same request as the plain list; only the updateFlag and the fixed view
		// differ.
		fileVO.setAtchFileId(atchFileId);

		Map<String, Object> bodyMap = ConvertUtils.convertToMap(fileVO);
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectFileInfsForUpdate.do");
		
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> result = (List<Map<String, Object>>)returnMap.get("result");
		
		model.addAttribute("fileList", result);
		model.addAttribute("updateFlag", "Y");
		model.addAttribute("fileListCnt", result.size());
		model.addAttribute("atchFileId", atchFileId);
		
		log.info("<<<<<<<<<<<<<<< /cmm/selectFileInfsForUpdate.do >>>>>>>>>>>>>>>");
		return "/itms/cmm/FileList";
	}
	
	
	/** 
	 * <pre> 
	 * 1. 개요 : 파일 삭제
	 * 2. 처리내용 :
	 * </pre>
	 * @Method Name : deleteFileInf
	 * @param fileVO
	 * @param model
	 * @return
	 */
	@RequestMapping("/cmm/deleteFileInfs.do")
	public String deleteFileInf(@ModelAttribute("searchVO") FileVO fileVO, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /cmm/deleteFileInfs.do <<<<<<<<<<<<<<<");
		Map<String, Object> bodyMap = ConvertUtils.convertToMap(fileVO);
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/deleteFileInfs.do");
		
		@SuppressWarnings("unused")
		int delCnt = (int)returnMap.get("result");
		log.info("<<<<<<<<<<<<<<< /cmm/deleteFileInfs.do >>>>>>>>>>>>>>>");
		
	    // The blank view is returned whatever the backend reports.
	    return "blank";
	}
}
