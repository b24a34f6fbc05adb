package com.solvirel.itmsfront.sys.controller;

import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.itmsfront.sys.domain.AuthorManage;
import com.solvirel.itmsfront.sys.domain.AuthorManageVO;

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

@Controller
@Slf4j
public class AuthorManageController {
	
	/** beanValidator */
	@Autowired
	private DefaultBeanValidator beanValidator;
	
	 /* message 처리 class */
    @Resource(name = "egovMessageSource")
    EgovMessageSource egovMessageSource;
    
    /**
     * Every read and change goes through this REST helper, and this controller holds no data of
     * its own.
     */
    @Resource(name = "RestApiCallUtil")
    private RestApiCallUtil restApiCallUtil;
	
	/**
	 * 권한 목록을 조회한다. (pageing)
	 * @param authorManageVO AuthorManageVO
	 * @param model ModelMap
	 * @return "uritms-tiles2/sys/AuthorManage"
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/AuthorList.do")
	public String selectAuthorList(@ModelAttribute("authorManageVO") AuthorManageVO authorManageVO
			, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/AuthorList.do <<<<<<<<<<<<<<<");
		// API파라미터 맵
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		// API 결과 맵
		Map<String, Object> returnMap = new LinkedHashMap<>();
		/** pageing setting 1단계 paginationInfo선언 **/
		PaginationInfo paginationInfo = new PaginationInfo();
		// Use the same order as in the group list: set the paging inputs first, then read the
		// derived record indexes.
		paginationInfo.setCurrentPageNo(authorManageVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(authorManageVO.getPageUnit());
		paginationInfo.setPageSize(authorManageVO.getPageSize());
        
        // VO에 페이징 정보들 셋팅
		authorManageVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		authorManageVO.setLastIndex(paginationInfo.getLastRecordIndex());
		authorManageVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
	
        //쿼리필요데이타 MAP에 셋팅
		bodyMap = ConvertUtils.convertToMapAll(authorManageVO);
		// PostAPI call
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/AuthorList.do");
      	// return 값들 셋팅
		List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
		// totCnt must be present as an Integer in the reply, or the unboxing cast throws.
		int totCnt = (int)returnMap.get("totCnt");
		
		/** pageing setting 2단계 paginationInfo값 셋팅 **/
		paginationInfo.setTotalRecordCount(totCnt);
		// map => vo 리스트로 변환
		List<AuthorManageVO> authorList = ConvertUtils.convertToValueObjectsAll(resultList, AuthorManageVO.class);
		// 도메인 MODEL객체 셋팅
		model.addAttribute("authorList", authorList);
		// The total count is already set above, so the page links reflect all rows.
		model.addAttribute("paginationInfo", paginationInfo);
		// 다국어 메세지 처리
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));
		log.info("<<<<<<<<<<<<<<< /sys/AuthorList.do >>>>>>>>>>>>>>>");

		return "uritms-tiles2/sys/AuthorManage";
	}
	
	/**
	 * 권한 정보를 조회한다.
	 * @param authorCode 권한 코드
	 * @param authorManageVO AuthorManageVO
	 * @param model ModelMap
	 * @return "uritms-tiles2/sys/AuthorUpdate"
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/Author.do")
	public String selectAuthor(@RequestParam("authorCode") String authorCode
			, @ModelAttribute("authorManageVO") AuthorManageVO authorManageVO
			, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/Author.do <<<<<<<<<<<<<<<");
		// API파라미터 맵
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		// API 결과 맵
		Map<String, Object> returnMap = new LinkedHashMap<>();
        //쿼리필요데이타 MAP에 셋팅
		authorManageVO.setAuthorCode(authorCode);
		// The request parameter is written onto the VO before conversion, so it overrides any
		// authorCode bound from the form.
		bodyMap = ConvertUtils.convertToMapAll(authorManageVO);
		// PostAPI call
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/Author.do");
      	// return 값들 셋팅
		Map<String, Object> authorManageMap = (Map<String, Object>) returnMap.get("authorManage");
		//map => vo객체로 변환
		AuthorManageVO authorManage = ConvertUtils.convertToValueObjectAll(authorManageMap, AuthorManageVO.class);
		// 도메인 MODEL객체 셋팅
		model.addAttribute("authorManage", authorManage);
		// 다국어 메세지 처리
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));
		log.info("<<<<<<<<<<<<<<< /sys/Author.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/AuthorUpdate";
	}

	/**
	 * 권한등록 등록페이지로 이동한다.
	 * @param authorManage AuthorManage
	 * @return "uritms-tiles2/sys/AuthorInsert"
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/AuthorInsertView.do")
	public String insertAuthorView(
			@ModelAttribute("authorManage") AuthorManage authorManage
			) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/AuthorInsertView.do <<<<<<<<<<<<<<<");
		// This only renders the form; the empty authorManage attribute bound above becomes the
		// form's backing object.
		log.info("<<<<<<<<<<<<<<< /sys/AuthorInsertView.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/AuthorInsert";
	}

	/**
	 * 권한을 등록한다.
	 * @param authorManage AuthorManage
	 * @param bindingResult BindingResult
	 * @param model ModelMap
	 * @return 검증 오류 시 "uritms-tiles2/sys/AuthorInsert", 성공 시 forward:/sys/AuthorList.do
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/AuthorInsert.do")
	public String insertAuthor(@ModelAttribute("authorManage") AuthorManage authorManage
			, BindingResult bindingResult
			, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/AuthorInsert.do <<<<<<<<<<<<<<<");
		// API파라미터 맵
		Map<String, Object> bodyMap = new LinkedHashMap<>();

		// API 결과 맵
		Map<String, Object> returnMap = new LinkedHashMap<>();
		// This is assigned in both branches below, so the empty start value is never returned.
		String strReturnUrl = "";
		// 2단계 validation 체크
		beanValidator.validate(authorManage, bindingResult);
		// On validation errors no API call is made, and the form view is shown again with the
		// errors in bindingResult.
		if (bindingResult.hasErrors()) {
			strReturnUrl = "uritms-tiles2/sys/AuthorInsert";
		} else {
			//쿼리필요데이타 MAP에 셋팅
			bodyMap = ConvertUtils.convertToMap(authorManage);
			// PostAPI call
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/AuthorInsert.do");
			// return 값들 셋팅
			int iResult = (int) returnMap.get("iResult");
			// 다국어 메세지 처리
			model.addAttribute("message", egovMessageSource.getMessage("success.common.insert"));
			// The forward rebuilds the list in the same request after the insert.
			strReturnUrl = "forward:/sys/AuthorList.do";
		}
		log.info("<<<<<<<<<<<<<<< /sys/AuthorInsert.do >>>>>>>>>>>>>>>");
		return strReturnUrl;
	}
	
	/**
	 * 권한을 수정한다.
	 * @param authorManage AuthorManage
	 * @param bindingResult BindingResult
	 * @param model Model
	 * @return 검증 오류 시 "uritms-tiles2/sys/AuthorUpdate", 성공 시 forward:/sys/AuthorList.do
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/AuthorUpdate.do")
	public String updateAuthor(@ModelAttribute("authorManage") AuthorManage authorManage
			, BindingResult bindingResult
			, Model model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/AuthorUpdate.do <<<<<<<<<<<<<<<");
		// API파라미터 맵
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		// API 결과 맵
		Map<String, Object> returnMap = new LinkedHashMap<>();
		String strReturnUrl = "";
		// 2단계 validation 체크
		beanValidator.validate(authorManage, bindingResult);
		// The same rule applies as for insert: with errors the update form is shown again and the
		// API is not called.
		if (bindingResult.hasErrors()) {
			strReturnUrl = "uritms-tiles2/sys/AuthorUpdate";
		} else {
			//쿼리필요데이타 MAP에 셋팅
			bodyMap = ConvertUtils.convertToMap(authorManage);
			// PostAPI call
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/AuthorUpdate.do");
			// return 값들 셋팅
			int iResult = (int) returnMap.get("iResult");
			// 다국어 메세지 처리
			model.addAttribute("message", egovMessageSource.getMessage("success.common.update"));
			strReturnUrl = "forward:/sys/AuthorList.do";
		}
		log.info("<<<<<<<<<<<<<<< /sys/AuthorUpdate.do >>>>>>>>>>>>>>>");
		return strReturnUrl;
	}

	/**
	 * 선택된 권한을 삭제한다.
	 * @param authorCodes 삭제할 권한 코드 목록
	 * @param authorManage AuthorManage
	 * @param model Model
	 * @return forward:/sys/AuthorList.do
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/AuthorListDelete.do")
	public String deleteAuthorList(
			@RequestParam("authorCodes") String authorCodes
			, @ModelAttribute("authorManage") AuthorManage authorManage
			, Model model)
			throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/AuthorListDelete.do <<<<<<<<<<<<<<<");
		// API파라미터 맵
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		// API 결과 맵
		Map<String, Object> returnMap = new LinkedHashMap<>();

        //쿼리필요데이타 MAP에 셋팅
		bodyMap.put("authorCodes", authorCodes);
		// PostAPI call
		// 메뉴테이블에 등록된 권한코드는 삭제되지 않도록 체크
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/AuthorListDeleteCheck.do");
      	// return 값들 셋팅
		int iResult = (int) returnMap.get("iResult");
		// Deletion runs only when the check returns a count below 1. A single code still
		// registered in the menu table blocks the whole batch, so nothing is deleted.
		if (iResult < 1) {
			// The same map is reused, so the delete receives exactly the codes that passed the
			// check.
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/AuthorListDelete.do");
	      	// return 값들 셋팅
			iResult = (int) returnMap.get("iResult");
			// This handler sets resultMsg, not the message key the other handlers use.
			model.addAttribute("resultMsg", egovMessageSource.getMessage("success.common.delete"));
		} else {
			// This text is a literal and is not resolved through egovMessageSource.
			model.addAttribute("resultMsg", "삭제 권한코드중 메뉴등록이 된 코드가 존재합니다. 메뉴초기화 이후 삭제처리 해주시길 바랍니다. ");
		}

		log.info("<<<<<<<<<<<<<<< /sys/AuthorListDelete.do >>>>>>>>>>>>>>>");
		// Both outcomes forward to the list handler in the same request.
		return "forward:/sys/AuthorList.do";
	}

}
