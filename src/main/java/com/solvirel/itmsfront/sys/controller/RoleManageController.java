/*
 * Serves the role management screens by passing each request to a back-end REST service and
 * turning the reply into view data. Each handler turns its bound form objects into maps and posts
 * them through restApiCallUtil under the same path it is mapped to. It then casts named entries of
 * the returned map, converts them back into value objects and adds them to the model before
 * returning a tile view. On success, the insert, update and delete handlers forward to
 * /sys/RoleList.do, so the list is rebuilt in the same request. Insert alone validates the form
 * and builds a new role code from a generated ID before calling the service.
 */
package com.solvirel.itmsfront.sys.controller;

import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.itmsfront.cmm.domain.ComDefaultCodeVO;
import com.solvirel.itmsfront.sys.domain.AuthorManageVO;
import com.solvirel.itmsfront.sys.domain.RoleManage;
import com.solvirel.itmsfront.sys.domain.RoleManageVO;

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
 * @ClassName    : RoleManageController.java
 * @Description  : 롤 관리 Controller Class 구현
 */
@Controller
@Slf4j
public class RoleManageController {

	//Validator
	@Autowired
	private DefaultBeanValidator beanValidator;

	// 메시지
	@Resource(name="egovMessageSource")
	EgovMessageSource egovMessageSource;

	/**
	 * Used here only by insertRole, to draw the next role ID from the ID generator named
	 * egovRoleIdGnrService.
	 */
	@Autowired
    CommonService commonService;
	
	/**
	 * Every handler sends its body through this helper, passing its own mapped path so the back
	 * end can pick the matching operation.
	 */
	@Resource(name = "RestApiCallUtil")
	private  RestApiCallUtil restApiCallUtil;

	
	
	/**
	 * 롤 목록을 조회한다.
	 * @param roleManageVO
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/sys/RoleList.do")
	public String selectRoleList(@ModelAttribute("roleManageVO") RoleManageVO roleManageVO,  
	ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/RoleList.do <<<<<<<<<<<<<<<");
		
		//-------------------------------
		// 페이징 정보
		//-------------------------------
		PaginationInfo paginationInfo = new PaginationInfo();
		// The page index, rows per page and page-link count must be set before the record indexes
		// are read, because PaginationInfo computes those indexes from them.
		paginationInfo.setCurrentPageNo(roleManageVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(roleManageVO.getPageUnit());
		paginationInfo.setPageSize(roleManageVO.getPageSize());

		// PaginationInfo gives (page - 1) * rows as the first index and page * rows as the last.
		// Page 3 with 10 rows per page gives 20 and 30. These are copied into the VO so the back
		// end gets a ready row range.
		roleManageVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		roleManageVO.setLastIndex(paginationInfo.getLastRecordIndex());
		roleManageVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());

		//-------------------------------
		//RestAPi  Param Set
		//-------------------------------
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(roleManageVO);
        // Sends every VO field, including search conditions and the indexes set above, as one flat
        // map.
        Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/RoleList.do");
        
        
        //롤 리스트와 총건수를 조회
        List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
        // The cast unboxes an Integer. A missing totCnt throws NullPointerException, and a number
        // of another type throws ClassCastException.
        int totCnt = (int) returnMap.get("totCnt");
        
		//Map list convert VO list
		List<RoleManageVO> roleList = ConvertUtils.convertToValueObjectsAll(resultList, RoleManageVO.class);
		
		
        // The total is known only after the back end replies, so it is set here, letting
        // PaginationInfo work out how many page links to show.
        paginationInfo.setTotalRecordCount(totCnt);
        model.addAttribute("roleList", roleList);
		model.addAttribute("paginationInfo", paginationInfo);
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));
		
		log.info("<<<<<<<<<<<<<<< /sys/RoleList.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/RoleManage";
	}

	/**
	 * 롤 정보를 조회한다.
	 * @param roleCode
	 * @param roleManageVO
	 * @param authorManageVO
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/sys/Role.do")
	public String selectRole(@RequestParam("roleCode") String roleCode,
			@ModelAttribute("roleManageVO") RoleManageVO roleManageVO,
			@ModelAttribute("authorManageVO") AuthorManageVO authorManageVO,
			 ModelMap model) throws Exception {
		// The required roleCode parameter is not read in the body. Spring also binds request
		// parameters of the same name into roleManageVO, and that is how the code reaches the back
		// end.
		log.info(">>>>>>>>>>>>>>> /sys/Role.do <<<<<<<<<<<<<<<");

		//-------------------------------
		//RestAPi  Param Set
		//-------------------------------
        Map<String, Object> bodyMap = new LinkedHashMap<>();
		Map<String, Object> returnMap = new LinkedHashMap<>();
		
		// Unlike the list call, this body nests each form object as its own map under its
		// attribute name.
		bodyMap.put("authorManageVO", ConvertUtils.convertToMapAll(authorManageVO));
		bodyMap.put("roleManageVO",   ConvertUtils.convertToMapAll(roleManageVO));
        
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/Role.do");

        // The reply must hold authorManageList, codeOutList and roleManageOutMap. A missing list
        // or map is passed on to the converters as null.
        List<Map<String, Object>> authorManageListRe = (List<Map<String, Object>>) returnMap.get("authorManageList");
        List<Map<String, Object>> codeOutList        = (List<Map<String, Object>>) returnMap.get("codeOutList");
        Map<String, Object> roleManageOutMap         = (Map<String, Object>) returnMap.get("roleManageOutMap");
        
		//Map  convert VO 
        RoleManageVO roleManage =  ConvertUtils.convertToValueObjectAll(roleManageOutMap, RoleManageVO.class);
        List<AuthorManageVO> authorManageList =  ConvertUtils.convertToValueObjectsAll(authorManageListRe, AuthorManageVO.class);
	    List<?> cmmCodeDetailList =  ConvertUtils.convertToValueObjectsAll(codeOutList, ComDefaultCodeVO.class);
	    

		// The update view reads the role under the name roleManage, not roleManageVO.
		model.addAttribute("roleManage", roleManage);
		model.addAttribute("authorManageList", authorManageList);
	    model.addAttribute("cmmCodeDetailList", cmmCodeDetailList); 

		log.info("<<<<<<<<<<<<<<< /sys/Role.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/RoleUpdate";
	}

	/**
	 * 롤 등록화면 이동
	 * @param authorManageVO
	 * @param roleManage
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/sys/RoleInsertView.do")
	public String insertRoleView(@ModelAttribute("authorManageVO") AuthorManageVO authorManageVO, 
			                     @ModelAttribute("roleManage") RoleManage roleManage, 
			                     ModelMap model ) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/RoleInsertView.do <<<<<<<<<<<<<<<");
		
		//-------------------------------
		//RestAPi  Param Set
		//-------------------------------
        Map<String, Object> bodyMap = new LinkedHashMap<>();
		Map<String, Object> returnMap = new LinkedHashMap<>();
		
		// Only the author search object is sent. roleManage is not sent, but as a model attribute
		// Spring still exposes it to the form with any values bound from the request.
		bodyMap.put("authorManageVO", ConvertUtils.convertToMapAll(authorManageVO));

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/RoleInsertView.do");

		//result값.
        List<Map<String, Object>> authorManageListRe = (List<Map<String, Object>>) returnMap.get("authorManageList");
        // The same two lists as in selectRole are returned, minus the role itself, since no role
        // exists yet.
        List<Map<String, Object>> codeOutList = (List<Map<String, Object>>) returnMap.get("codeOutList");
        
		//Map list convert VO
        List<AuthorManageVO> authorManageList =  ConvertUtils.convertToValueObjectsAll(authorManageListRe, AuthorManageVO.class);
	    List<?> cmmCodeDetailList =  ConvertUtils.convertToValueObjectsAll(codeOutList, ComDefaultCodeVO.class);

		model.addAttribute("authorManageList", authorManageList);
		model.addAttribute("cmmCodeDetailList", cmmCodeDetailList);
		

		log.info("<<<<<<<<<<<<<<< /sys/RoleInsertView.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/RoleInsert";
	}

	/**
	 * 롤을 생성한다.
	 * @param roleManage
	 * @param roleManageVO
	 * @param bindingResult
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/sys/RoleInsert.do")
	public String insertRole(@ModelAttribute("roleManage") RoleManage roleManage,
			@ModelAttribute("roleManageVO") RoleManageVO roleManageVO,
			BindingResult bindingResult,  
			ModelMap model) throws Exception {

		log.info(">>>>>>>>>>>>>>> /sys/RoleInsert.do <<<<<<<<<<<<<<<");

		//-------------------------------------
		// result 값.
		//-------------------------------------
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		Map<String, Object> returnMap = new LinkedHashMap<>();
		String strReturnUrl  = "";
		
		// Only roleManage is checked. Its errors are recorded in bindingResult, and nothing is
		// sent to the back end if any are found.
		beanValidator.validate(roleManage, bindingResult);
 
		if (bindingResult.hasErrors()) {
			// The failed form is shown again directly. No author or code lists are fetched on this
			// path.
			strReturnUrl  = "uritms-tiles2/sys/RoleInsert";
			
		} else {
			// ROLE 코드 설정
			String roleTyp = roleManage.getRoleTyp();
			// The literal comes first in equals, so a null type falls through to web. The mapping
			// is method to mtd, pointcut to pct, and anything else to web.
			if("method".equals(roleTyp)) {
				roleTyp = "mtd";
			} else if("pointcut".equals(roleTyp)) {
				roleTyp = "pct";
			} else {
				roleTyp = "web";
			}

			//-------------------------------
			// 테이블ID생성
			//-------------------------------
			String strRoleId = commonService.GetIdGen("egovRoleIdGnrService");
			// If no ID is generated, the method skips the back-end call and forwards to the list.
			// resultMsg then holds the message key itself, not the resolved text used for message.
			if (strRoleId == null || strRoleId.equals("")) {
				model.addAttribute("resultMsg", "fail.common.insert");
				return "forward:/sys/RoleList.do";
			}

			// For example, type pointcut and generated ID 123 give the role code pct-123.
			roleManage.setRoleCode(roleTyp.concat("-").concat(strRoleId));
			// The code is copied into roleManageVO because that object, not roleManage, becomes
			// the request body.
			roleManageVO.setRoleCode(roleManage.getRoleCode());

			//-------------------------------
			//(롤등록)RestAPi  Param Set
			//-------------------------------
			bodyMap = ConvertUtils.convertToMapAll(roleManageVO);
			// All fields of roleManageVO are sent flat, in the same way as the list request.
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/RoleInsert.do");
	        
			//result값 roleManage
	        Map<String, Object> roleManageMap =  (Map<String, Object>) returnMap.get("roleManage");
	        List<Map<String, Object>> codeOutList = (List<Map<String, Object>>) returnMap.get("codeOutList");
	        
			//Map  convert VO 
		    List<?> cmmCodeDetailList =  ConvertUtils.convertToValueObjectsAll(codeOutList, ComDefaultCodeVO.class);

			// The code stored by the back end replaces the locally built one. A reply without a
			// roleManage map throws NullPointerException here.
			roleManageVO.setRoleCode((String) roleManageMap.get("roleCode"));
			model.addAttribute("cmmCodeDetailList", cmmCodeDetailList); 
			model.addAttribute("message", egovMessageSource.getMessage("success.common.insert"));
			// This replaces the roleManage model attribute with the VO that carries the final
			// code, before the forward to the list.
			model.addAttribute("roleManage", roleManageVO);
			
			strReturnUrl  = "forward:/sys/RoleList.do";
		}

		
		
		log.info("<<<<<<<<<<<<<<< /sys/RoleInsert.do >>>>>>>>>>>>>>>");
		return strReturnUrl;
	}

	/**
	 * 롤을 수정한다.
	 * @param roleManage
	 * @param bindingResult
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/sys/RoleUpdate.do")
	public String updateRole(@ModelAttribute("roleManage") RoleManage roleManage,
			BindingResult bindingResult, 
			ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/RoleUpdate.do <<<<<<<<<<<<<<<");

		//-------------------------------------
		// result 값.
		//-------------------------------------
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		Map<String, Object> returnMap = new LinkedHashMap<>();
		String strReturnUrl  = "";
		
		// This holds the affected-row count from the reply. It is only assigned, and nothing later
		// in this method reads it.
		int iResult = 0;
		
		//Server-Side Validation
		beanValidator.validate(roleManage, bindingResult);
		
		if(bindingResult.hasErrors()){
			// On validation errors, the update form is shown again without calling the back end.
			strReturnUrl  = "uritms-tiles2/sys/RoleUpdate";
			
		} else {
			
			//-------------------------------
			//RestAPi  Param Set
			//-------------------------------
			bodyMap = ConvertUtils.convertToMap(roleManage);
			// Only roleManage's fields are sent, with no author or paging data.
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/RoleUpdate.do");
			
			// Unboxing the Integer throws NullPointerException if the reply has no iResult.
			iResult = (Integer) returnMap.get("iResult");
			// The success message depends only on the call returning without an exception.
			model.addAttribute("message", egovMessageSource.getMessage("success.common.update"));
			strReturnUrl  = "forward:/sys/RoleList.do";
		}

		
		log.info("<<<<<<<<<<<<<<< /sys/RoleUpdate.do >>>>>>>>>>>>>>>");
		return strReturnUrl;
	}

	/**롤을 삭제한다.
	 * @param roleManage
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/sys/RoleDelete.do")
	public String deleteRole(@ModelAttribute("roleManage") RoleManage roleManage,
			ModelMap model) throws Exception {

		log.info(">>>>>>>>>>>>>>> /sys/RoleDelete.do <<<<<<<<<<<<<<<");
		
		//-------------------------------
		// result 값.
		//-------------------------------
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		Map<String, Object> returnMap = new LinkedHashMap<>();

		int iResult = 0;
		
		//-------------------------------
		//RestAPi  Param Set
		//-------------------------------
		bodyMap = ConvertUtils.convertToMap(roleManage);
		// The role to delete is identified by whatever fields were bound into roleManage from the
		// request.
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/RoleDelete.do");
		
		// As in updateRole, the reply must contain an Integer iResult, or this line throws.
		iResult = (Integer) returnMap.get("iResult");
		model.addAttribute("message", egovMessageSource.getMessage("success.common.delete"));

		log.info("<<<<<<<<<<<<<<< /sys/RoleDelete.do >>>>>>>>>>>>>>>");
		// Forwarding re-runs selectRoleList, so the view shows the list without the deleted role,
		// along with the delete message.
		return "forward:/sys/RoleList.do";
	}
	
	/**
	 * 롤을 삭제한다.
	 * @param roleCodes
	 * @param roleManage
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/sys/RoleListDelete.do")
	public String deleteRoleList(@RequestParam("roleCodes") String roleCodes,
			@ModelAttribute("roleManage") RoleManage roleManage,
			Model model) throws Exception {

		log.info(">>>>>>>>>>>>>>> /sys/RoleListDelete.do <<<<<<<<<<<<<<<");

		//-------------------------------
		// result 값.
		//-------------------------------
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		Map<String, Object> returnMap = new LinkedHashMap<>();
		
		int iResult = 0;

		//-------------------------------
		//RestAPi  Param Set
		//-------------------------------
		bodyMap.put("roleCodes", roleCodes);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/RoleListDelete.do");
		
		// The count is read the same way as in single delete, and the reply must carry an Integer
		// iResult.
		iResult = (Integer) returnMap.get("iResult");
		model.addAttribute("message", egovMessageSource.getMessage("success.common.delete"));

		log.info("<<<<<<<<<<<<<<< /sys/RoleListDelete.do >>>>>>>>>>>>>>>");
		// This returns the same list forward as the other delete handlers, so both delete paths
		// end on the list screen.
		return "forward:/sys/RoleList.do";
	}

}
