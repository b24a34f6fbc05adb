/*
 * Serves the department screens: a paged list, a single-record view, an empty insert form, and
 * insert, update and delete. Each data handler flattens the bound DeptManageVO into a map with
 * ConvertUtils. It passes that map to restApiCallUtil.RestApiCall with a path equal to its own
 * request mapping, then reads resultList, totCnt, resultMap or iResult from the returned map.
 * Insert, update and delete end by forwarding to /sys/selectDeptManageList.do, so the list is
 * rebuilt within the same request. When validation fails, the form view is rendered again instead.
 */
package com.solvirel.itmsfront.sys.controller;

import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.itmsfront.sys.domain.DeptManageVO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springmodules.validation.commons.DefaultBeanValidator;

/**
 * <pre>
 * 부서/단체관리에 관한 controller 클래스를 정의한다.
 * </pre>
 */
@Slf4j
@Controller
public class DeptManageController {
	
	/**
	 * Runs declarative bean validation on insert and update, writing field errors into the
	 * handler's BindingResult.
	 */
	@Autowired
	private DefaultBeanValidator beanValidator;
	
	/**
	 * Resolves message keys such as success.common.select into the text stored under the model key
	 * message.
	 */
	@Resource(name = "egovMessageSource")
	EgovMessageSource egovMessageSource;
	
	/**
	 * Supplies generated IDs through GetIdGen; only insertDeptManage uses it here.
	 */
	@Autowired
	CommonService commonService;
	
	/**
	 * Every handler except the two view-only ones uses it to exchange a body map for a result map.
	 */
	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;
	

	/**
	 * 부서 목록을 조회한다.
	 * @return "forward:/sys/selectDeptManageList.do"
	 * @throws Exception				
	 */
	@RequestMapping(value="/sys/selectDeptManageListView.do")
	public String selectDeptManageListView() throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/selectDeptManageListView.do <<<<<<<<<<<<<<<");
		
		log.info("<<<<<<<<<<<<<<< /sys/selectDeptManageListView.do >>>>>>>>>>>>>>>");
		// A server-side forward keeps the same request, so its parameters are bound again into the
		// list handler's DeptManageVO.
		return "forward:/sys/selectDeptManageList.do";
	}

	/**
	 * 부서 목록을 조회한다.
	 * @param deptManageVO - 부서 목록을 조회하기 위한 정보가 담긴 deptManageVO
	 * @param model
	 * @return "uritms-tiles2/sys/DeptManageList"
	 * @throws Exception				
	 */
	@RequestMapping(value="/sys/selectDeptManageList.do")
	public String selectDeptManageList(@ModelAttribute("deptManageVO") DeptManageVO deptManageVO, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/selectDeptManageList.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		PaginationInfo paginationInfo = new PaginationInfo();
		// Paging inputs come from the bound VO, and PaginationInfo derives the record window from
		// them: page 3 with 10 per page gives first index 20 and last index 30.
		paginationInfo.setCurrentPageNo(deptManageVO.getPageIndex());
        paginationInfo.setRecordCountPerPage(deptManageVO.getPageUnit());
        paginationInfo.setPageSize(deptManageVO.getPageSize());
        
        // The window is written back into the VO before conversion so that it travels in the body
        // map.
        deptManageVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
        deptManageVO.setLastIndex(paginationInfo.getLastRecordIndex());
        deptManageVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
    
        bodyMap = ConvertUtils.convertToMapAll(deptManageVO);
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/selectDeptManageList.do");
        
        List<Map<String, Object>> resultList = (List<Map<String, Object>>)returnMap.get("resultList");
        // The cast unboxes an Integer, so the reply must hold totCnt as an Integer; a missing key
        // throws NullPointerException.
        int totCnt = (int)returnMap.get("totCnt");
        List<DeptManageVO> deptManageList = ConvertUtils.convertToValueObjectsAll(resultList, DeptManageVO.class);
       
        // The total count can only be set after the call, and PaginationInfo derives the total and
        // last page numbers from it.
        paginationInfo.setTotalRecordCount(totCnt);
        
        model.addAttribute("deptManageList", deptManageList);
		model.addAttribute("paginationInfo", paginationInfo);
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));
		
		log.info("<<<<<<<<<<<<<<< /sys/selectDeptManageList.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/DeptManageList";
	}
	
	
	/**
	 * 부서를 조회한다.
	 * @param orgnztId
	 * @param deptManageVO
	 * @param model
	 * @return "uritms-tiles2/sys/DeptManageUpdt"
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/getDeptManage.do")
	public String selectDeptManage(@RequestParam("orgnztId") String orgnztId, 
								   @ModelAttribute("deptManageVO") DeptManageVO deptManageVO, 
								   ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/getDeptManage.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		// The required orgnztId request parameter overrides any orgnztId bound into the VO;
		// without that parameter, Spring rejects the request before this method runs.
		deptManageVO.setOrgnztId(orgnztId);
		
		bodyMap = ConvertUtils.convertToMapAll(deptManageVO);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/getDeptManage.do");
		
		Map<String, Object> resultMap = (Map<String, Object>)returnMap.get("resultMap");
		// The single record under resultMap is converted back to a DeptManageVO and exposed as
		// deptManage, kept apart from the bound deptManageVO.
		DeptManageVO r_deptManage = ConvertUtils.convertToValueObjectAll(resultMap,DeptManageVO.class);
		
		model.addAttribute("deptManage", r_deptManage);
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));
		 			
		log.info("<<<<<<<<<<<<<<< /sys/getDeptManage.do >>>>>>>>>>>>>>>");   
		return "uritms-tiles2/sys/DeptManageUpdt";
	}
	
	/**
	 * 부서 등록을 위한 화면이다
	 * @param deptManageVO
	 * @param model
	 * @return "uritms-tiles2/sys/DeptManageInsert"
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/addViewDeptManage.do")
	public String insertViewDeptManage(@ModelAttribute("deptManageVO") DeptManageVO deptManageVO, ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/addViewDeptManage.do <<<<<<<<<<<<<<<");
				
		// No backend call is made; whatever fields the request bound into the VO are exposed again
		// under the key deptManage.
		model.addAttribute("deptManage", deptManageVO);
		
		log.info("<<<<<<<<<<<<<<< /sys/addViewDeptManage.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/DeptManageInsert";
	}
	

	/**
	 * 부서관리을 등록한다.
	 * @param deptManageVO
	 * @param model
	 * @return "uritms-tiles2/sys/DeptManageInsert"
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/addDeptManage.do")
	public String insertDeptManage(@ModelAttribute("deptManageVO") DeptManageVO deptManageVO, BindingResult bindingResult, ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/addDeptManage.do <<<<<<<<<<<<<<<");
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		int iResult = 0;
		String strReturnUrl = "";

		// Validation only records errors here; the outcome is checked after the ID step below.
		beanValidator.validate(deptManageVO, bindingResult);

		// ID Generation Service
		String strOrgnztId = commonService.GetIdGen("egovDeptManageIdGnrService");
		if(strOrgnztId == null || strOrgnztId.equals(""))
		{
			// resultMsg holds the raw key fail.common.insert, not text resolved through
			// egovMessageSource as message does.
			model.addAttribute("resultMsg", "fail.common.insert");
			return "forward:/sys/selectDeptManageList.do";
		}
		// The generated ID is set on the VO so that it is part of the body map sent for insertion.
		deptManageVO.setOrgnztId(strOrgnztId);
		
		// On errors, the insert view is rendered directly with the bound VO and its BindingResult,
		// and no backend call is made.
		if (bindingResult.hasErrors()) {
			strReturnUrl = "uritms-tiles2/sys/DeptManageInsert";
		} else {
			bodyMap = ConvertUtils.convertToMapAll(deptManageVO);
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/addDeptManage.do");
			
			// iResult must be an Integer in the reply; a missing key throws NullPointerException
			// before the forward.
			iResult = (int)returnMap.get("iResult");
			model.addAttribute("message", egovMessageSource.getMessage("success.common.insert"));
			strReturnUrl = "forward:/sys/selectDeptManageList.do";
		}
		
		log.info("<<<<<<<<<<<<<<< /sys/addDeptManage.do >>>>>>>>>>>>>>>");
		return strReturnUrl;
	}
	
	
	/**
	 * 부서 정보를 수정한다.
	 * @param deptManageVO
	 * @param model
	 * @return "uritms-tiles2/sys/DeptManageUpdt"
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/updtDeptManage.do")
	public String updateDeptManage(@ModelAttribute("deptManageVO") DeptManageVO deptManageVO, BindingResult bindingResult, ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/updtDeptManage.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		int iResult = 0;
		String strReturnUrl = "";

		// Unlike insert, no ID is generated, so the body carries whatever orgnztId the request
		// bound.
		beanValidator.validate(deptManageVO, bindingResult);
		
		if (bindingResult.hasErrors()) {
			strReturnUrl = "uritms-tiles2/sys/DeptManageUpdt";
		} else {
			bodyMap = ConvertUtils.convertToMapAll(deptManageVO);
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/updtDeptManage.do");
			
			iResult = (int)returnMap.get("iResult");
			model.addAttribute("message", egovMessageSource.getMessage("success.common.update"));
			
			strReturnUrl = "forward:/sys/selectDeptManageList.do";
		}
		
		log.info("<<<<<<<<<<<<<<< /sys/addDeptManage.do >>>>>>>>>>>>>>>");
		return strReturnUrl;
	}
	
	
	/**
	 * 부서 정보를 삭제한다.
	 * @param deptManageVO
	 * @param model
	 * @return "forward:/sys/selectDeptManageList.do"
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/removeDeptManage.do")
	public String deleteDeptManage(@ModelAttribute("deptManageVO") DeptManageVO deptManageVO, Model model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/removeDeptManage.do <<<<<<<<<<<<<<<");
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		int iResult = 0;
		
		
		// No validation runs before deletion; the body holds only what the request bound into the
		// VO.
		bodyMap = ConvertUtils.convertToMapAll(deptManageVO);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/removeDeptManage.do");
		
		iResult = (int)returnMap.get("iResult");
		// The delete message is set before forwarding; the list handler then puts its own message
		// under the same key in its model.
		model.addAttribute("message", egovMessageSource.getMessage("success.common.delete"));
		 		
		log.info("<<<<<<<<<<<<<<< /sys/removeDeptManage.do >>>>>>>>>>>>>>>");   
		return "forward:/sys/selectDeptManageList.do";
	}
	
	
}
