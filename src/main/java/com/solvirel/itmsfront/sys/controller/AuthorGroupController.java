package com.solvirel.itmsfront.sys.controller;

import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.itmsfront.sys.domain.AuthorGroup;
import com.solvirel.itmsfront.sys.domain.AuthorGroupVO;
import com.solvirel.itmsfront.sys.domain.AuthorManageVO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springmodules.validation.commons.DefaultBeanValidator;

@Controller
@Slf4j
public class AuthorGroupController {

	
	/** beanValidator */
	@Autowired
	private DefaultBeanValidator beanValidator;
	
	 /* message 처리 class */
    @Resource(name = "egovMessageSource")
    EgovMessageSource egovMessageSource;
    
    /**
     * Every handler posts a map to the API path matching its own request path, then reads named
     * keys from the reply.
     */
    @Resource(name = "RestApiCallUtil")
    private RestApiCallUtil restApiCallUtil;
	
	/**
	 * 권한그룹별 리스트를 조회한다. (pageing)
	 * @param authorGroupVO AuthorGroupVO
	 * @param authorManageVO AuthorManageVO
	 * @param model ModelMap
	 * @return "uritms-tiles2/sys/AuthorGroupManage"
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/AuthorGroupList.do")
	public String selectAuthorGroupList(@ModelAttribute("authorGroupVO") AuthorGroupVO authorGroupVO
			, @ModelAttribute("authorManageVO") AuthorManageVO authorManageVO
			, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/AuthorGroupList.do <<<<<<<<<<<<<<<");
		// API파라미터 맵
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		// API 결과 맵
		Map<String, Object> returnMap = new LinkedHashMap<>();
		
		/** pageing setting 1단계 paginationInfo선언 **/
		PaginationInfo paginationInfo = new PaginationInfo();
		// The paging inputs must be set before the first and last record indexes are read, because
		// the indexes are computed from them. For example, page 3 with 10 rows per page gives
		// first index 20 and last index 30.
		paginationInfo.setCurrentPageNo(authorGroupVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(authorGroupVO.getPageUnit());
		paginationInfo.setPageSize(authorGroupVO.getPageSize());
        
        // VO에 페이징 정보들 셋팅
		authorGroupVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		// The indexes are copied onto the VO before it is turned into a map, so the API receives
		// the row range.
		authorGroupVO.setLastIndex(paginationInfo.getLastRecordIndex());
		authorGroupVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());			
        
        //쿼리필요데이타 MAP에 셋팅
		bodyMap.put("authorGroupVO", ConvertUtils.convertToMapAll(authorGroupVO));
		// Each VO is sent as a nested map under its own key, unlike the flat map that
		// AuthorManageController sends.
		bodyMap.put("authorManageVO", ConvertUtils.convertToMapAll(authorManageVO));
		// PostAPI call
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/AuthorGroupList.do");
      	// return 값들 셋팅
		List<Map<String, Object>> resultListGroup = (List<Map<String, Object>>) returnMap.get("resultListGroup");
		List<Map<String, Object>> resultListAll = (List<Map<String, Object>>) returnMap.get("resultListAll");
		// The reply must hold totCnt as an Integer. A missing key fails on unboxing with
		// NullPointerException, and another type fails with ClassCastException.
		int totCnt = (int) returnMap.get("totCnt");
		
		// map => vo 리스트로 변환
		List<AuthorGroupVO> authorGroupList = ConvertUtils.convertToValueObjectsAll(resultListGroup, AuthorGroupVO.class);
		List<AuthorManageVO> authorManageList = ConvertUtils.convertToValueObjectsAll(resultListAll, AuthorManageVO.class);

		/** pageing setting 2단계 paginationInfo값 셋팅 **/
		paginationInfo.setTotalRecordCount(totCnt);
		
		// This is added after the total count is set, so page navigation is built from the real
		// total.
		model.addAttribute("paginationInfo", paginationInfo);
		model.addAttribute("authorGroupList", authorGroupList);
		model.addAttribute("authorManageList", authorManageList);
		// 다국어 메세지 처리
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));
		log.info("<<<<<<<<<<<<<<< /sys/AuthorGroupList.do >>>>>>>>>>>>>>>");

		return "uritms-tiles2/sys/AuthorGroupManage";
	}

	/**
	 * 사용자별 권한그룹을 등록한다.
	 * @param userIds 사용자 아이디 목록
	 * @param authorCodes 권한 코드 목록
	 * @param regYns 등록 여부 목록
	 * @param mberTyCodes 회원 유형 코드 목록
	 * @param authorGroup AuthorGroup
	 * @param model ModelMap
	 * @return forward:/sys/AuthorGroupList.do
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/AuthorGroupInsert.do")
	public String insertAuthorGroup(@RequestParam("userIds") String userIds
			, @RequestParam("authorCodes") String authorCodes
			, @RequestParam("regYns") String regYns
			, @RequestParam("mberTyCodes") String mberTyCodes
			, @ModelAttribute("authorGroup") AuthorGroup authorGroup
			, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/AuthorGroupInsert.do <<<<<<<<<<<<<<<");
		// API파라미터 맵
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		// API 결과 맵
		Map<String, Object> returnMap = new LinkedHashMap<>();
        
        //쿼리필요데이타 MAP에 셋팅
		bodyMap.put("userIds", userIds);
		// The id, code, flag and type lists go to the API as the raw request strings; no splitting
		// or length check happens here.
		bodyMap.put("authorCodes", authorCodes);
		bodyMap.put("regYns", regYns);
		bodyMap.put("mberTyCodes", mberTyCodes);
		// PostAPI call
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/AuthorGroupInsert.do");
      	// return 값들 셋팅
		int iInSucc = (int) returnMap.get("iInSucc");
		// Both counts must be present as Integers in the reply, or the cast throws before the
		// message is set.
		int iUpSucc = (int) returnMap.get("iUpSucc");
		// 다국어 메세지 처리
		model.addAttribute("message", egovMessageSource.getMessage("success.common.insert"));
		log.info("<<<<<<<<<<<<<<< /sys/AuthorGroupInsert.do >>>>>>>>>>>>>>>");
		// Forwarding re-enters the list handler in the same request, so the list is rebuilt from
		// the current request parameters.
		return "forward:/sys/AuthorGroupList.do";
	}
	
	/**
	 * 사용자별 권한그룹을 삭제한다.
	 * @param userIds 사용자 아이디 목록
	 * @param authorGroup AuthorGroup
	 * @param model ModelMap
	 * @return forward:/sys/AuthorGroupList.do
	 * @exception Exception
	 */
	@RequestMapping(value="/sys/AuthorGroupDelete.do")
	public String deleteAuthorGroup(@RequestParam("userIds") String userIds 
			, @ModelAttribute("authorGroup") AuthorGroup authorGroup
			, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/AuthorGroupDelete.do <<<<<<<<<<<<<<<");
		// API파라미터 맵
		Map<String, Object> bodyMap = new LinkedHashMap<>();
		// API 결과 맵
		Map<String, Object> returnMap = new LinkedHashMap<>();

        //쿼리필요데이타 MAP에 셋팅
		bodyMap.put("userIds", userIds);
		// PostAPI call
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/AuthorGroupDelete.do");
      	// return 값들 셋팅
		int iDeSucc = (int) returnMap.get("iDeSucc");
		// 다국어 메세지 처리
		model.addAttribute("message", egovMessageSource.getMessage("success.common.delete"));
		log.info("<<<<<<<<<<<<<<< /sys/AuthorGroupDelete.do >>>>>>>>>>>>>>>");
		return "forward:/sys/AuthorGroupList.do";
	}

	
}
