/*
 * Serves the admin screens for board definitions: a paged list, an empty registration form,
 * register, load for editing, update, delete, and a popup list. Each handler fills the model from
 * the map the back-end REST API returns. Most handlers post their bound value object as a map to
 * the API path that matches their own mapping. The dropdown lists for board type and attribute
 * come from a common-code lookup. That lookup runs again whenever the registration form has to be
 * shown again after failed validation. Insert, update and delete finish by forwarding to the list
 * handler, which reloads the list in the same request, unless a blog id sends the browser to a
 * blog page instead.
 */
package com.solvirel.itmsfront.bbs.controller;

import com.solvirel.basefront.common.egov.util.EgovStringUtil;
import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.itmsfront.bbs.domain.BoardMaster;
import com.solvirel.itmsfront.bbs.domain.BoardMasterVO;
import com.solvirel.itmsfront.cmm.domain.ComDefaultCodeVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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
import org.springframework.web.bind.support.SessionStatus;
import org.springmodules.validation.commons.DefaultBeanValidator;

/**
 * 
 * 설명: 게시판 속성 관리를 위해 등록, 수정, 삭제, 조회 요청을 RESTAPI 요청한다.
 */
@Slf4j
@Controller
public class BBSAttributeManageController {

	/** DefaultBeanValidator */
	@Autowired
	private DefaultBeanValidator beanValidator;

	/** EgovPropertyService */
	@Resource(name = "propertiesService")
	protected EgovPropertyService propertyService;

	/**
	 * Supplies new ids from named id-generation services; here it creates each new board's id.
	 */
	@Autowired
	CommonService commonService;
	
	/**
	 * Sends a body map to the back-end path given and returns the response as a map, which the
	 * handlers read by key.
	 */
	@Resource(name = "RestApiCallUtil")
    private RestApiCallUtil restApiCallUtil;
	
	/**
	 * 게시판 속성 일반 속성정보를 관리하기 위한 첫화면 어드민 시작 함수
	 * 게시판 속성정보(BoardMaster)에 대한 등록/수정/삭제/조회를 수행하기 위해서 게시판에 등록된 전체 정보List를 화면 Table에 뿌려준다.
	 * @param boardMasterVO
	 * @param model
	 * @param request
	 * @return uritms-tiles2/bbs/BoardMstrList (게시판 속성 관리 조회 화면)
	 * @throws Exception
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@RequestMapping(value = "/bbs/SelectBBSMasterInfs.do")
	public String selectBBSMasterInfs(@ModelAttribute("searchVO") BoardMasterVO boardMasterVO, ModelMap model, HttpServletRequest request) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /bbs/SelectBBSMasterInfs.do <<<<<<<<<<<<<<<");
		
		// The register and updater ids are set even for this read, so they travel in the request
		// body with the search values.
		MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		boardMasterVO.setFrstRegisterId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		boardMasterVO.setLastUpdusrId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		
		// This value is stored in the session, not the model, so it stays available to later
		// requests in the same session.
		request.getSession().setAttribute("baseMenuNo", "5000000");
		
    	// Rows per page and page links per block come from properties and override any value the
    	// browser sent. pageIndex is the only paging input taken from the request.
    	boardMasterVO.setPageUnit(propertyService.getInt("pageUnit"));
    	boardMasterVO.setPageSize(propertyService.getInt("pageSize"));

    	/** pageing setting */
    	PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(boardMasterVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(boardMasterVO.getPageUnit());
		paginationInfo.setPageSize(boardMasterVO.getPageSize());
		
		// The record range is worked out before the call so the API can return just one page. For
		// example, pageIndex 3 with pageUnit 10 gives firstIndex 20 and lastIndex 30.
		boardMasterVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		boardMasterVO.setLastIndex(paginationInfo.getLastRecordIndex());
		boardMasterVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
		
		// RestAPI 호출
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(boardMasterVO);
		// The response carries the page rows under resultList and the full match count under
		// resultCnt.
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/SelectBBSMasterInfs.do");
		List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");  // 조회 결과 리스트, Map<String,Object>이기 때문에 각각의 사용은 각 VO의 getter,setter를 getter, setter하여 사용해야 한다.
		// The cast only works if resultCnt comes back as an Integer; a missing value fails the
		// unboxing. The total is set after the call because PaginationInfo needs it to work out
		// the last page number for the view.
		int totCnt = (int) returnMap.get("resultCnt");  // 조회 전체 카운터값
		paginationInfo.setTotalRecordCount(totCnt);
		
		model.addAttribute("resultList", resultList);  
		model.addAttribute("resultCnt", totCnt);
		model.addAttribute("paginationInfo", paginationInfo);
		
		log.info("<<<<<<<<<<<<<<< /bbs/SelectBBSMasterInfs.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/bbs/BoardMstrList";
	}

	/**
	 * 등록된 게시판으 등록을 위한 등록페이지로 이동한다.
	 * 등록되어야 할 정보를 위해서 기 등록된 정보를 DropBox등 수정 할 수 있는 정보를 관련 테이블에서 조회하여 뿌려준다.
	 * @param boardMasterVO
	 * @param model
	 * @return uritms-tiles2/bbs/BoardMstrRegist (게시판 속성 등록 조회 화면)
	 * @throws Exception
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@RequestMapping(value = "/bbs/addBBSMaster.do")
	public String addBBSMaster(@ModelAttribute("searchVO") BoardMasterVO boardMasterVO, ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /bbs/addBBSMaster.do <<<<<<<<<<<<<<<");		

		///////////////////
		// 코드목록 조회
    	///////////////////
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
				
		BoardMaster boardMaster = new BoardMaster();
		
		ComDefaultCodeVO voComCode = new ComDefaultCodeVO();
        // Both code groups are requested in one call. The response holds each group's list under
        // resultList_ followed by its code id, which is why the two keys are read separately
        // below.
        voComCode.setCodeId("COM004,COM009");
        
        bodyMap = ConvertUtils.convertToMap(voComCode);
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");
        
        // 게시판 구분
        List<Map<String, Object>> listComCode = new ArrayList<Map<String, Object>>();
        List<?> chglistComCode = new ArrayList<Object>();
        listComCode = (List<Map<String, Object>>) returnMap.get("resultList_COM004");
        // The raw maps become ComDefaultCodeVO objects so the view can read them by property name.
        chglistComCode = ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
        model.addAttribute("typeList", chglistComCode);
        
        // 게시판 속성값
        listComCode = (List<Map<String, Object>>) returnMap.get("resultList_COM009");
        chglistComCode = ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
        model.addAttribute("attrbList", chglistComCode);
        		
		// The incoming search object goes back to the form under boardMasterVO so the form can
		// bind to it.
		model.addAttribute("boardMasterVO", boardMasterVO);
		
		 // Globals.addedOptions 를 확인하여 AddedOptions 를 사용할 것인지에 대해서 조건 체크
		String flag = propertyService.getString("Globals.addedOptions"); 

		// Extra options are switched on only when the property reads true, ignoring case and
		// surrounding spaces. A missing property or any other value leaves addedOptions out of the
		// model.
		if (flag != null && flag.trim().equalsIgnoreCase("true")) {
			model.addAttribute("addedOptions", "true");
		}

		log.info("<<<<<<<<<<<<<<< /bbs/addBBSMaster.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/bbs/BoardMstrRegist";
	}
	

	/**
	 * 게시판 속성 정보를 등록을 위해서 브라우저로 부터 입력된 정보를 RESTAPI로 등록 요청한다.
	 * 등록 처리후 목록조회 페이지로 이동한다.
	 * @param boardMasterVO
	 * @param boardMaster
	 * @param bindingResult
	 * @param status
	 * @param model
	 * @return "forward:/bbs/SelectBBSMasterInfs.do" (목록조회 페이지)
	 * @throws Exception
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@RequestMapping(value = "/bbs/insertBBSMasterInf.do")
	public String insertBBSMasterInf(@ModelAttribute("searchVO") BoardMasterVO boardMasterVO, @ModelAttribute("boardMaster") BoardMaster boardMaster, BindingResult bindingResult, SessionStatus status, ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /bbs/insertBBSMasterInf.do <<<<<<<<<<<<<<<");
		
		MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		// Both ids take the login's unique id, or an empty string when there is no member.
		boardMaster.setFrstRegisterId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		boardMaster.setLastUpdusrId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		// Server-Side Validation
		beanValidator.validate(boardMaster, bindingResult);

		// When validation fails, the code lists are fetched again because the registration view
		// needs typeList and attrbList. The view is then rendered directly, with no id generated
		// and no insert sent. Spring keeps the bound boardMaster and its errors for the view.
		if (bindingResult.hasErrors()) {
			
			ComDefaultCodeVO voComCode = new ComDefaultCodeVO();
	        voComCode.setCodeId("COM004,COM009");
	        
	        bodyMap = ConvertUtils.convertToMap(voComCode);
	        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");
	        
	        // 게시판 구분
	        List<Map<String, Object>> listComCode = new ArrayList<Map<String, Object>>();
	        List<?> chglistComCode = new ArrayList<Object>();
	        listComCode = (List<Map<String, Object>>) returnMap.get("resultList_COM004");
	        chglistComCode = ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
	        model.addAttribute("typeList", chglistComCode);
	        
	        // 게시판 속성값
	        listComCode = (List<Map<String, Object>>) returnMap.get("resultList_COM009");
	        chglistComCode = ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
	        model.addAttribute("attrbList", chglistComCode);
	        
			return "uritms-tiles2/bbs/BoardMstrRegist";
		}

		// 등록되는 게시판에 대한 고유 ID를 생성한다.
		String strBbsId = commonService.GetIdGen("egovBBSMstrIdGnrService");
		
		// A null or empty generated id stops the insert before any API call. The list is reloaded
		// with the fail.common.insert message key.
		if (strBbsId == null || strBbsId.equals("")) {
			model.addAttribute("resultMsg", "fail.common.insert");
			return "forward:/bbs/SelectBBSMasterInfs.do";
		}

		boardMaster.setUseAt("Y"); // 등록시 무조건 사용여부는 Yes
		boardMaster.setFrstRegisterId(memberVo.getTokenInfo().getUniqId()); // 사용자 ID 는 세션에서 얻는다.
		boardMaster.setTrgetId("SYSTEMDEFAULT_REGIST"); // 대상 ID는 무조건 시스템기본이다.

		// The allowed attachment size always comes from the property, whatever the form sent.
		boardMaster.setPosblAtchFileSize(propertyService.getString("posblAtchFileSize")); 
		boardMaster.setBbsId(strBbsId); // 생성된 게시판 ID
		// The map is built only after every field is set, including the generated id, so the API
		// receives the complete board definition.
		bodyMap = ConvertUtils.convertToMapAll(boardMaster);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/insertBBSMasterInf.do");

		log.info("<<<<<<<<<<<<<<< /bbs/insertBBSMasterInf.do >>>>>>>>>>>>>>>");

		// A non-empty blogId sends the browser to that blog's article list for the new board. For
		// example, blogId B1 and generated id X give
		// /bbs/selectArticleBlogList.do?blogId=B1&bbsId=X. Without a blogId, the list is reloaded
		// by forward.
		String blogId = boardMasterVO.getBlogId();
        if (blogId != null && !blogId.equals("")) {
        	return "redirect:/bbs/selectArticleBlogList.do?blogId=" + blogId + "&bbsId=" + strBbsId ;	
        } else {
        	return "forward:/bbs/SelectBBSMasterInfs.do";
        }
	}

	/**
	 * 게시판 속성 정보의 수정을 위해 기 등록된 데이터를 읽어와서 수정할 수 있는 페이지로 이동한다.
	 * 페이지 이동에 필요한 수정될 게시판에 대한 상세 정보 검색
	 * 검색 후 수정페이지로 이동
	 * @param searchVO
	 * @param model
	 * @return uritms-tiles2/bbs/BoardMstrUpdt (게시판속성 수정화면페이지)
	 * @throws Exception
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	@RequestMapping(value = "/bbs/SelectBBSMasterInf.do")
	public String selectBBSMasterInf(@ModelAttribute("searchVO") BoardMasterVO searchVO, ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /bbs/SelectBBSMasterInf.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		
		// The body is nested: the flag sits at the top level, and the search object's fields sit
		// under boardMasterVO. This differs from the flat maps the list and insert handlers send.
		String flag = propertyService.getString("Globals.addedOptions");
		bodyMap.put("flag", flag);
		bodyMap.put("boardMasterVO",  ConvertUtils.convertToMapAll(searchVO));
				
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/SelectBBSMasterInf.do");
		// The detail comes back under resultMap. It is stored as both result and boardMasterVO, so
		// the page's display and its form binding share one object.
		Map<String, Object> resultMap = (Map<String, Object>) returnMap.get("resultMap");
		BoardMasterVO vo = ConvertUtils.convertToValueObjectAll(resultMap, BoardMasterVO.class);
		
		model.addAttribute("result", vo);  // 게시판 상세 조회 결과 값
		model.addAttribute("boardMasterVO", vo);  // 게시판 상세 조회 결과 값

		// Globals.addedOptions 를 확인하여 AddedOptions 를 사용할 것인지에 대해서 조건 체크
		if (flag != null && flag.trim().equalsIgnoreCase("true"))
			model.addAttribute("addedOptions", "true");


		log.info("<<<<<<<<<<<<<<< /bbs/SelectBBSMasterInf.do >>>>>>>>>>>>>>>" + vo);
		
		return "uritms-tiles2/bbs/BoardMstrUpdt";
	}


	/**
     * 화면상에서 수정된 게시판속성정보를 RESTAPI로 수정 요청한다.
     * @param boardMasterVO
     * @param boardMaster
     * @param bindingResult
     * @param model
     * @return "forward:/bbs/SelectBBSMasterInfs.do" (게시판 속성 목록 조회)
     * @throws Exception
     */
	  @SuppressWarnings({ "unused", "unchecked" })
	  @RequestMapping(value = "/bbs/UpdateBBSMasterInf.do")
	   public String updateBBSMasterInf(@ModelAttribute("searchVO") BoardMasterVO boardMasterVO, @ModelAttribute("boardMaster") BoardMaster boardMaster, BindingResult bindingResult, ModelMap model) throws Exception {
		  
		log.info(">>>>>>>>>>>>>>> /bbs/UpdateBBSMasterInf.do <<<<<<<<<<<<<<<");
		
		MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		// The update body is built from boardMasterVO, not from the validated boardMaster. That is
		// why the login ids and, later, the attachment size are set on boardMasterVO.
		boardMasterVO.setFrstRegisterId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		boardMasterVO.setLastUpdusrId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		
		 // The flag goes into the body before validation, so both the reload path and the update
		 // path send it.
		 String flag = propertyService.getString("Globals.addedOptions");
		 bodyMap.put("flag", flag);
		
		// Server-Side Validation
		beanValidator.validate(boardMaster, bindingResult);

		// On validation failure, the stored board is read again through the detail endpoint and
		// the edit view is shown. Only result is set here, while the detail handler also sets
		// boardMasterVO.
		if (bindingResult.hasErrors()) {
			bodyMap.put("boardMasterVO",  ConvertUtils.convertToMapAll(boardMasterVO));
			
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/SelectBBSMasterInf.do");
			Map<String, Object> resultMap = (Map<String, Object>) returnMap.get("resultMap");
			BoardMasterVO vo = ConvertUtils.convertToValueObjectAll(resultMap, BoardMasterVO.class);
			model.addAttribute("result", vo);  // 게시판 상세 조회 결과 값

			return "uritms-tiles2/bbs/BoardMstrUpdt";
		}

		// As on insert, the allowed attachment size is taken from the property, not from the form.
		boardMasterVO.setPosblAtchFileSize(propertyService.getString("posblAtchFileSize")); 

		// The update reuses the nested shape: the flag plus the boardMasterVO fields.
		bodyMap.put("boardMasterVO",  ConvertUtils.convertToMapAll(boardMasterVO));
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/UpdateBBSMasterInf.do");
				
		log.info("<<<<<<<<<<<<<<< /bbs/UpdateBBSMasterInf.do >>>>>>>>>>>>>>>");

		// A non-empty blogId sends the browser to that blog's manager list; otherwise the board
		// list is reloaded by forward.
		String blogId = boardMasterVO.getBlogId();
        if (blogId != null && !blogId.equals("")) {
            return "redirect:/bbs/selectBlogListManager.do?blogId=" + blogId;
		} else {
			return "forward:/bbs/SelectBBSMasterInfs.do";
		}
	}

	/**
     * 게시판 속성 정보를 삭제하기 위해서 작성된... 삭제 요청 정보를 받는 함수.
     * 삭제 후 페이지 이동은 게시판 속성 관리의 목록조회 페이지로 이동한다.
     * @param boardMasterVO
     * @param boardMaster
     * @param status
     * @return "forward:/bbs/SelectBBSMasterInfs.do"
     * @throws Exception
     */
    @SuppressWarnings({  "unused" })
	@RequestMapping(value = "/bbs/DeleteBBSMasterInf.do")
    public String deleteBBSMasterInf(@ModelAttribute("searchVO") BoardMasterVO boardMasterVO, @ModelAttribute("boardMaster") BoardMaster boardMaster, SessionStatus status) throws Exception {
    	
    	log.info(">>>>>>>>>>>>>>> /bbs/DeleteBBSMasterInf.do <<<<<<<<<<<<<<<");
    	
    	MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();		
		
    	boardMasterVO.setFrstRegisterId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
    	boardMasterVO.setLastUpdusrId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		
		// This overwrites the updater id set just above with the same token id, this time without
		// the empty-string fallback.
		boardMasterVO.setLastUpdusrId(memberVo.getTokenInfo().getUniqId());
		
		// 삭제실행
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(boardMasterVO);
		// The whole search object is sent and the response is ignored. The list handler then
		// reloads the list in the same request.
		restApiCallUtil.RestApiCall(bodyMap, "/bbs/DeleteBBSMasterInf.do");

		log.info("<<<<<<<<<<<<<<< /bbs/DeleteBBSMasterInf.do >>>>>>>>>>>>>>>");

		return "forward:/bbs/SelectBBSMasterInfs.do";
    }


    /**
	 * 등록된 게시판을 선택할수 있도록 팝업으로 보여준다.
	 * 게시판 정보(BoardMaster) 전체정보 조회를 한다.
	 * @param boardMasterVO
	 * @param model
	 * @return uritms-popup1/bbs/BoardMstrListPop (게시판 조회 팝업 페이지)
	 * @throws Exception
	 */
    @SuppressWarnings({ "unused", "unchecked" })
	@RequestMapping(value = "/bbs/SelectBBSMasterInfsPop.do")
    public String selectBBSMasterInfsPop(@ModelAttribute("searchVO") BoardMasterVO boardMasterVO, ModelMap model) throws Exception {
    	
    	log.info(">>>>>>>>>>>>>>> /bbs/SelectBBSMasterInfsPop.do <<<<<<<<<<<<<<<");

    	// Paging works the same way as in the admin list: properties set the unit and size, and
    	// pageIndex selects the page.
    	boardMasterVO.setPageUnit(propertyService.getInt("pageUnit"));
    	boardMasterVO.setPageSize(propertyService.getInt("pageSize"));

    	PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(boardMasterVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(boardMasterVO.getPageUnit());
		paginationInfo.setPageSize(boardMasterVO.getPageSize());

		boardMasterVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		boardMasterVO.setLastIndex(paginationInfo.getLastRecordIndex());
		boardMasterVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
		
		// The use flag is always sent as Y here, whatever the browser bound, while the admin list
		// sends the value as bound.
		boardMasterVO.setUseAt("Y");
		
		// RestAPI 호출
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(boardMasterVO);
		// The response has the same shape as the admin list: the rows under resultList and the
		// count under resultCnt.
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/SelectBBSMasterInfsPop.do");
		List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");  // 조회 결과 리스트, Map<String,Object>이기 때문에 각각의 사용은 각 VO의 getter,setter를 getter, setter하여 사용해야 한다.
		int totCnt = (int) returnMap.get("resultCnt");  // 조회 전체 카운터값
		paginationInfo.setTotalRecordCount(totCnt);
		
		model.addAttribute("resultList", resultList);  
		model.addAttribute("resultCnt", totCnt);
		model.addAttribute("paginationInfo", paginationInfo);

		log.info("<<<<<<<<<<<<<<< /bbs/SelectBBSMasterInfsPop.do >>>>>>>>>>>>>>>");

    	return "uritms-popup1/bbs/BoardMstrListPop";
    }
}
