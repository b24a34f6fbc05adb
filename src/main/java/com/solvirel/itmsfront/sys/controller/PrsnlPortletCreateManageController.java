/*
 * Spring MVC controller for the personal portal portlet-screen pages. Each handler reads the
 * signed-in member from the Spring Security context and stamps an id from it onto a value object.
 * It then flattens that object into a map with ConvertUtils and posts the map to a backend path
 * through RestApiCallUtil, copying the reply into the model. List handlers first work out paging
 * bounds with PaginationInfo from the pageUnit and pageSize properties, and after the call they
 * set the returned total. A save in the insert handler, an update that passes validation, an order
 * change and a delete all end by forwarding to the list handler, so the list is rebuilt after the
 * change.
 */
package com.solvirel.itmsfront.sys.controller;

import com.solvirel.basefront.common.egov.util.EgovStringUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.itmsfront.sys.domain.PrsnlPortletCreateVO;
import com.solvirel.itmsfront.sys.domain.PrsnlPortletManageVO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.egovframe.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springmodules.validation.commons.DefaultBeanValidator;

/**
 * The only fields are injected beans, so the single controller instance keeps no per-request state
 * and can serve concurrent requests.
 */
@Controller
@Slf4j

public class PrsnlPortletCreateManageController {	  
	//개인포탈 운영(개인포탈 포틀릿화면 관리)
	 
	@Autowired
    private DefaultBeanValidator beanValidator;
	
	/**
	 * Source of the pageUnit and pageSize integers. These override whatever page sizes the request
	 * bound into the value object.
	 */
	@Resource(name = "propertiesService")
    protected EgovPropertyService propertyService;
	
	/**
	 * Performs every backend call: it takes a body map and a backend path and returns the reply as
	 * a map.
	 */
	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;
	
    /**
	 * 개인포탈 포틀릿화면 목록을 조회한다. 
	 * @param prsnlPortletCreateVO - PrsnlPortletCreateVO
	 * @return "uritms-tiles2/sys/PrsnlPortletCreateManage"
	 * @exception Exception
	 */
	@RequestMapping("/sys/selectPortletCreate.do")
	 
	public String selectPortletCreate(@ModelAttribute("searchVO") PrsnlPortletCreateVO prsnlPortletCreateVO, ModelMap model) throws Exception {
		 
		log.info(">>>>>>>>>>>>>>> /sys/selectPortletCreate.do <<<<<<<<<<<<<<<");
		
		// 1. Spring Security 사용자권한 처리
		MemberVO memberVo = (MemberVO)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		// A null principal gives an empty id. Otherwise the token's unique id is used, with null
		// turned into an empty string.
		prsnlPortletCreateVO.setEsntlId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		
		/** EgovPropertyService.sample */
		prsnlPortletCreateVO.setPageUnit(propertyService.getInt("pageUnit"));
		prsnlPortletCreateVO.setPageSize(propertyService.getInt("pageSize"));
		/** pageing setting */
		PaginationInfo paginationInfo = new PaginationInfo();
		// The paging inputs must be set before the record indexes are read. For example, pageIndex
		// 3 with pageUnit 10 gives first index 20 and last index 30.
		paginationInfo.setCurrentPageNo(prsnlPortletCreateVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(prsnlPortletCreateVO.getPageUnit());
		paginationInfo.setPageSize(prsnlPortletCreateVO.getPageSize());
				
		// The bounds are copied onto the value object so they travel to the backend in the request
		// body.
		prsnlPortletCreateVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		prsnlPortletCreateVO.setLastIndex(paginationInfo.getLastRecordIndex());
		prsnlPortletCreateVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
		
		
		/** Rest API 데이터 & 호출정보 생성 */
        Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(prsnlPortletCreateVO);
        // The whole value object, including paging bounds and esntlId, is sent to the backend path
        // of the same name.
        Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/selectPortletCreate.do");
          
        /** TO Serialize as a list of Map of Java Collection */
        List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
        // The reply is expected to carry resultCnt as an Integer, which is unboxed here.
        int totCnt = (int) returnMap.get("resultCnt");
		
		// The total is known only after the call, and the pager needs it to work out the last
		// page. For example, 45 records at 10 per page give 5 pages.
		paginationInfo.setTotalRecordCount(totCnt);
		model.addAttribute("resultList", resultList);
		model.addAttribute("resultCnt", totCnt);
		model.addAttribute("paginationInfo", paginationInfo);
		
		// 목록조회후 사용할 특정결과값 
		model.addAttribute("resultNum", totCnt);
		 
		log.info("<<<<<<<<<<<<<<< /sys/selectPortletCreate.do >>>>>>>>>>>>>>>"); 
		
		return "uritms-tiles2/sys/PrsnlPortletCreateManage";
	}
	
	/**
	 * 하나의 개인포탈 포틀릿화면을 등록한다. 
	 * @param prsnlPortletCreateVO 
	 * @param bindingResult- 입력항목 벨리데이션 체크용 bean
	 * @return "uritms-tiles2/sys/PrsnlPortletCreateRegist"
	 * @exception Exception
	 */
	@RequestMapping("/sys/insertPrsnlPortletCreate.do")
	 
	public String insertPrsnlPortletCreate(@ModelAttribute("prsnlPortletCreateVO") PrsnlPortletCreateVO prsnlPortletCreateVO,
			BindingResult bindingResult, @RequestParam Map<?, ?> commandMap, ModelMap model) throws Exception {
		 
		// This handler serves two requests: showing the registration list and saving the
		// selections, chosen by the cmd parameter.
		log.info(">>>>>>>>>>>>>>> /sys/insertPrsnlPortletCreate.do <<<<<<<<<<<<<<<");
		 
		MemberVO memberVo = (MemberVO)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		String sLocationUrl = "uritms-tiles2/sys/PrsnlPortletCreateRegist";
		
        // A missing cmd becomes an empty string, so the equals check below cannot fail on null.
        // Any value other than save shows the registration list.
        String sCmd = (commandMap.get("cmd") == null ? "" : (String) commandMap.get("cmd"));
		
		// 저장 요청이면 등록처리, 아니면 등록화면 목록 조회
		if (sCmd.equals("save")) {
		 
			// 서버 validate 체크
			beanValidator.validate(prsnlPortletCreateVO, bindingResult);
	       
			// Validation errors return the form view at once, with no backend call and no list in
			// the model.
			if (bindingResult.hasErrors()) {	        	
				return sLocationUrl;
			}	
			 
			/** EgovPropertyService.sample */
			prsnlPortletCreateVO.setPageUnit(propertyService.getInt("pageUnit"));
			prsnlPortletCreateVO.setPageSize(propertyService.getInt("pageSize"));
			/** pageing setting */
			PaginationInfo paginationInfo = new PaginationInfo();
			paginationInfo.setCurrentPageNo(prsnlPortletCreateVO.getPageIndex());
			paginationInfo.setRecordCountPerPage(prsnlPortletCreateVO.getPageUnit());
			paginationInfo.setPageSize(prsnlPortletCreateVO.getPageSize());
					
			prsnlPortletCreateVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
			prsnlPortletCreateVO.setLastIndex(paginationInfo.getLastRecordIndex());
			prsnlPortletCreateVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
			
			// The creator id and esntlId are both the current member's unique id.
			prsnlPortletCreateVO.setFrstRegisterId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //최초등록자ID
			prsnlPortletCreateVO.setEsntlId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //고유번호
			
			/**상관관계 등록여부처리*/
	        String insPrnslIds = (commandMap.get("insPrnslIds")==null ? "" : (String)commandMap.get("insPrnslIds"));
	        // Both id strings are passed through unchanged, and a missing parameter becomes an
	        // empty string. Their format is agreed between the page and the backend.
	        String delPrnslIds = (commandMap.get("delPrnslIds")==null ? "" : (String)commandMap.get("delPrnslIds"));
			
	        /** Rest API 데이터 & 호출정보 생성 */
	        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
	        bodyMap.put("insPrnslIds", insPrnslIds);
	        bodyMap.put("delPrnslIds", delPrnslIds);
	        // Unlike the other handlers, this body nests the value object's map under its own key,
	        // beside the two id strings.
	        bodyMap.put("prsnlPortletCreateVO", ConvertUtils.convertToMapAll(prsnlPortletCreateVO));
	        // The reply is not read, so the result of the save is not checked here.
	        restApiCallUtil.RestApiCall(bodyMap, "/sys/insertPrsnlPortletCreate.do");
					
			// Forwarding keeps the same request, so the list handler rebuilds the list after the
			// save.
			sLocationUrl = "forward:/sys/selectPortletCreate.do";
			
		} else {
			 
			/** EgovPropertyService.sample */
			prsnlPortletCreateVO.setPageUnit(propertyService.getInt("pageUnit"));
			prsnlPortletCreateVO.setPageSize(propertyService.getInt("pageSize"));
			/** pageing setting */
			PaginationInfo paginationInfo = new PaginationInfo();
			paginationInfo.setCurrentPageNo(prsnlPortletCreateVO.getPageIndex());
			paginationInfo.setRecordCountPerPage(prsnlPortletCreateVO.getPageUnit());
			paginationInfo.setPageSize(prsnlPortletCreateVO.getPageSize());
					
			prsnlPortletCreateVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
			prsnlPortletCreateVO.setLastIndex(paginationInfo.getLastRecordIndex());
			prsnlPortletCreateVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
			
			prsnlPortletCreateVO.setEsntlId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //고유번호
					
	        /** Rest API 데이터 & 호출정보 생성 */
	        Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(prsnlPortletCreateVO);
	        // The registration screen uses its own backend list path, separate from the main list.
	        Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/selectPortletCreateRegistList.do");
					
	        /** TO Serialize as a list of Map of Java Collection */
	        List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
	        int totCnt = (int) returnMap.get("resultCnt");
					
			// As in the main list, the total is set after the call so the pager can work out page
			// counts.
			paginationInfo.setTotalRecordCount(totCnt);
			model.addAttribute("resultList", resultList);
			model.addAttribute("resultCnt", totCnt);
			model.addAttribute("paginationInfo", paginationInfo);
		}
		 
		log.info("<<<<<<<<<<<<<<< /sys/insertPrsnlPortletCreate.do >>>>>>>>>>>>>>>"); 
		
		return sLocationUrl;
	}
	
	/**
	 * 개인포탈 포틀릿화면을 조회한다. 
	 * @param searchVO
	 * @return "uritms-tiles2/sys/PrsnlPortletCreateDetail"
	 * @exception Exception
	 */
	@RequestMapping("/sys/inqirePrsnlPortletCreate.do")
	 
	public String inqirePrsnlPortletCreate(@ModelAttribute("searchVO") PrsnlPortletCreateVO searchVO, ModelMap model) throws Exception {
		 
		log.info(">>>>>>>>>>>>>>> /sys/inqirePrsnlPortletCreate.do <<<<<<<<<<<<<<<");
		 
		MemberVO memberVo = (MemberVO)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
				
		// Only esntlId is added to the submitted search object before it is sent to the detail
		// path.
		searchVO.setEsntlId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //고유번호
		
		/** Rest API 데이터 & 호출정보 생성 */
        Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(searchVO);
        Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/inqirePrsnlPortletCreate.do");
        
        /**상세정보 */
        PrsnlPortletCreateVO prsnlPortletCreateVO = ConvertUtils.convertToValueObjectAll(((Map<String, Object>) returnMap.get("resultMap")), PrsnlPortletCreateVO.class);
			  
		model.addAttribute("prsnlPortletCreateVO", prsnlPortletCreateVO);
		 
		log.info("<<<<<<<<<<<<<<< /sys/inqirePrsnlPortletCreate.do >>>>>>>>>>>>>>>"); 
		
		return "uritms-tiles2/sys/PrsnlPortletCreateDetail";
	}
	
	
	/**
	 * 개인포탈 포틀릿화면을  업데이트(수정)처리 한다. 
	 * @param searchVO 
	 * @param bindingResult- 입력항목 벨리데이션 체크용 bean
	 * @return "forward:/sys/selectPortletCreate.do"
	 * @exception Exception
	 */
	@RequestMapping("/sys/updatePrsnlPortletCreate.do")
	 
	public String updatePrsnlPortletCreate(@ModelAttribute("searchVO") PrsnlPortletCreateVO searchVO,
			BindingResult bindingResult, ModelMap model) throws Exception {
		 
		log.info(">>>>>>>>>>>>>>> /sys/updatePrsnlPortletCreate.do <<<<<<<<<<<<<<<");
		 
		MemberVO memberVo = (MemberVO)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		// 서버 validate 체크
		beanValidator.validate(searchVO, bindingResult);
       
		// On validation errors, the stored record is fetched again and the detail page is shown.
		// The stored values sit under prsnlPortletCreateVO, while the binding errors stay with
		// searchVO.
		if (bindingResult.hasErrors()) {
			
			/** Rest API 데이터 & 호출정보 생성 */
	        Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(searchVO);
	        Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/inqirePrsnlPortletCreate.do");
	        
	        /**상세정보 */
	        PrsnlPortletCreateVO prsnlPortletCreateVO = ConvertUtils.convertToValueObjectAll(((Map<String, Object>) returnMap.get("resultMap")), PrsnlPortletCreateVO.class);
				  	
			model.addAttribute("prsnlPortletCreateVO", prsnlPortletCreateVO);
			
			return "uritms-tiles2/sys/PrsnlPortletCreateDetail";
        }
		 
		// The member ids are set only after validation passes, so a failed check sends nothing to
		// the update path.
		searchVO.setFrstRegisterId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //최초등록자ID
		searchVO.setEsntlId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //고유번호
		
		/** Rest API 데이터 & 호출정보 생성 */
        Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(searchVO);
        // The reply is not read, and the handler forwards to the list whatever the backend did.
        restApiCallUtil.RestApiCall(bodyMap, "/sys/updatePrsnlPortletCreate.do");
		 
		log.info("<<<<<<<<<<<<<<< /sys/updatePrsnlPortletCreate.do >>>>>>>>>>>>>>>");
		
		return "forward:/sys/selectPortletCreate.do";
	}
	
	
	/**
	 * 개인포탈 포틀릿화면을  조회순서를 업데이트처리 한다. 
	 * @param prsnlPortletCreateVO 
	 * @param commandMap
	 * @return "forward:/sys/selectPortletCreate.do"
	 * @exception Exception
	 */
	@RequestMapping("/sys/updatePrsnlPortletCreateOrdr.do")
	 
	public String updatePrsnlPortletCreateOrdr(@ModelAttribute("searchVO") PrsnlPortletCreateVO prsnlPortletCreateVO,
			@RequestParam Map<?, ?> commandMap, ModelMap model) throws Exception {
		 
		log.info(">>>>>>>>>>>>>>> /sys/updatePrsnlPortletCreateOrdr.do <<<<<<<<<<<<<<<");
		 
		MemberVO memberVo = (MemberVO)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		// changed starts false but is always replaced by the backend reply before it is read.
		boolean changed = false;
		
		/**수정자id*/
		prsnlPortletCreateVO.setLastUpdusrId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //고유번호
		prsnlPortletCreateVO.setEsntlId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //고유번호
		
		/** Rest API 데이터 & 호출정보 생성 */
        Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(prsnlPortletCreateVO);
        Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/updatePrsnlPortletCreateOrdr.do");
        // The reply must carry changed as a Boolean, which is unboxed here.
        changed = (boolean) returnMap.get("changed");
        
        // checkedPrsnlId is echoed back so the forwarded list page can keep the user's selection.
        // It is null when the parameter is absent.
        String checkedPrsnlId = (String) commandMap.get("checkedPrsnlId");
        model.addAttribute("checkedPrsnlId", checkedPrsnlId);
		
		// The flag is added only when the order did not change. When it did change, the attribute
		// is simply absent.
		if(!changed) model.addAttribute("indictOrdrChanged", "false");
		
		log.info("<<<<<<<<<<<<<<< /sys/updatePrsnlPortletCreateOrdr.do >>>>>>>>>>>>>>>"); 
		
		return "forward:/sys/selectPortletCreate.do";
	}
	
	
	/**
	 * 개인포탈 포틀릿화면을 삭제처리 한다.
	 * @param prsnlPortletCreateVO
	 * @return "forward:/sys/selectPortletCreate.do"
	 * @exception Exception
	 */
	@RequestMapping("/sys/deletePrsnlPortletCreate.do")
	 
	public String deletePrsnlPortletCreate(@ModelAttribute("prsnlPortletCreateVO") PrsnlPortletCreateVO prsnlPortletCreateVO,
			BindingResult bindingResult, ModelMap model) throws Exception {
		 
		log.info(">>>>>>>>>>>>>>> /sys/deletePrsnlPortletCreate.do <<<<<<<<<<<<<<<");
		 
		// Paging bounds are still worked out and sent in the body, even though the delete reply is
		// not read.
		MemberVO memberVo = (MemberVO)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		/** EgovPropertyService.sample */
		prsnlPortletCreateVO.setPageUnit(propertyService.getInt("pageUnit"));
		prsnlPortletCreateVO.setPageSize(propertyService.getInt("pageSize"));
		/** pageing setting */
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(prsnlPortletCreateVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(prsnlPortletCreateVO.getPageUnit());
		paginationInfo.setPageSize(prsnlPortletCreateVO.getPageSize());
				
		prsnlPortletCreateVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		prsnlPortletCreateVO.setLastIndex(paginationInfo.getLastRecordIndex());
		prsnlPortletCreateVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
		
		prsnlPortletCreateVO.setEsntlId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId())); //고유번호
		
		/** Rest API 데이터 & 호출정보 생성 */
        Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(prsnlPortletCreateVO);
        // After the delete, the forward rebuilds the list in the same request.
        restApiCallUtil.RestApiCall(bodyMap, "/sys/deletePrsnlPortletCreate.do");
		
		log.info("<<<<<<<<<<<<<<< /sys/deletePrsnlPortletCreate.do >>>>>>>>>>>>>>>"); 
		
		return "forward:/sys/selectPortletCreate.do";
	}
	
    
    /**
	 * 개인포탈 포틀릿화면 관리
	 * 개인포탈 포틀릿 화면을 조회한다.(개인포틀릿화면 관리) 
	 * @param prsnlPortletCreateVO, prsnlPortletManageVO
	 * @return "uritms-tiles3/sys/PrsnlPortletCreateManage2"
	 * @exception Exception
	 */
	@RequestMapping("/sys/selectPortletCreate2.do")
	 
	public String selectPortletCreate2(@ModelAttribute("searchVO") PrsnlPortletCreateVO prsnlPortletCreateVO, PrsnlPortletManageVO prsnlPortletManageVO, ModelMap model) throws Exception {
		 
		log.info(">>>>>>>>>>>>>>> /sys/selectPortletCreate2.do <<<<<<<<<<<<<<<");
		
		// 1. Spring Security 사용자권한 처리
		MemberVO memberVo = (MemberVO)SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		// This handler stamps the member id from getStrMEM_ID into userId, not the unique id into
		// esntlId as the others do.
		prsnlPortletCreateVO.setUserId(memberVo==null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getStrMEM_ID()));
				
		/** EgovPropertyService.sample */
		prsnlPortletManageVO.setPageUnit(propertyService.getInt("pageUnit"));
		prsnlPortletManageVO.setPageSize(propertyService.getInt("pageSize"));
		/** pageing setting */
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(prsnlPortletManageVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(prsnlPortletManageVO.getPageUnit());
		paginationInfo.setPageSize(prsnlPortletManageVO.getPageSize());
		
		prsnlPortletManageVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		prsnlPortletManageVO.setLastIndex(paginationInfo.getLastRecordIndex());
		prsnlPortletManageVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
		
		/** Rest API 데이터 & 호출정보 생성 */
        Map<String, Object> bodyMap = ConvertUtils.convertToMap(prsnlPortletCreateVO);
        Map<String, Object> bodyMap2 = ConvertUtils.convertToMap(prsnlPortletManageVO);
        // The two backend calls are independent and run one after the other. Each reply supplies
        // its own resultList.
        Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/potl/mainPortletPage.do");
        Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/sys/selectPortletManageList.do");
        List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
        List<Map<String, Object>> resultList2 = (List<Map<String, Object>>) returnMap2.get("resultList");
        // The portlet count comes from the first reply under totCnt, not resultCnt. It is not set
        // on any pager.
        int portletCnt = (int) returnMap.get("totCnt");
		
		model.addAttribute("resultList", resultList);
		model.addAttribute("resultList2", resultList2);
		model.addAttribute("portletCnt", portletCnt);
		log.info("<<<<<<<<<<<<<<< /main/mainPage.do >>>>>>>>>>>>>>>"); 
		
		log.info("<<<<<<<<<<<<<<< /sys/selectPortletCreate2.do >>>>>>>>>>>>>>>");
		 
		return "uritms-tiles3/sys/PrsnlPortletCreateManage2";
	}
	
}
