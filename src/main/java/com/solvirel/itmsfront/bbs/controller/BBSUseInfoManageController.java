/*
 * Serves the board-usage admin screens by turning each request into a call to a backend REST
 * service and putting the reply into the Spring model for a tiles view. Each handler converts its
 * bound VO to a map with ConvertUtils and passes it to RestApiCallUtil under the same path as its
 * own mapping. It then reads fixed reply keys such as resultList, resultCnt and resultMap. The
 * insert and update handlers stamp the current user's unique id from the security context before
 * sending, then forward to the list handler so the page shows the refreshed list.
 */
package com.solvirel.itmsfront.bbs.controller;

import com.solvirel.basefront.common.egov.util.EgovStringUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.itmsfront.bbs.domain.BoardMasterVO;
import com.solvirel.itmsfront.bbs.domain.BoardUseInf;
import com.solvirel.itmsfront.bbs.domain.BoardUseInfVO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * <pre>
 * 1. 개요 :
 * 		게시판사용정보관리 컨트롤러 클래스 정의
 * 2. 처리내용 :
 *  1) Map<String, Object> 로 숫자를 리턴받을 경우 "~~Cnt" 의 key로 리턴함(조건절에 해당하는 숫자)
 *  2) Map<String, Object> 로 List를 리턴받을 경우 resultList key로 리턴함
 *  3) Map<String, Object> 로 VO를 리턴받을 경우 resultMap key로 리턴함
 *  4) Map<String, Object> 로 리턴 값이 처리결과만 true/false인 경우는 result key로 리턴함
 * 
 * <pre>
 */

@Slf4j
@Controller
public class  BBSUseInfoManageController {
	
	/**
	 * Used only by insertBBSUseInf to check the bound BoardUseInf; any rule failures are collected
	 * in the BindingResult.
	 */
	@Autowired 
	private DefaultBeanValidator beanValidator;
 
	/**
	 * Supplies the pageUnit and pageSize settings that fix the list paging.
	 */
	@Resource(name = "propertiesService")
    protected EgovPropertyService propertyService;
	
	/**
	 * Carries every backend call; each handler passes a body map and a backend path that matches
	 * its own request mapping.
	 */
	@Resource(name = "RestApiCallUtil") 
	private RestApiCallUtil restApiCallUtil; 
  
	
    /** 
     * <pre> 
     * 1. 개요 : 게시판 사용정보 목록 조회
     * 2. 처리내용 :
     * </pre>
     * @Method Name : selectBBSUseInfs
     * @param bdUseVO
     * @param model
     * @return
     */
    @RequestMapping("/bbs/selectBBSUseInfs.do")
    public String selectBBSUseInfs(@ModelAttribute("searchVO") BoardUseInfVO bdUseVO, ModelMap model) throws Exception {
    	log.info(">>>>>>>>>>>>>>> /bbs/selectBBSUseInfs.do <<<<<<<<<<<<<<<");
    	// Page unit and size are overwritten from properties before paging is computed, so request
    	// values for them have no effect.
    	bdUseVO.setPageUnit(propertyService.getInt("pageUnit"));
		bdUseVO.setPageSize(propertyService.getInt("pageSize"));

		// PaginationInfo derives the row window from the current page: with pageIndex 3 and a
		// pageUnit of 10 the first record index is 20 and the last is 30. These indexes are copied
		// onto the VO so the backend can limit its query.
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(bdUseVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(bdUseVO.getPageUnit());
		paginationInfo.setPageSize(bdUseVO.getPageSize());
		bdUseVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		bdUseVO.setLastIndex(paginationInfo.getLastRecordIndex());
		bdUseVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
		
		
		// The whole VO, including the computed indexes, becomes the request body; the reply is
		// expected to hold resultList and an integer resultCnt.
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(bdUseVO);
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/selectBBSUseInfs.do");
		List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
		int totCnt = (int) returnMap.get("resultCnt");
		// The total count is only known after the call, and paginationInfo needs it to build the
		// page links the view renders.
		paginationInfo.setTotalRecordCount(totCnt);

		model.addAttribute("resultList", resultList);
		model.addAttribute("resultCnt", totCnt);
        model.addAttribute("paginationInfo", paginationInfo);
    	
    	log.info("<<<<<<<<<<<<<<< /bbs/selectBBSUseInfs.do >>>>>>>>>>>>>>>");
    	return "uritms-tiles2/bbs/BoardUseInfList";
    }
    
    /** 
     * <pre> 
     * 1. 개요 : 게시판 사용정보 등록 화면
     * 2. 처리내용 :
     * </pre>
     * @Method Name : addBBSUseInf
     * @param bdUseVO
     * @param model
     * @return
     */
    @RequestMapping("/bbs/addBBSUseInf.do") 
    public String addBBSUseInf(@ModelAttribute("searchVO") BoardUseInfVO bdUseVO, ModelMap model)	throws Exception {
     // Only shows the registration form; searchVO is still bound and exposed to the view under
     // that name.
     return "uritms-tiles2/bbs/BoardUseInfRegist";
    } 
    
    /** 
     * <pre> 
     * 1. 개요 : 게시판 사용정보 등록
     * 2. 처리내용 :
     * </pre>
     * @Method Name : insertBBSUseInf
     * @param bdUseVO
     * @param boardUseInf
     * @param bindingResult
     * @param commandMap
     * @param model
     * @return
     */
    @RequestMapping("/bbs/insertBBSUseInf.do")
	public String insertBBSUseInf(
			@ModelAttribute("searchVO") BoardUseInfVO bdUseVO
			, @ModelAttribute("boardUseInf") BoardUseInf boardUseInf
			, BindingResult bindingResult
			, @RequestParam Map<String, Object> commandMap
			, ModelMap model)
    
			throws Exception {
    	log.info(">>>>>>>>>>>>>>> /bbs/insertBBSUseInf.do <<<<<<<<<<<<<<<>>>>>>>>>>>>>>>");
    	
		// The principal is cast straight to MemberVO, so this handler needs an authenticated user
		// whose principal is of that type.
		MemberVO memberVo = ((MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal());
		boardUseInf.setFrstRegisterId(  memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		boardUseInf.setLastUpdusrId(    memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		
		// On any validation error the registration view is shown again and the backend is never
		// called.
		beanValidator.validate(boardUseInf, bindingResult);
		if (bindingResult.hasErrors()) {
			return "uritms-tiles2/bbs/BoardUseInfRegist";
		} else {

			// param_trgetType picks the registration code: CMMNTY gives REGC06, CLUB gives REGC05,
			// and any other value, including a missing parameter, gives REGC01.
			String trgetType = (String)commandMap.get("param_trgetType");
			String registSeCode = "";
			
			if("CMMNTY".equals(trgetType)) 	registSeCode = "REGC06"; //Community
			else if("CLUB".equals(trgetType)) registSeCode = "REGC05"; //Club
			else                              registSeCode = "REGC01";
			
			boardUseInf.setUseAt("Y");
			boardUseInf.setFrstRegisterId(memberVo.getTokenInfo().getUniqId());
			boardUseInf.setRegistSeCode(registSeCode);
			
			//게시판 사용 정보 convert -> receiver
			Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(boardUseInf);
			// The backend reply is not read; the handler goes on to the list whatever the call
			// returns.
			restApiCallUtil.RestApiCall(bodyMap, "/bbs/insertBBSUseInf.do");
		}
		log.info("<<<<<<<<<<<<<<< /bbs/insertBBSUseInf.do >>>>>>>>>>>>>>>");
		// Forwarding reruns the list handler inside the same request, so the list reflects the
		// insert and reuses the request's search parameters.
		return "forward:/bbs/selectBBSUseInfs.do";
	}
    
    /** 
     * <pre> 
     * 1. 개요 : 게시판 사용 정보 조회
     * 2. 처리내용 :
     * </pre>
     * @Method Name : selectBBSUseInf
     * @param bdUseVO
     * @param model
     * @return
     */
	  @RequestMapping("/bbs/selectBBSUseInf.do")
	  public String selectBBSUseInf(@ModelAttribute("searchVO") BoardUseInfVO bdUseVO, ModelMap model) throws Exception {
	    	log.info(">>>>>>>>>>>>>>> /bbs/selectBBSUseInf.do <<<<<<<<<<<<<<<");
			Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(bdUseVO);
			Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/selectBBSUseInf.do");
			
			// The reply's resultMap is mapped back onto a BoardUseInfVO, which the view reads as
			// bdUseVO.
			BoardUseInfVO vo = ConvertUtils.convertToValueObjectAll((Map<String, Object>)returnMap.get("resultMap"), BoardUseInfVO.class);
						
			// provdUrl is rebuilt from the board id only for the two system default target ids;
			// other targets keep the backend value. Type BBST02 gets the anonymous list path and
			// other types the admin path, so bbsId B1 of type BBST02 yields
			// /bbs/anonymous/selectBoardList.do?bbsId=B1.
			if( "SYSTEM_DEFAULT_BOARD".equals(vo.getTrgetId()) ||
				"SYSTEMDEFAULT_REGIST".equals(vo.getTrgetId())){
				
				if(vo.getBbsTyCode().equals("BBST02")) {
					vo.setProvdUrl("/bbs/anonymous/selectBoardList.do?bbsId="+vo.getBbsId()); //익명게시판의 경우
				}else {
					vo.setProvdUrl("/bbs/admin/selectBoardList.do?bbsId="+vo.getBbsId());
				}
			}
			 
			model.addAttribute("bdUseVO", vo);
			
			log.info("<<<<<<<<<<<<<<< /bbs/selectBBSUseInf.do >>>>>>>>>>>>>>>");
			return "uritms-tiles2/bbs/BoardUseInfInqire";
			
		}
	  
    
    /** 
     * <pre> 
     * 1. 개요 : 게시판 사용 정보 수정
     * 2. 처리내용 :
     * </pre>
     * @Method Name : updateBBSUseInf
     * @param bdUseVO
     * @param boardUseInf
     * @param boardMasterVO
     * @param request
     * @param model
     * @return
     */
	  @RequestMapping("/bbs/updateBBSUseInf.do")
	  public String updateBBSUseInf(
				@ModelAttribute("searchVO") BoardUseInfVO bdUseVO,
				@ModelAttribute("boardUseInf") BoardUseInf boardUseInf,
				@ModelAttribute("boardMasterVO") BoardMasterVO boardMasterVO, 
				HttpServletRequest request, ModelMap model)

				throws Exception {
		  log.info(">>>>>>>>>>>>>>> /bbs/updateBBSUseInf.do <<<<<<<<<<<<<<<");
			MemberVO memberVo = ((MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal());
			// Only the last updater id is stamped here, and the update is sent without running the
			// bean validator.
			boardUseInf.setLastUpdusrId(    memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));

			//게시판 사용 정보 convert -> receiver
			Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(boardUseInf);
			restApiCallUtil.RestApiCall(bodyMap, "/bbs/updateBBSUseInf.do");
			
			log.info("<<<<<<<<<<<<<<< /bbs/updateBBSUseInf.do >>>>>>>>>>>>>>>");
			// As after an insert, the forward renders the refreshed list within the same request.
			return "forward:/bbs/selectBBSUseInfs.do";
		}
}
