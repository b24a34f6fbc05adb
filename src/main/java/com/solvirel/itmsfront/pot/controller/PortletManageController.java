/*
 * Serves a portal's personal portlet screens through two kinds of handler. Three JSON endpoints
 * change a user's portlet order, additions and removals, and seven view endpoints fill one
 * portlet's model and return its JSP view name. Every handler hands its work to a backend through
 * RestApiCallUtil, posting a body map to a path. For the JSON handlers that path matches the
 * handler's own mapping. Most view handlers follow one order: look up the portlet's width and
 * height by the prsnlId request parameter, fetch the list data, then add both to the model.
 * Nothing is kept between requests except the two injected fields.
 */
package com.solvirel.itmsfront.pot.controller;

import com.solvirel.basefront.common.egov.util.EgovStringUtil;
import com.solvirel.basefront.common.util.CommonUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.itmsfront.bbs.domain.BoardVO;
import com.solvirel.itmsfront.sys.domain.PrsnlPortletCreateVO;
import com.solvirel.itmsfront.sys.domain.PrsnlPortletManageVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.egovframe.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Slf4j
@Controller
public class PortletManageController {
	

    /**
     * Carries every backend call in this controller: each handler passes a body map and a backend
     * path, and handlers that need data read keys such as resultList from the returned map.
     */
    @Resource(name = "RestApiCallUtil")
    private RestApiCallUtil restApiCallUtil;

    
	/** EgovPropertyService */
	@Resource(name = "propertiesService")
	protected EgovPropertyService propertyService;


	


	

	/**
	 * 
	 * @param prsnlPortletCreateVO
	 * @param portletSeqForInsert
	 * @param prsnlIdForInsert
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/potl/updatePortletSeq.do")
	public ModelAndView updatePortletSeq(@ModelAttribute("prsnlPortletCreateVO") PrsnlPortletCreateVO prsnlPortletCreateVO, @RequestParam("portletSeqForInsert") String portletSeqForInsert, @RequestParam("prsnlIdForInsert") String prsnlIdForInsert, HttpServletRequest request, ModelMap model) throws Exception {
	
	    // Sends the new portlet order, the target portlet id and the signed-in member id to the
	    // backend path of the same name, then answers with the jsonView view; the bound
	    // prsnlPortletCreateVO is not read here.
	    log.info(">>>>>>>>>>>>>>> /potl/updatePortletSeq.do <<<<<<<<<<<<<<<");

		String userId = "";
        // The principal is cast to MemberVO, so the security context must hold a MemberVO
        // principal; when the cast yields null, the member id falls back to an empty string
        // instead of failing.
        MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
        userId = memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getStrMEM_ID());
        // LinkedHashMap keeps insertion order, so the body's keys go out as portletSeqForInsert,
        // prsnlIdForInsert, userId.
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
        bodyMap.put("portletSeqForInsert", portletSeqForInsert);
        bodyMap.put("prsnlIdForInsert", prsnlIdForInsert);
        bodyMap.put("userId", userId);
        // The backend reply is not read, so the jsonView response carries nothing from it.
        restApiCallUtil.RestApiCall(bodyMap, "/potl/updatePortletSeq.do");

        log.info("<<<<<<<<<<<<<<< /potl/updatePortletSeq.do >>>>>>>>>>>>>>>");

        ModelAndView mav = new ModelAndView("jsonView");
        return mav;
	}
	
	/**
	 * 
	 * @param prsnlPortletCreateVO
	 * @param commandMap
	 * @param request
	 * @param model
	 * @return ModelAndView
	 * @throws Exception
	 */
	@RequestMapping(value = "/potl/insertUserPortlet.do")
	public ModelAndView insertUserPortlet(@ModelAttribute("prsnlPortletCreateVO") PrsnlPortletCreateVO prsnlPortletCreateVO, @RequestParam Map<?, ?> commandMap, HttpServletRequest request, ModelMap model) throws Exception {

        // Stamps the form object with the member's unique id as first registrant and the member id
        // as owner, then posts it together with the raw insPrnslIds request parameter.
        log.info(">>>>>>>>>>>>>>> /potl/insertUserPortlet.do <<<<<<<<<<<<<<<");

        String userId = "";
        MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
        userId = memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getStrMEM_ID());
        // These setters run before the object is converted for the body below, so that the owner
        // fields are set on the object that gets converted.
        prsnlPortletCreateVO.setFrstRegisterId(memberVo == null ? ""
                : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
        prsnlPortletCreateVO.setUserId(memberVo == null ? ""
                : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getStrMEM_ID()));
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
        // insPrnslIds is passed through from the request parameters unchanged; if the parameter is
        // absent, Map.get returns null and null is placed in the body.
        bodyMap.put("insPrnslIds", commandMap.get("insPrnslIds"));
        bodyMap.put("userId", userId);
        // The form object is nested as a map under its own key, next to the flat insPrnslIds and
        // userId values.
        bodyMap.put("prsnlPortletCreateVO", ConvertUtils.convertToMapAll(prsnlPortletCreateVO));
        restApiCallUtil.RestApiCall(bodyMap, "/potl/insertUserPortlet.do");

        log.info("<<<<<<<<<<<<<<< /potl/insertUserPortlet.do >>>>>>>>>>>>>>>");

        ModelAndView mav = new ModelAndView("jsonView");
        return mav;
	}
	
	
	/**
	 * @param prsnlPortletCreateVO
	 * @param prsnlIdForInsert
	 * @param request
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/potl/deleteUserPortlet.do")
	public ModelAndView deleteUserPortlet(@ModelAttribute("prsnlPortletCreateVO") PrsnlPortletCreateVO prsnlPortletCreateVO, @RequestParam("prsnlIdForInsert") String prsnlIdForInsert, HttpServletRequest request, ModelMap model) throws Exception {
    	
        // Sends only the portlet id and the member id to the backend delete path; the bound form
        // object is ignored.
        log.info(">>>>>>>>>>>>>>> /potl/deleteUserPortlet.do <<<<<<<<<<<<<<<");

        String userId = "";
        MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
        userId = memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getStrMEM_ID());
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
        bodyMap.put("prsnlIdForInsert", prsnlIdForInsert);
        bodyMap.put("userId", userId);
        restApiCallUtil.RestApiCall(bodyMap, "/potl/deleteUserPortlet.do");

        log.info("<<<<<<<<<<<<<<< /potl/deleteUserPortlet.do >>>>>>>>>>>>>>>");

        ModelAndView mav = new ModelAndView("jsonView");
        return mav;
	}
	
	

	@RequestMapping(value = "/potl/taskPortlet.do")
	public String getTaskPortlet(HttpServletRequest request, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		
		
        // Builds the task board portlet. It reads the portlet size by prsnlId first, then the
        // first page of board BBSMSTR_CCCCCCCCCCCC at five posts per page with ten page links, and
        // renders TaskPortlet.
        log.info(">>>>>>>>>>>>>>> /potl/taskPortlet.do <<<<<<<<<<<<<<<");
		//포틀릿 사이즈를 가져오자
        PrsnlPortletManageVO prsnlPortletManageVO = new PrsnlPortletManageVO();
        
        // The prsnlId request parameter is the only input; the same value drives the size lookup
        // and is later handed to the view as potlId.
        prsnlPortletManageVO.setPrsnlId((String)commandMap.get("prsnlId"));

		Map<String, Object> bodyMap2 = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

        Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/potl/selectPotlSize.do");
        // Despite its key, resultList is read here as a single map holding portletWidth and
        // portletHeight, not as a list.
        Map<String, Object> resultMap2 = (Map<String, Object>) returnMap2.get("resultList");
        
        // Unboxing to int throws NullPointerException if the backend omits either key, and the
        // Integer cast throws ClassCastException if a value arrives as another numeric type such
        // as Long.
        int potlWidth = (Integer)resultMap2.get("portletWidth");
        int potlHeight = (Integer)resultMap2.get("portletHeight");
      
        
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		// 업무 포틀릿 ID : BBSMSTR_CCCCCCCCCCCC
		BoardVO boardVO = new BoardVO();
		boardVO.setPageUnit(5);
		boardVO.setPageSize(10);
		boardVO.setBbsId("BBSMSTR_CCCCCCCCCCCC");		
		
		
		/** pageing */
		PaginationInfo paginationInfo = new PaginationInfo();
		// PaginationInfo derives the record window from the current page: first index = (page - 1)
		// * records per page and last index = page * records per page. With page 1 and a unit of
		// 5, the window runs from 0 to 5.
		paginationInfo.setCurrentPageNo(boardVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(boardVO.getPageUnit());
		paginationInfo.setPageSize(boardVO.getPageSize());

		// The window is copied back onto the board query because only the converted BoardVO is
		// sent; the PaginationInfo itself never leaves this method.
		boardVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		boardVO.setLastIndex(paginationInfo.getLastRecordIndex());
		boardVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());

		// The board fields are nested under the key boardVO for the admin board-list path.
		bodyMap.put("boardVO", ConvertUtils.convertToMapAll(boardVO));

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/admin/selectBoardList.do");	
		
		// If the reply has no resultList, bbsList reaches the view as null.
		resultList =  (List<Map<String, Object>>)returnMap.get("resultList");

		
		String potlId = (String)commandMap.get("prsnlId");
		
		// The view receives the post list, the portlet id and both size values under these four
		// names.
		model.addAttribute("bbsList", resultList);
		model.addAttribute("potlId", potlId);
		
		model.addAttribute("potlWidth", potlWidth);
		model.addAttribute("potlHeight", potlHeight);
		
		
		log.info("<<<<<<<<<<<<<<< /potl/taskPortlet.do >>>>>>>>>>>>>>>");
		
		return "/itms/pot/TaskPortlet";
	}
	
	
	
	@RequestMapping(value = "/potl/taskPortlet2.do")
	public String getTaskPortlet2(HttpServletRequest request, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		
		// Uses the same board settings as the task portlet, but sends them to the main-page path
		// and gives the view only bbsList and potlId.
		log.info(">>>>>>>>>>>>>>> /potl/taskPortlet2.do <<<<<<<<<<<<<<<");

		//포틀릿 사이즈를 가져오자
        PrsnlPortletManageVO prsnlPortletManageVO = new PrsnlPortletManageVO();
        
        prsnlPortletManageVO.setPrsnlId((String)commandMap.get("prsnlId"));

		Map<String, Object> bodyMap2 = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

        Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/potl/selectPotlSize.do");
        Map<String, Object> resultMap2 = (Map<String, Object>) returnMap2.get("resultList");
               
        
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		// 업무 포틀릿 ID : BBSMSTR_CCCCCCCCCCCC
		BoardVO boardVO = new BoardVO();
		boardVO.setPageUnit(5);
		boardVO.setPageSize(10);
		boardVO.setBbsId("BBSMSTR_CCCCCCCCCCCC");		
		
		
		/** pageing */
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(boardVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(boardVO.getPageUnit());
		paginationInfo.setPageSize(boardVO.getPageSize());

		boardVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		boardVO.setLastIndex(paginationInfo.getLastRecordIndex());
		boardVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());

		// Unlike the task portlet, the body here is the converted BoardVO itself, replacing the
		// empty map created above, so the board fields travel at the top level rather than under a
		// boardVO key.
		bodyMap = ConvertUtils.convertToMapAll(boardVO);

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/main/mainPage.do");	
		
		// The list is read from the main-page reply under the same resultList key that the
		// board-list path uses.
		resultList =  (List<Map<String, Object>>)returnMap.get("resultList");
		
		String potlId = (String)commandMap.get("prsnlId");
		
		model.addAttribute("bbsList", resultList);
		model.addAttribute("potlId", potlId);
		
		
		log.info("<<<<<<<<<<<<<<< /potl/taskPortlet2.do >>>>>>>>>>>>>>>");
		
		return "/itms/pot/taskPortlet2";
	}
	
	
	
	@RequestMapping(value = "/potl/infPortlet.do")
	public String getInfPortlet(HttpServletRequest request, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		
		
		// Builds the notice portlet for board BBSMSTR_AAAAAAAAAAAA at ten posts per page, with the
		// same size lookup and admin board-list call as the task portlet; it exposes the list as
		// notiList and renders InfPortlet.
		log.info(">>>>>>>>>>>>>>> /potl/infPortlet.do <<<<<<<<<<<<<<<");
		//포틀릿 사이즈를 가져오자
        PrsnlPortletManageVO prsnlPortletManageVO = new PrsnlPortletManageVO();
        
        prsnlPortletManageVO.setPrsnlId((String)commandMap.get("prsnlId"));

		Map<String, Object> bodyMap2 = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

        Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/potl/selectPotlSize.do");
        Map<String, Object> resultMap2 = (Map<String, Object>) returnMap2.get("resultList");
        
        int potlWidth = (Integer)resultMap2.get("portletWidth");
        int potlHeight = (Integer)resultMap2.get("portletHeight");
        
       
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		// 공지사항 포틀릿 ID : BBSMSTR_AAAAAAAAAAAA
		BoardVO boardVO = new BoardVO();
		boardVO.setPageUnit(10);
		boardVO.setPageSize(10);
		boardVO.setBbsId("BBSMSTR_AAAAAAAAAAAA");		
		
		
		/** pageing */
		PaginationInfo paginationInfo = new PaginationInfo();
		// With page 1 and a unit of 10, the window runs from index 0 to 10.
		paginationInfo.setCurrentPageNo(boardVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(boardVO.getPageUnit());
		paginationInfo.setPageSize(boardVO.getPageSize());

		boardVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		boardVO.setLastIndex(paginationInfo.getLastRecordIndex());
		boardVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());

		// As in the task portlet, the board fields go under the boardVO key.
		bodyMap.put("boardVO", ConvertUtils.convertToMapAll(boardVO));

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/admin/selectBoardList.do");	
		
		resultList =  (List<Map<String, Object>>)returnMap.get("resultList");    
		
		String potlId = (String)commandMap.get("prsnlId");
		
		// The list is exposed as notiList, not bbsList, so the notice view must read that name.
		model.addAttribute("notiList", resultList);
		model.addAttribute("potlId", potlId);
		
		model.addAttribute("potlWidth", potlWidth);
		model.addAttribute("potlHeight", potlHeight);
		
		
		log.info("<<<<<<<<<<<<<<< /potl/infPortlet.do >>>>>>>>>>>>>>>");

		return "/itms/pot/InfPortlet";
	}
	
	
	@RequestMapping(value = "/potl/infPortlet2.do")
	public String getInfPortlet2(HttpServletRequest request, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		
		
		// Sends the notice board query to the main-page path and passes only notiList to
		// infPortlet2; potlId and the size values are not added to this view's model.
		log.info(">>>>>>>>>>>>>>> /potl/infPortlet.do <<<<<<<<<<<<<<<");
		//포틀릿 사이즈를 가져오자
        PrsnlPortletManageVO prsnlPortletManageVO = new PrsnlPortletManageVO();
        
        prsnlPortletManageVO.setPrsnlId((String)commandMap.get("prsnlId"));

		Map<String, Object> bodyMap2 = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

        Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/potl/selectPotlSize.do");
        Map<String, Object> resultMap2 = (Map<String, Object>) returnMap2.get("resultList");
        
       
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		// 공지사항 포틀릿 ID : BBSMSTR_AAAAAAAAAAAA
		BoardVO boardVO = new BoardVO();
		boardVO.setPageUnit(10);
		boardVO.setPageSize(10);
		boardVO.setBbsId("BBSMSTR_AAAAAAAAAAAA");		
		
		
		/** pageing */
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(boardVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(boardVO.getPageUnit());
		paginationInfo.setPageSize(boardVO.getPageSize());

		boardVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		boardVO.setLastIndex(paginationInfo.getLastRecordIndex());
		boardVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());

		// The converted BoardVO replaces the empty body map, so its fields are sent at the top
		// level.
		bodyMap = ConvertUtils.convertToMapAll(boardVO);

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/main/mainPage.do");	
		
		resultList =  (List<Map<String, Object>>)returnMap.get("resultList");
		
		
		model.addAttribute("notiList", resultList);
		
		
		log.info("<<<<<<<<<<<<<<< /potl/infPortlet.do >>>>>>>>>>>>>>>");
		return "/itms/pot/infPortlet2";
	}	
	
	
	@RequestMapping(value = "/potl/getMyIncidents.do")
	public String getMyIncidents(HttpServletRequest request, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		
		// Does the same size lookup, then asks the backend incident path for the current month and
		// renders MyIncidentsPortlet with the generic resultList attribute.
		log.info(">>>>>>>>>>>>>>> /potl/getMyIncidents.do <<<<<<<<<<<<<<<");
		//포틀릿 사이즈를 가져오자
        PrsnlPortletManageVO prsnlPortletManageVO = new PrsnlPortletManageVO();
        
        prsnlPortletManageVO.setPrsnlId((String)commandMap.get("prsnlId"));

		Map<String, Object> bodyMap2 = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

        Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/potl/selectPotlSize.do");
        Map<String, Object> resultMap2 = (Map<String, Object>) returnMap2.get("resultList");
        
        int potlWidth = (Integer)resultMap2.get("portletWidth");
        int potlHeight = (Integer)resultMap2.get("portletHeight");
        
       
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		// The only filter sent is ym, the current year-month that CommonUtil.getKST formats with
		// the pattern yyyy-MM; no member id goes into the body.
		bodyMap.put("ym", CommonUtil.getKST("yyyy-MM"));

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getMyIncidents.do");	
		
		// If the reply has no resultList, the view receives null under resultList.
		resultList =  (List<Map<String, Object>>)returnMap.get("resultList");
		
		String potlId = (String)commandMap.get("prsnlId");
		
		model.addAttribute("resultList", resultList);
		model.addAttribute("potlId", potlId);
		
		model.addAttribute("potlWidth", potlWidth);
		model.addAttribute("potlHeight", potlHeight);
		
		
		log.info("<<<<<<<<<<<<<<< /potl/getMyIncidents.do >>>>>>>>>>>>>>>");
		
		return "/itms/pot/MyIncidentsPortlet";
	}
	
	
	@RequestMapping(value = "/potl/getMyReports.do")
	public String getMyReports(HttpServletRequest request, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		
		// Does the same size lookup and month filter as the incident portlet, but calls the
		// backend report path and renders MyReportsPortlet.
		log.info(">>>>>>>>>>>>>>> /potl/getMyReports.do <<<<<<<<<<<<<<<");
		//포틀릿 사이즈를 가져오자
        PrsnlPortletManageVO prsnlPortletManageVO = new PrsnlPortletManageVO();
        
        prsnlPortletManageVO.setPrsnlId((String)commandMap.get("prsnlId"));

		Map<String, Object> bodyMap2 = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

        Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/potl/selectPotlSize.do");
        Map<String, Object> resultMap2 = (Map<String, Object>) returnMap2.get("resultList");
        
        int potlWidth = (Integer)resultMap2.get("portletWidth");
        int potlHeight = (Integer)resultMap2.get("portletHeight");
        
       
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		// The body again holds only the yyyy-MM month string, so any narrowing to the current user
		// must come from the backend.
		bodyMap.put("ym", CommonUtil.getKST("yyyy-MM"));

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getMyReports.do");	
		
		resultList =  (List<Map<String, Object>>)returnMap.get("resultList");
		
		String potlId = (String)commandMap.get("prsnlId");
		
		// The list uses the same resultList attribute name as the incident and to-do portlets, so
		// the three views share one naming scheme.
		model.addAttribute("resultList", resultList);
		model.addAttribute("potlId", potlId);
		
		model.addAttribute("potlWidth", potlWidth);
		model.addAttribute("potlHeight", potlHeight);
		
		
		log.info("<<<<<<<<<<<<<<< /potl/getMyReports.do >>>>>>>>>>>>>>>");

		return "/itms/pot/MyReportsPortlet";
	}	
	
	@RequestMapping(value = "/potl/getMyTodo.do")
	public String getMyTodo(HttpServletRequest request, @RequestParam Map<String, Object> commandMap, ModelMap model) throws Exception {
		
		// Does the same size lookup and month filter as the report portlet, but calls the backend
		// to-do path and renders MyTodoPortlet.
		log.info(">>>>>>>>>>>>>>> /potl/getMyTodo.do <<<<<<<<<<<<<<<");
		//포틀릿 사이즈를 가져오자
        PrsnlPortletManageVO prsnlPortletManageVO = new PrsnlPortletManageVO();
        
        prsnlPortletManageVO.setPrsnlId((String)commandMap.get("prsnlId"));

		Map<String, Object> bodyMap2 = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

        Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/potl/selectPotlSize.do");
        Map<String, Object> resultMap2 = (Map<String, Object>) returnMap2.get("resultList");
        
        int potlWidth = (Integer)resultMap2.get("portletWidth");
        int potlHeight = (Integer)resultMap2.get("portletHeight");
        
       
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		// The month string is computed anew on each request, so the portlet follows the current
		// month without any stored state.
		bodyMap.put("ym", CommonUtil.getKST("yyyy-MM"));

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getMyTodo.do");	
		
		resultList =  (List<Map<String, Object>>)returnMap.get("resultList");
		
		String potlId = (String)commandMap.get("prsnlId");
		
		// The view receives the list, the portlet id and both size values, as the other sized
		// portlets do.
		model.addAttribute("resultList", resultList);
		model.addAttribute("potlId", potlId);
		
		model.addAttribute("potlWidth", potlWidth);
		model.addAttribute("potlHeight", potlHeight);
		
		
		log.info("<<<<<<<<<<<<<<< /potl/getMyTodo.do >>>>>>>>>>>>>>>");

		return "/itms/pot/MyTodoPortlet";
	}		
	
	
	
}
