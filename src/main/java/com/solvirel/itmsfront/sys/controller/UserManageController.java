/*
 * Serves the user administration screens of a web front end that keeps no user data of its own.
 * Every handler turns its request input into a map, sends it through RestApiCallUtil to a back-end
 * path of the same name, and places chosen entries of the returned map in the model for a Tiles
 * view or a JSON view. The list screen pages its search with eGovFrame PaginationInfo. The edit
 * and insert screens also fetch code lists for their combo boxes through the /cmm endpoints. Write
 * handlers end by forwarding or redirecting to the list or edit-view handlers, so those two must
 * keep their URLs and the request parameters they read in step with these callers.
 */
package com.solvirel.itmsfront.sys.controller;

import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.basefront.domain.TokenInfo;
import com.solvirel.itmsfront.cmm.domain.ComDefaultCodeVO;
import com.solvirel.itmsfront.sys.domain.UserDefaultVO;
import com.solvirel.itmsfront.sys.domain.UserManageVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.egovframe.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;
import org.springmodules.validation.commons.DefaultBeanValidator;

/**
 * Holds only injected collaborators and no per-request state, so the single Spring-managed
 * instance can serve concurrent requests; each handler builds its own bodyMap and returnMap
 * locals.
 */
@Controller
@Slf4j
public class UserManageController {
	
	/** DefaultBeanValidator beanValidator */
	@Autowired
	private DefaultBeanValidator beanValidator;
	
	/**
	 * Used only in updateUser, to turn the first validation error into message text for the
	 * current locale.
	 */
	@Resource(name = "egovMessageSource")
    EgovMessageSource egovMessageSource;
	
	/** EgovPropertyService */
	@Resource(name = "propertiesService")
	protected EgovPropertyService propertiesService;
	
//	통신용 메서드 
	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;
	
	/**
	 * Supplies the new unique user ID in insertUser, which stops the insert when it returns null
	 * or an empty string.
	 */
	@Autowired
	private CommonService commonService;
	

	  /**
	  * 사용자관리 목록을 조회한다. (pageing)
	  * @param userSearchVO
	  * @param model
	  * @return "uritms-tiles2/sys/UserManage"
	  * @exception Exception
	  */
	@RequestMapping(value = "/sys/UserManage.do")
	public String selectUserList(@ModelAttribute("userSearchVO") UserDefaultVO userSearchVO, ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserManage.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();					// 파라메터 담을 바디 영역
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		List<Map<String, Object>> resultList 					= new ArrayList<Map<String, Object>>(); // api입출력조회결과
		
		// Page unit and size come from the property service on every call, overwriting anything
		// bound from the request, and must be set before the PaginationInfo setup below reads them
		// back from the VO.
		userSearchVO.setPageUnit(propertiesService.getInt("pageUnit"));
		userSearchVO.setPageSize(propertiesService.getInt("pageSize"));
		
		// PaginationInfo derives the record window from the page number and per-page count; for
		// example pageIndex 3 with a pageUnit of 10 gives firstRecordIndex 20 and lastRecordIndex
		// 30.
		PaginationInfo paginationInfo = new PaginationInfo();
		
		paginationInfo.setCurrentPageNo(userSearchVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(userSearchVO.getPageUnit());
		paginationInfo.setPageSize(userSearchVO.getPageSize());
		
		// The computed window is copied back into the search VO so that it travels to the back end
		// together with the search fields in the next step.
		userSearchVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		userSearchVO.setLastIndex(paginationInfo.getLastRecordIndex());
		userSearchVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
	
		// convertToMapAll turns the whole search VO, search conditions and paging indexes alike,
		// into the request body, while the code lookups use convertToMap instead.
		bodyMap = ConvertUtils.convertToMapAll(userSearchVO);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/UserManage.do"); //회원조회
		
		// The back end is expected to return the page rows under resultList and the full match
		// count under totCnt; unboxing totCnt with an int cast throws if the key is absent or
		// holds another number type such as Long.
		resultList 	= (List<Map<String, Object>>) returnMap.get("resultList");
		int totCnt  =  (int) returnMap.get("totCnt");
				
	
		// The total count can only be set after the API call, and the view's page links depend on
		// it; with totCnt 45 and 10 rows per page there are 5 pages.
		paginationInfo.setTotalRecordCount(totCnt);
		
		model.addAttribute("resultList", resultList);
		model.addAttribute("paginationInfo", paginationInfo);
		
		// 사용자상태 콤보박스 목록 조회
		ComDefaultCodeVO voComCode = new ComDefaultCodeVO();
		voComCode = new ComDefaultCodeVO();							// 사용자상태 코드 필드 초기화
		// The response key read below is resultList_ joined with this same code ID, so the two
		// literals must change together.
		voComCode.setCodeId("COM013");
		bodyMap = ConvertUtils.convertToMap(voComCode); 			// 입력 클래스를 MAP으로 변환
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");
		
		List<Map<String, Object>> listComCode 					= new ArrayList<Map<String, Object>>(); // api 공통결과조회 목록
		List<?> chglistComCode 									= new ArrayList<Object>();
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM013");
		// convertToValueObjects maps each row map onto a ComDefaultCodeVO, so the view receives
		// typed objects rather than raw maps.
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("emplyrSttusCode_result", chglistComCode);
		
		log.info("<<<<<<<<<<<<<<< /sys/UserManage.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/sys/UserManage";
	}
	
	/**
	* 사용자 정보를 수정하기 위하여 해당 사용자의 정보를 조회한다.
	* @param uniqId
	* @param userSearchVO
	* @param model
	* @return "uritms-tiles2/sys/UserSelectUpdt"
	* @exception Exception
	*/
	@RequestMapping(value = "/sys/UserSelectUpdtView.do")
	public String updateUserView(@RequestParam(value="selectedId", defaultValue = "") String uniqId, @ModelAttribute("searchVO") UserDefaultVO userSearchVO, Model model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserSelectUpdtView.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		
		// 공통 코드  목록 조회
		ComDefaultCodeVO voComCode = new ComDefaultCodeVO();
		voComCode = new ComDefaultCodeVO();							// 공통 코드 필드 초기화
		// Several code IDs go in one comma-separated value and come back in one response, each
		// list under resultList_ plus its ID; every key read below must match an ID in this
		// string.
		voComCode.setCodeId("COM022,COM014,COM013,COM025");
		bodyMap = ConvertUtils.convertToMap(voComCode); 			// 입력 클래스를 MAP으로 변환
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");
		
		List<Map<String, Object>> listComCode 					= new ArrayList<Map<String, Object>>(); // api 공통결과조회 목록
		List<?> chglistComCode 									= new ArrayList<Object>();
		// The same two list variables are reused for each code group: read the keyed list, convert
		// it, then expose it under its own view attribute.
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM022");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("passwordHint_result", chglistComCode);	//비밀번호 힌트 목록
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM014");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("sexdstnCode_result", chglistComCode);	//성별구분 목록
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM013");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("emplyrSttusCode_result", chglistComCode);	//직원상태 목록
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM025");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("insttCode_result", chglistComCode);	//회원 사용 기관 정보
		
		
		// 조직 아이디 콤보 목록 조회
		voComCode = new ComDefaultCodeVO();
		// The organisation and group lookups each send a fresh VO carrying only this table name
		// and read their rows back under the plain resultList key.
		voComCode.setTableNm("COMTNORGNZTINFO");
		bodyMap = ConvertUtils.convertToMap(voComCode); 			// 입력 클래스를 MAP으로 변환
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectOgrnztIdDetail.do");
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("orgnztId_result", chglistComCode);
		
		// 그룹 아이디 콤보 박스 목록 조회
		voComCode = new ComDefaultCodeVO();
		voComCode.setTableNm("COMTNORGNZTINFO");
		bodyMap = ConvertUtils.convertToMap(voComCode); 			// 입력 클래스를 MAP으로 변환
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectGroupIdDetail.do");
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("groupId_result", chglistComCode);

		// The principal is cast to MemberVO, so this handler needs an authenticated request whose
		// principal is a MemberVO; its token supplies both the fallback user ID and the authority
		// string.
		MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		TokenInfo tokenInfo 	= memberVo.getTokenInfo();
		String strTokenUniqId 	= tokenInfo.getUniqId();
		String strTokenAuthorities 	= tokenInfo.getAuthorities();
		String strAdminYn 		= "";
		
//		로그용 테스트 
		log.info(" 한번봅시다 tokenInfo.getUniqId()      : {}", tokenInfo.getUniqId() );
		log.info(" 한번봅시다 tokenInfo.getAuthorities() : {}", tokenInfo.getAuthorities() );
		
		// 선택된 아이디가 없으면 로그인 사용자 본인 정보를 조회
		if (uniqId.equals("")) {
			// An empty selectedId, the default when the parameter is absent, means the logged-in
			// user's own record is shown; updateUser's non-admin redirect and any forward without
			// a selectedId land on this path.
			uniqId = strTokenUniqId;
		}
		// The check is a plain substring search, so any authority string containing ADMIN
		// anywhere, for example "ROLE_ADMIN,ROLE_USER", sets adminYn to Y; otherwise adminYn stays
		// empty rather than N.
		if (strTokenAuthorities.indexOf("ADMIN") > -1) {
			strAdminYn = "Y"; 
		}
		
		// A fresh map is needed because bodyMap still holds the group-lookup body; only uniqId is
		// sent for the detail read.
		bodyMap = new LinkedHashMap<String, Object>();
		bodyMap.put("uniqId", uniqId);		// 아이디 셋팅
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/UserSelectUpdtView.do");
		
		Map<String, Object> resultMap = (Map<String, Object>) returnMap.get("resultMap");
		// The detail comes back as a nested map under resultMap and is bound onto a UserManageVO
		// by convertToValueObjectAll to fill the form.
		UserManageVO userManageVO = ConvertUtils.convertToValueObjectAll(resultMap, UserManageVO.class);
		
		// adminYn is handed to the view so later form posts can send it back to the password and
		// update handlers, which all require it as a request parameter.
		model.addAttribute("userSearchVO", userSearchVO);
		model.addAttribute("userManageVO", userManageVO);
		model.addAttribute("adminYn", strAdminYn);
		
		log.info("<<<<<<<<<<<<<<< /sys/UserSelectUpdtView.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/sys/UserSelectUpdt";
	}
	
	/**
	 * 사용자등록화면으로 이동한다.
	 * @param userSearchVO
	 * @param userManageVO
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/sys/UserInsertView.do")
	public String insertUserView(@ModelAttribute("userSearchVO") UserDefaultVO userSearchVO, @ModelAttribute("userManageVO") UserManageVO userManageVO, Model model) throws Exception {
		
		log.info(" >>>>>>>>>>>>>>> /sys/UserInsertView.do <<<<<<<<<<<<<<< ");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		
		
		// 공통 코드  목록 조회
		ComDefaultCodeVO voComCode = new ComDefaultCodeVO();
		voComCode = new ComDefaultCodeVO();							// 공통 코드 필드 초기화
		// Same code and combo lookups as the edit screen, but no user detail is read, because the
		// form starts from the userManageVO bound from this request.
		voComCode.setCodeId("COM022,COM014,COM013,COM025");
		bodyMap = ConvertUtils.convertToMap(voComCode); 			// 입력 클래스를 MAP으로 변환
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");
		
		List<Map<String, Object>> listComCode 					= new ArrayList<Map<String, Object>>(); // api 공통결과조회 목록
		List<?> chglistComCode 									= new ArrayList<Object>();
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM022");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("passwordHint_result", chglistComCode);	//비밀번호 힌트 목록

		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM014");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("sexdstnCode_result", chglistComCode);	//성별구분 목록
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM013");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("emplyrSttusCode_result", chglistComCode);	//직원상태 목록
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList_COM025");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("insttCode_result", chglistComCode);	//회원 사용 기관 정보
		
		
		// 조직 아이디 콤보 목록 조회
		voComCode = new ComDefaultCodeVO();
		voComCode.setTableNm("COMTNORGNZTINFO");
		bodyMap = ConvertUtils.convertToMap(voComCode); 			// 입력 클래스를 MAP으로 변환
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectOgrnztIdDetail.do");
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("orgnztId_result", chglistComCode);
		
		// 그룹 아이디 콤보 박스 목록 조회
		voComCode = new ComDefaultCodeVO();
		voComCode.setTableNm("COMTNORGNZTINFO");
		bodyMap = ConvertUtils.convertToMap(voComCode); 			// 입력 클래스를 MAP으로 변환
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectGroupIdDetail.do");
		
		listComCode 											=  (List<Map<String, Object>>) returnMap.get("resultList");
		chglistComCode 											= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
		model.addAttribute("groupId_result", chglistComCode);

		
		log.info(" <<<<<<<<<<<<<<<  /sys/UserInsertView.do >>>>>>>>>>>>>>> ");
		
		return "uritms-tiles2/sys/UserInsert";
	}
	
	/**
	 * 사용자 비밀번호 변경화면으로 이동한다.
	 * 어드민 이용자가 다른계정의 비밀번호 변경시 parameter 로 "userTyForPassword" 를 받아 vo에 해당 권한을 넣어 처리한다. 
	 * 
	 * @param model
	 * @param commandMap
	 * @param strAdminYn
	 * @param userSearchVO
	 * @param userManageVO
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/UserPasswordUpdtView.do")
	public String updatePasswordView(ModelMap model, @RequestParam Map<String, Object> commandMap, @RequestParam("adminYn") String strAdminYn, @ModelAttribute("searchVO") UserDefaultVO userSearchVO, @ModelAttribute("userManageVO") UserManageVO userManageVO) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserPasswordUpdtView.do <<<<<<<<<<<<<<<");
		
		// userTyForPassword is optional; when it is absent the cast yields null and setUserTy
		// clears any userTy bound from the request, so the user type comes only from this
		// parameter.
		String userTyForPassword = (String) commandMap.get("userTyForPassword");
		
		userManageVO.setUserTy(userTyForPassword);
		
		model.addAttribute("userManageVO", userManageVO);
		model.addAttribute("userSearchVO", userSearchVO);
		// adminYn is a required parameter, so Spring rejects a request without it before this
		// method runs; the value is passed on unchanged so the password screen can post it back.
		model.addAttribute("adminYn", strAdminYn);
		
		log.info("<<<<<<<<<<<<<<< /sys/UserPasswordUpdtView.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/sys/UserPasswordUpdt";
	}
	
	/**
	 * 사용자 비밀번호를 변경한다.
	 * @param model
	 * @param commandMap
	 * @param strAdminYn
	 * @param userSearchVO
	 * @param userManageVO
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/UserPasswordUpdt.do")
	public String updatePassword(ModelMap model, @RequestParam Map<String, Object> commandMap, @RequestParam("adminYn") String strAdminYn, @ModelAttribute("searchVO") UserDefaultVO userSearchVO, @ModelAttribute("userManageVO") UserManageVO userManageVO) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserPasswordUpdt.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		
		String 	strResultMsg   = "";
		int     iResult         = 0;
		
		// All four values are read from the raw parameter map and forwarded unchanged; the
		// controller itself compares neither the old password nor the two new ones.
		String oldPassword  = (String) commandMap.get("oldPassword");
		String newPassword  = (String) commandMap.get("newPassword");
		String newPassword2 = (String) commandMap.get("newPassword2");
		String uniqId = (String) commandMap.get("uniqId");
		
		bodyMap = new LinkedHashMap<String, Object>();
		bodyMap.put("oldPassword", oldPassword);
		bodyMap.put("newPassword", newPassword);
		bodyMap.put("newPassword2", newPassword2);
		bodyMap.put("uniqId", uniqId);
		

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/UserPasswordUpdt.do");

		
		// iResult and isCorrectPassword are unboxed with primitive casts, so both keys must be
		// present in the response with matching types or the cast throws.
		iResult         			= (int)     returnMap.get("iResult");
		boolean isCorrectPassword   = (boolean) returnMap.get("isCorrectPassword");
		// The message text comes from the back end and is shown on the same password screen, which
		// is rendered again rather than redirected.
		strResultMsg 		        = (String)  returnMap.get("resultMsg");
		
		model.addAttribute("userSearchVO", userSearchVO);
		model.addAttribute("resultMsg", strResultMsg);
		model.addAttribute("adminYn", strAdminYn);
		
		log.info("<<<<<<<<<<<<<<< /sys/UserPasswordUpdt.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/sys/UserPasswordUpdt";
	}
	
	/**
	 * 사용자등록시 아이디 중복 여부를 조회한다.
	 * @param commandMap
	 * @return jsonView
	 * @exception Exception
	 */
	@RequestMapping(value = "/sys/IdDplctCnfirmAjax.do")
	public ModelAndView checkIdDplctAjax(@RequestParam Map<String, Object> commandMap) throws Exception {
		 
		log.info(">>>>>>>>>>>>>>> /sys/IdDplctCnfirmAjax.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		ModelAndView modelAndView = new ModelAndView();
		// Answers through the view named jsonView, with usedCnt and checkId as its model objects,
		// rather than through a Tiles page.
		modelAndView.setViewName("jsonView");
		
		
		String checkId = (String) commandMap.get("checkId");
		
		bodyMap.put("checkId", checkId);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/IdDplctCnfirmAjax.do");
		
		// usedCnt is unboxed from the response and echoed together with checkId so the Ajax caller
		// can match the answer to the ID it asked about.
		int usedCnt = (int) returnMap.get("usedCnt");
		
		modelAndView.addObject("usedCnt", usedCnt);
		modelAndView.addObject("checkId", checkId);
		
		log.info("<<<<<<<<<<<<<<< /sys/IdDplctCnfirmAjax.do >>>>>>>>>>>>>>>");
		
		return modelAndView;
	}
	
	/**
	 * 사용자등록
	 * @param userManageVO
	 * @param bindingResult
	 * @param model
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/UserInsert.do")
	public String insertUser(@ModelAttribute("userManageVO") UserManageVO userManageVO, BindingResult bindingResult, Model model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserInsert.do <<<<<<<<<<<<<<<");
		
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		
		int     iResult    = 0;	
		String strReturnUrl  = "";
		
		// Server-Side Validation
		beanValidator.validate(userManageVO, bindingResult);

		// On a validation failure the handler renders the insert view directly with the
		// BindingResult errors and skips ID generation, so no ID is drawn for a rejected form.
		if(bindingResult.hasErrors()) {		//파라미터 Validation Check	 	
			
			strReturnUrl 	= "uritms-tiles2/sys/UserInsert";
			
		} else {
	
			// The unique ID is generated here in the front end and set on the VO before
			// conversion, so it is part of the body sent to the back end.
			String uniqId = commonService.GetIdGen("egovUsrCnfrmIdGnrService"); 
			
			// A null or empty ID ends the insert before any API call, forwarding to the list with
			// the fail.common.insert message key.
			if(uniqId == null || uniqId.equals("")){
				model.addAttribute("resultMsg", "fail.common.insert");
				return "forward:/sys/UserManage.do";   
			}
			
			userManageVO.setUniqId(uniqId);
			
			// An empty orgnztId or groupId, as posted for an unselected combo, becomes null so the
			// back end receives no value rather than an empty string; "".equals leaves a null
			// field untouched.
			if("".equals(userManageVO.getOrgnztId())){
				userManageVO.setOrgnztId(null);
			}
			if("".equals(userManageVO.getGroupId())){
				userManageVO.setGroupId(null);
			}
	
			bodyMap = ConvertUtils.convertToMapAll(userManageVO);
			
			
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/UserInsert.do");
			
			iResult    = (int) returnMap.get("iResult");
			
			// The message key, not resolved text, goes into the model; the forward then runs
			// selectUserList in the same request, so the list view sees both this key and the
			// refreshed rows.
			model.addAttribute("resultMsg", "success.common.insert");
			
			strReturnUrl = "forward:/sys/UserManage.do";
			
		}			
		
		log.info(">>>>>>>>>>>>>>> /sys/UserInsert.do <<<<<<<<<<<<<<<");
		
		
		return strReturnUrl;
		
	}	

	/**
	 * 사용자수정
	 * @param userManageVO
	 * @param strAdminYn
	 * @param bindingResult
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/UserSelectUpdt.do")
	public String updateUser(@ModelAttribute("userManageVO") UserManageVO userManageVO, @RequestParam("adminYn") String strAdminYn, BindingResult bindingResult, Model model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserSelectUpdt.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();

		int    iResult    = 0;		
		String strReturnUrl = "";

		// Server-Side Validation
		beanValidator.validate(userManageVO, bindingResult);
		
		if(bindingResult.hasErrors()) {		//파라미터 Validation Check	 	
		
			// Only the first error is resolved, through egovMessageSource with the request locale;
			// the forward re-enters updateUserView, which reloads the form from the back end using
			// this request's selectedId.
			model.addAttribute("resultMsg", egovMessageSource.getMessage(bindingResult.getAllErrors().get(0), LocaleContextHolder.getLocale()));		
			strReturnUrl = "forward:/sys/UserSelectUpdtView.do";	
			
			log.info("<<<<<<<<<<<<<<< /sys/UserSelectUpdt.do >>>>>>>>>>>>>>>");
			
			return strReturnUrl;
		}	
		
        // 부서ID / 그룹ID를 선택하지않은 경우 null로 변경 시킨다.  	
		if("".equals(userManageVO.getOrgnztId())){
			userManageVO.setOrgnztId(null);
		}		
		
		if("".equals(userManageVO.getGroupId())){
			userManageVO.setGroupId(null);
		}	
		
		// Conversion happens only after validation and the blank-to-null step, so the body carries
		// the normalised organisation and group IDs.
		bodyMap = ConvertUtils.convertToMapAll(userManageVO);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/UserSelectUpdt.do");
		
		// The cast requires an Integer under iResult in the response, or it throws before any
		// message is set.
		iResult = (int) returnMap.get("iResult");
        
        // 메시지를 화면단위에 전달하면서 화면이동 	
		model.addAttribute("resultMsg", "success.common.update");		
		
        // Admin사용자의 경우 목록화면으로, 그 외에는 본인 정보 화면으로 이동처리 	
		if(strAdminYn.equals("Y")) {		
			// Only the exact value Y, which updateUserView sets for administrators, returns to the
			// list; anything else, including an empty adminYn, takes the redirect.
			return "forward:/sys/UserManage.do";                
			
		} else {                                
			// The redirect starts a new request with an empty selectedId, so updateUserView falls
			// back to the logged-in user's own ID.
			return "redirect:/sys/UserSelectUpdtView.do?selectedId=";             
		}	
		
	}
	
	/**
	 * 사용자삭제.
	 * @param checkedIdForDel
	 * @param userSearchVO
	 * @param model
	 * @return String
	 * @throws Exception
	 */
	@RequestMapping("/sys/UserDelete.do")
	public String deleteUser(@RequestParam("checkedIdForDel") String checkedIdForDel, @ModelAttribute("searchVO") UserDefaultVO userSearchVO, Model model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserDelete.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		
		int iResult     = 0;
		
		// The checkedIdForDel string goes to the back end exactly as received; the controller
		// neither splits nor checks it.
		bodyMap.put("checkedIdForDel", checkedIdForDel);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/UserDelete.do");		
		
		iResult = (int) returnMap.get("iResult");
		model.addAttribute("resultMsg", "success.common.delete");		
		
		log.info(">>>>>>>>>>>>>>> /sys/UserDelete.do <<<<<<<<<<<<<<<");
		
		// Forwarding reruns selectUserList within this request, so search fields bound from the
		// same parameters rebuild the list the user was viewing.
		return "forward:/sys/UserManage.do";	
		
	}
	
	/**
	 * 로그인이 n회로 초과할 경우 잠금 해제처리 다시 사용자정보 화면으로 되돌아감
	 *
	 * @param userManageVO 잠금 해제할 사용자정보가 담긴 VO
	 * @param model 화면모델
	 * @return forward:/sys/UserSelectUpdtView.do
	 * @throws Exception
	 */
	@RequestMapping(value = "/sys/UserLockIncorrect.do")
	public String   updateLockIncorrect(UserManageVO userManageVO, Model model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserLockIncorrect.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		
		int    iResult        = 0;

		// Unlike most handlers here, userManageVO has no @ModelAttribute name; Spring still binds
		// it from request parameters, and the whole VO becomes the body.
		bodyMap = ConvertUtils.convertToMapAll(userManageVO);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/UserLockIncorrect.do");
		
		iResult = (int) returnMap.get("iResult");

		log.info("<<<<<<<<<<<<<<< /sys/UserLockIncorrect.do >>>>>>>>>>>>>>>");
		
		// The forward keeps this request's parameters, so updateUserView shows the user named by
		// selectedId if one was sent, and otherwise the logged-in user.
		return "forward:/sys/UserSelectUpdtView.do";

	}
	
	/**
	 * 비밀번호 초기화 처리
	 *
	 * @param userManageVO 비밀번호를 초기화할 사용자정보가 담긴 VO
	 * @param model 화면모델
	 * @return forward:/sys/UserSelectUpdtView.do
	 * @throws Exception
	 */
	@RequestMapping("/sys/UserPasswordReset.do")
	public String UserPasswordReset(UserManageVO userManageVO, Model model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/UserPasswordReset.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap 							= new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap    						= new LinkedHashMap<String, Object>();
		
		// As with unlocking, every bound field of the VO is sent, so the back end picks out the
		// user to reset from it.
		bodyMap = ConvertUtils.convertToMapAll(userManageVO);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/UserPasswordReset.do");
		
		String strResultCd = (String) returnMap.get("resultCd");
		String strResultMsg = (String) returnMap.get("resultMsg");

		// The back-end message goes into the model as strResultMsg, an attribute name different
		// from the resultMsg used by the other handlers.
		model.addAttribute("strResultMsg", strResultMsg);
		
		log.info("<<<<<<<<<<<<<<< /sys/UserPasswordReset.do >>>>>>>>>>>>>>>");
		
		// Same forward as the unlock handler, so the edit screen is reloaded for the selectedId of
		// this request or for the logged-in user.
		return "forward:/sys/UserSelectUpdtView.do";

	}
	
}
