/*
 * Serves the group screens: a paged list, a paged search popup, a single-record edit view, an
 * empty insert form, and insert, update, single delete and multi delete. Data handlers flatten
 * GroupManage or GroupManageVO into a map with ConvertUtils. They pass that map to
 * restApiCallUtil.RestApiCall with a path equal to their own request mapping, and read resultList,
 * totCnt, resultMap or iResult from the reply. GroupManageVO carries the paging fields for list,
 * search and detail calls. GroupManage is the bound form object that insert, update and single
 * delete convert. Writes end with a forward to /sys/GroupList.do, which rebuilds the list from the
 * same request's parameters.
 */
package com.solvirel.itmsfront.sys.controller;

import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.itmsfront.sys.domain.GroupManage;
import com.solvirel.itmsfront.sys.domain.GroupManageVO;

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
 * 그룹관리에 관한 controller 클래스를 정의한다.
 * </pre>
 */
@Slf4j
@Controller
public class GroupManageController {
	
	/**
	 * Applies declarative validation to GroupManage on insert and update, collecting errors in the
	 * BindingResult passed in.
	 */
	@Autowired
	private DefaultBeanValidator beanValidator;
	
	/**
	 * Turns message keys into the text placed under the model key message.
	 */
	@Resource(name="egovMessageSource")
	EgovMessageSource egovMessageSource;
	
	/**
	 * Source of new group IDs, used only by insertGroup.
	 */
	@Autowired
	CommonService commonService;

	/**
	 * Every handler except insertGroupView uses it to exchange a body map for a result map.
	 */
	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;
	

	/**
	 * 그룹 목록을 조회한다.
	 * @param GroupManageVO - 그룹 목록을 조회하기 위한 정보가 담긴 GroupManageVO
	 * @param model
	 * @return "uritms-tiles2/sys/GroupManage"
	 * @throws Exception				
	 */
	
	@RequestMapping(value="/sys/GroupList.do")
	public String selectGroupList(@ModelAttribute("groupManageVO") GroupManageVO groupManageVO, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/GroupList.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		PaginationInfo paginationInfo = new PaginationInfo();
		// Paging inputs come from the bound VO: pageIndex 2 with pageUnit 10 yields first index 10
		// and last index 20. These are written back into the VO so they travel in the body map.
		paginationInfo.setCurrentPageNo(groupManageVO.getPageIndex());
        paginationInfo.setRecordCountPerPage(groupManageVO.getPageUnit());
        paginationInfo.setPageSize(groupManageVO.getPageSize());
        
        groupManageVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
        groupManageVO.setLastIndex(paginationInfo.getLastRecordIndex());
        groupManageVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
    
        
        bodyMap = ConvertUtils.convertToMapAll(groupManageVO);
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/GroupList.do");
        
        List<Map<String, Object>> resultList = (List<Map<String, Object>>)returnMap.get("resultList");
        // totCnt must arrive as an Integer; a missing key fails with NullPointerException on
        // unboxing.
        int totCnt = (int)returnMap.get("totCnt");
        List<GroupManageVO> groupList = ConvertUtils.convertToValueObjectsAll(resultList, GroupManageVO.class);
        
        // The record count is set only after the call, and PaginationInfo derives the total and
        // last page numbers from it.
        paginationInfo.setTotalRecordCount(totCnt);
        
        model.addAttribute("groupList", groupList);
		model.addAttribute("paginationInfo", paginationInfo);
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));
		
		log.info("<<<<<<<<<<<<<<< /sys/GroupList.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/GroupManage";
		}
	

	/**
	 * 그룹 등록하기 위한 화면옵션값을 조회한다.
	 * @param GroupManage
	 * @return "uritms-tiles2/sys/GroupInsert"
	 * @throws Exception
	 */
	@RequestMapping(value="/sys/GroupInsertView.do")
	public String insertGroupView(@ModelAttribute("groupManage") GroupManage groupManage) throws Exception {
		// Renders the insert form without a backend call; the GroupManage bound from the request
		// sits in the model as groupManage.
		log.info(">>>>>>>>>>>>>>> /sys/GroupInsertView.do <<<<<<<<<<<<<<<");

		log.info("<<<<<<<<<<<<<<< /sys/GroupInsertView.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/GroupInsert";
	}

	
	/**
	 * 그룹을 등록한다.
	 * @param GroupManage
	 * @param model
	 * @return "forward:/sys/GroupList.do"
	 * @throws Exception
	 */
	@RequestMapping(value="/sys/GroupInsert.do")
	public String insertGroup(@ModelAttribute("groupManage") GroupManage groupManage, @ModelAttribute("groupManageVO") GroupManageVO groupManageVO,
			BindingResult bindingResult, ModelMap model) throws Exception 
	{
		log.info(">>>>>>>>>>>>>>> /sys/GroupInsert.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		String strReturnUrl = "";
	
		// Only groupManage is validated, and the body map below is built from groupManage alone.
		beanValidator.validate(groupManage, bindingResult);
	
		if (bindingResult.hasErrors()) {
			strReturnUrl = "uritms-tiles2/sys/GroupInsert";
		} else {
			// ID Generation Service
			String strGroupId = commonService.GetIdGen("egovGroupIdGnrService");
			if(strGroupId == null || strGroupId.equals(""))
			{
				// resultMsg stores the key fail.common.insert itself rather than resolved text.
				model.addAttribute("resultMsg", "fail.common.insert");
				return "forward:/sys/GroupList.do";
			}
			// The new ID goes onto the form object before conversion, so it is part of the body
			// sent for insertion.
			groupManage.setGroupId(strGroupId);
			
			
			bodyMap = ConvertUtils.convertToMapAll(groupManage);
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/GroupInsert.do");
			
			Map<String, Object> resultMap = (Map<String, Object>)returnMap.get("resultMap");
			// The returned record replaces the bound groupManage in the model under the same key
			// and is exposed to the forwarded request.
			GroupManageVO r_groupManage= ConvertUtils.convertToValueObjectAll(resultMap, GroupManageVO.class);
			
			 
			model.addAttribute("message", egovMessageSource.getMessage("success.common.insert"));
			model.addAttribute("groupManage", r_groupManage);
			strReturnUrl = "forward:/sys/GroupList.do";
		}
		log.info(">>>>>>>>>>>>>>> /sys/GroupInsert.do <<<<<<<<<<<<<<<");
		return strReturnUrl;
	}

	
	/**
	 * 그룹을 수정한다.
	 * @param GroupManage
	 * @param model
	 * @return "forward:/sys/GroupList.do"
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/GroupUpdate.do")
	public String updateGroup(@ModelAttribute("groupManage") GroupManage groupManage, BindingResult bindingResult, Model model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/GroupUpdate.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		int iResult = 0;
		String strReturnUrl = "";

		// On failure, the update view is rendered with the bound object and its errors, and the
		// backend call is skipped.
		beanValidator.validate(groupManage, bindingResult);
		
		if (bindingResult.hasErrors()) {
			strReturnUrl = "uritms-tiles2/sys/GroupUpdate";
		} else {
			bodyMap = ConvertUtils.convertToMapAll(groupManage);
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/GroupUpdate.do");
			
			// iResult must be an Integer in the reply; a missing key throws NullPointerException
			// and the forward never happens.
			iResult = (int)returnMap.get("iResult");	
			model.addAttribute("message", egovMessageSource.getMessage("success.common.update"));
			strReturnUrl = "forward:/sys/GroupList.do";
		}
		
		log.info("<<<<<<<<<<<<<<< /sys/GroupUpdate.do >>>>>>>>>>>>>>>");
		return strReturnUrl;
	}
	
	
	/**
	 * 그룹을 삭제한다.
	 * @param GroupManage
	 * @param model
	 * @return "forward:/sys/GroupList.do"
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/GroupDelete.do")
	public String deleteGroup(@ModelAttribute("groupManage") GroupManage groupManage, Model model)
			throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/GroupDelete.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		int iResult = 0;
		String strReturnUrl = "";
		// No validation runs; the body is whatever the request bound into GroupManage.
		bodyMap = ConvertUtils.convertToMapAll(groupManage);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/GroupDelete.do");
		
		iResult = (int)returnMap.get("iResult");
		
		model.addAttribute("message", egovMessageSource.getMessage("success.common.delete"));
		strReturnUrl = "forward:/sys/GroupList.do";
    	log.info("<<<<<<<<<<<<<<< /sys/GroupDelete.do >>>>>>>>>>>>>>>");
		return strReturnUrl;
	}
	
	/**
	 * 그룹을 다건 삭제한다.
	 * @param groupIds - 삭제할 id 문자값
	 * @param GroupManage
	 * @param model
	 * @return "forward:/sys/GroupList.do"
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/GroupListDelete.do")
	public String deleteGroupList(@RequestParam("groupIds") String groupIds, @ModelAttribute("groupManage") GroupManage groupManage, Model model)
			throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/GroupListDelete.do <<<<<<<<<<<<<<<");

		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		int iResult = 0;
		
		
		// The body holds only the groupIds string exactly as received; no splitting into separate
		// IDs is done here.
		bodyMap.put("groupIds", groupIds);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/GroupListDelete.do");
		
		iResult = (int)returnMap.get("iResult");
		
		model.addAttribute("message", egovMessageSource.getMessage("success.common.delete"));
   		
    	log.info("<<<<<<<<<<<<<<< /sys/GroupListDelete.do >>>>>>>>>>>>>>>");
		return "forward:/sys/GroupList.do";
	}
	
	/**
	 * 그룹 정보을 조회한다.
	 * @param GroupManage
	 * @param model
	 * @return "uritms-tiles2/sys/GroupUpdate"
	 * @throws Exception
	 */
	@RequestMapping(value="/sys/Group.do")
	public String selectGroup(@ModelAttribute("groupManageVO") GroupManageVO groupManageVO, @ModelAttribute("groupManage") GroupManage groupManage, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/Group.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		// The lookup body comes from groupManageVO, while the loaded record is stored under
		// groupManage. That replaces the object bound under that key, so the update view sees the
		// backend values.
		bodyMap = ConvertUtils.convertToMapAll(groupManageVO);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/Group.do");
		
		Map<String, Object> resultMap = (Map<String, Object>)returnMap.get("resultMap");
		GroupManageVO r_groupManage = ConvertUtils.convertToValueObjectAll(resultMap, GroupManageVO.class);
		
		model.addAttribute("groupManage", r_groupManage);

		log.info("<<<<<<<<<<<<<<< /sys/Group.do >>>>>>>>>>>>>>>");    		
		return "uritms-tiles2/sys/GroupUpdate";
	}
	
	
	/**
	 * 그룹 정보를 검색하다.
	 * @param GroupManageVO
	 * @param model
	 * @return "uritms-popup1/sys/GroupSearch"
	 * @throws Exception
	 */
	@RequestMapping(value="/sys/GroupSearchList.do")
	public String selectGroupSearchList(@ModelAttribute("groupManageVO") GroupManageVO groupManageVO, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/GroupSearchList.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		// These are the same paging steps as selectGroupList, but the result is rendered in the
		// popup view.
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(groupManageVO.getPageIndex());
        paginationInfo.setRecordCountPerPage(groupManageVO.getPageUnit());
        paginationInfo.setPageSize(groupManageVO.getPageSize());
        
        groupManageVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
        groupManageVO.setLastIndex(paginationInfo.getLastRecordIndex());
        groupManageVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
    
        
        bodyMap = ConvertUtils.convertToMapAll(groupManageVO);
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/GroupSearchList.do");
        
        List<Map<String, Object>> resultList = (List<Map<String, Object>>)returnMap.get("resultList");
        int totCnt = (int)returnMap.get("totCnt");
        List<GroupManageVO> groupList = ConvertUtils.convertToValueObjectsAll(resultList, GroupManageVO.class);
        
        paginationInfo.setTotalRecordCount(totCnt);
        
        model.addAttribute("groupList", groupList);
		model.addAttribute("paginationInfo", paginationInfo);
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));
		
		log.info("<<<<<<<<<<<<<<< /sys/GroupSearchList.do >>>>>>>>>>>>>>>");
		return "uritms-popup1/sys/GroupSearch";
	}
	
}
