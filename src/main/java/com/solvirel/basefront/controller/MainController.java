/*
 * Handles the entry page, a direct token login, the main page, logout, and the header, left-menu
 * and footer includes. The session attribute "tokenInfo" is the shared state. CustomSuccessHandler
 * or actionSecurityLogin sets it, logout clears it, and actionMain uses it to choose between the
 * login page and a forward to mainPage. selectHeader uses that token to fetch menus from the API
 * server and caches them in the session as "list_headmenu" and "list_menulist". Both login paths
 * remove that cache, so the next header request loads the new user's menus.
 */
package com.solvirel.basefront.controller;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvirel.basefront.common.egov.util.EgovStringUtil;
import com.solvirel.basefront.common.util.CommonUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.domain.TokenInfo;
import com.solvirel.itmsfront.sys.domain.PrsnlPortletCreateVO;
import com.solvirel.itmsfront.sys.domain.PrsnlPortletManageVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;
import kong.unirest.Unirest;
import kong.unirest.json.JSONObject;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.egovframe.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Slf4j
@Controller
public class MainController {
	/**
	 * Base URL of the OAuth server. "/oauth/token" is appended to it in actionSecurityLogin.
	 */
	@Value("${custom.auth_server}")
	private String strAuthServer;

	/**
	 * Base URL of the API server, used by selectHeader for the menu request.
	 */
	@Value("${custom.api_server}")
	private String strApiServer;

	/**
	 * This client id and the secret below go into the Basic Authorization header of the
	 * password-grant request.
	 */
	@Value("${custom.auth_client_id}")
	private String strAuthClientId;

	@Value("${custom.auth_client_secret}")
	private String strAuthClientSecret;

	/**
	 * Used by getMgtMainPage for both portlet calls.
	 */
	@Resource(name="RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;

	/** EgovPropertyService */
	@Resource(name = "propertiesService")
	protected EgovPropertyService propertyService;

	/**
	 * Serves both the site root and the URL that CustomFailHandler redirects to.
	 */
	@RequestMapping(value = {"/", "/main/actionMain.do"})
	public String actionMain(HttpServletRequest request, HttpServletResponse response, ModelMap model) {
		log.info(">>>>>>>>>>>>>>> /main/actionMain.do <<<<<<<<<<<<<<<");
		HttpSession session = request.getSession();
		log.info("tokenInfo1 세션값 체크 =>"+session.getAttribute("tokenInfo"));
		log.info("오류갑확인             =>"+request.getParameter("error"));
		String strError = request.getParameter("error");
		// A missing parameter becomes "", so the equals check below cannot hit null.
		if(strError==null) strError="";
		// 이 값이 있으면 세션이 살아있음. 아래는 더 이상 안돈다.
		TokenInfo tokenInfo = null;
		tokenInfo = (TokenInfo)session.getAttribute("tokenInfo");
		log.info("tokenInfo=>{}", tokenInfo);
		String strReturnJsp="";
		// No token in the session means no login yet, so the login view is shown with any decoded
		// error message.
		if(tokenInfo==null) {		
			log.info("여기서 확인해보자 =>"+strError);
			 String strErrorMsg = "";
			 if(!strError.equals("")) {  
				  // For example, "-1:locked" splits into ["-1", "locked"] and selects the lock
				  // message. "-2:..." and "-3:..." both give the same id/password message. "user
				  // not found" has no ':', so it becomes a single element that matches no code,
				  // and the message is empty.
				  String[] srError = strError.split(":");		              
				  log.info("srError1 =>"+srError[0]);   
				  // A message without ':' yields only one element, so the second part is read only
				  // when it exists.
				  log.info("srError2 =>"+(srError.length > 1 ? srError[1] : ""));
				  if(srError[0].equals("-1")) {
					  strErrorMsg = "고객님의 아이디는 3회 로그인 오류로 인해 잠금처리 되었습니다. \n 시스템 관리자에게 연락해 주세요." ;
				  }else if(srError[0].equals("-2")) {
					  strErrorMsg = "아이디 혹은 비밀번호을 확인해주세요." ;
				  }else if(srError[0].equals("-3")) {
					  strErrorMsg = "아이디 혹은 비밀번호을 확인해주세요." ;
				  }else {
					  strErrorMsg = "" ;
				  }
			}
			 model.addAttribute("strErrorMsg", strErrorMsg);
			strReturnJsp = "/main/LoginUsr";
		} else {
			// A forward stays within the same request, so mainPage runs with this request's
			// session and parameters.
			strReturnJsp = "forward:/main/mainPage.do";
		}

		log.info("<<<<<<<<<<<<<<< /main/actionMain.do >>>>>>>>>>>>>>>");
		return strReturnJsp;
	}

	/**
	 * Logs in without the Spring Security provider. It sends userId and password to the OAuth
	 * server as a password grant and treats the JSON reply as a TokenInfo.
	 */
	@RequestMapping(value = "/main/actionSecurityLogin.do")
	public String actionSecurityLogin(HttpServletRequest request, HttpServletResponse response, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /main/actionSecurityLogin.do <<<<<<<<<<<<<<<");
		// 리턴용 텍스트
		String returnAuth = "";
		// 로그인체크용 정보
		String strId = request.getParameter("userId");
		String strPassWord = request.getParameter("password");
		log.info("strId       =>{}", strId);

		// ### 인증서버에 인증정보 확인하기
		String strAuthUrl = strAuthServer + "/oauth/token";

		// Password grant against /oauth/token, with the client credentials of the settings sent as
		// a Basic Authorization header.
		HttpResponse<String> resAuth = Unirest.post(strAuthUrl)
				.basicAuth(strAuthClientId, strAuthClientSecret) 		//3. header 에 들어가는 값 - Authorization : Basic 값들어가는
				.field("grant_type", "password")		//4. api param 에 들어가는 값 - authorization_code, password , refresh_token
				.field("username", strId)
				.field("password", strPassWord)
				.asString();

		//인증정보 반환 및 Object 매핑
		returnAuth = resAuth.getBody();
		// The IDENTITY policy maps JSON keys to fields of exactly the same name, so keys such as
		// "access_token" and "error" fill the matching TokenInfo fields.
		Gson gson = new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY) //카멜표기 맵핑용
				.create();
		// 토큰정보
		TokenInfo tokenInfo =  gson.fromJson(returnAuth, TokenInfo.class);

		String strReturnJsp="";
		// A reply counts as a failure only if "error" or "error_description" is non-empty. Any
		// reply without them is taken as a successful login.
		if (  (tokenInfo.getError_description()!=null && !tokenInfo.getError_description().equals(""))
				||(tokenInfo.getError()!=null && !tokenInfo.getError().equals("")) ) {
			// 실패시 처리로직
			strReturnJsp = "/main/LoginUsr";
		} else {
			// 정상로그인시 처리로직 (토큰정보 가져와서 뿌리기)
			strReturnJsp = "forward:/main/mainPage.do";
			// The session idle timeout is 3600 seconds, the same value CustomSuccessHandler sets.
			request.getSession().setMaxInactiveInterval(3600); // 1시간
			request.getSession().setAttribute("tokenInfo", tokenInfo);
			// 같은 세션의 앞 로그인이 남긴 헤더 메뉴는 지운다: 헤더가 이 사용자의 메뉴를 다시 읽는다
			request.getSession().removeAttribute("list_headmenu");
			request.getSession().removeAttribute("list_menulist");
		}
		log.info("<<<<<<<<<<<<<<< /main/actionSecurityLogin.do >>>>>>>>>>>>>>>");
		return strReturnJsp;
	}

	@RequestMapping(value = "/main/mainPage.do")
	public String getMgtMainPage(HttpServletRequest request, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /main/mainPage.do <<<<<<<<<<<<<<<");
		// The user of the session's token (the direct token login stores only that token, with no
		// MemberVO principal), else of the MemberVO principal; with neither the user id is empty.
		TokenInfo tokenInfo = CommonUtil.getTokenInfo(); // 세션정보

		PrsnlPortletCreateVO prsnlPortletCreateVO = new PrsnlPortletCreateVO();
    	// A null token gives an empty user id instead of a NullPointerException.
    	prsnlPortletCreateVO.setUserId((tokenInfo == null) ? "" : EgovStringUtil.isNullToString(tokenInfo.getStrMEM_ID()));

    	Map<String, Object> bodyMap = ConvertUtils.convertToMap(prsnlPortletCreateVO);
    	// The first call returns the user's portlets as "resultList" and their count as "totCnt".
    	// The count is unboxed to int, so it must be present in the reply.
    	Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/potl/mainPortletPage.do");
    	List<Map<String, Object>> resultList = (List<Map<String, Object>>)returnMap.get("resultList");
    	int portletCnt = (int)returnMap.get("totCnt");

    	model.addAttribute("resultList", resultList);
        model.addAttribute("portletCnt", portletCnt);

        PrsnlPortletManageVO prsnlPortletManageVO = new PrsnlPortletManageVO();
		// The page length and the number of page links come from the properties keys "pageUnit"
		// and "pageSize".
		prsnlPortletManageVO.setPageUnit(propertyService.getInt("pageUnit"));
		prsnlPortletManageVO.setPageSize(propertyService.getInt("pageSize"));

		/** pageing setting */
		PaginationInfo paginationInfo = new PaginationInfo();
		// PaginationInfo computes the first index as (page - 1) × unit and the last as page ×
		// unit. For example, page 1 with a unit of 10 gives 0 and 10, which are copied into the
		// request for the manage list.
		paginationInfo.setCurrentPageNo(prsnlPortletManageVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(prsnlPortletManageVO.getPageUnit());
		paginationInfo.setPageSize(prsnlPortletManageVO.getPageSize());

		prsnlPortletManageVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		prsnlPortletManageVO.setLastIndex(paginationInfo.getLastRecordIndex());
		prsnlPortletManageVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
		Map<String, Object> bodyMap2 = ConvertUtils.convertToMapAll(prsnlPortletManageVO);
		// The second call fetches the portlet management list for that page range, which the view
		// gets as "resultList2".
		Map<String, Object> returnMap2 = restApiCallUtil.RestApiCall(bodyMap2, "/sys/selectPortletManageList.do");
		List<Map<String, Object>> resultList2 = (List<Map<String, Object>>)returnMap2.get("resultList");
		model.addAttribute("resultList2", resultList2);

		log.info("<<<<<<<<<<<<<<< /main/mainPage.do >>>>>>>>>>>>>>>");
		return "uritms-tiles1/main/MainView";
	}

	@RequestMapping(value = "/main/logout.do")
	public String logout(HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info(">>>>>>>>>>>>>>> /main/logout.do <<<<<<<<<<<<<<<");
		// The token is cleared before logout, so actionMain, reached by redirect, sees no token and
		// shows the login page (a new request: its form carries the new session's CSRF token).
		request.getSession().setAttribute("tokenInfo", null);
		// Ends the container's or Spring Security's login state after the session token has
		// already been cleared above.
		request.logout();

		log.info("<<<<<<<<<<<<<<< /main/logout.do >>>>>>>>>>>>>>>");
		return "redirect:/main/actionMain.do";
	}

	@RequestMapping(value = "/main/EgovHeader.do")
	public String selectHeader(HttpServletRequest request, HttpServletResponse response, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /main/EgovHeader.do <<<<<<<<<<<<<<<");
		TokenInfo tokenInfo = (TokenInfo)request.getSession().getAttribute("tokenInfo");
		List<Map<String, Object>> list_headmenu = (List<Map<String, Object>>)request.getSession().getAttribute("list_headmenu");
		List<Map<String, Object>> list_menulist = (List<Map<String, Object>>)request.getSession().getAttribute("list_menulist");
		// The "main_view" request parameter is passed on to the header view as "strMainYn".
		String strMainYn = CommonUtil.nvl(request.getParameter("main_view"));

		// Menus are fetched only for a logged-in session that lacks at least one cached list.
		// Otherwise the cached lists are reused without an API call.
		if(tokenInfo!=null && (list_headmenu==null ||list_menulist==null)) {
			// 헤더에 전달할 데이터
			Map<String,String> headers = new HashMap<String,String>();
			headers.put("Content-Type", "application/json");
			// The value is built from the token type and the access token joined by a space, for
			// example "bearer abc123".
			headers.put("Authorization", tokenInfo.getToken_type()+" "+tokenInfo.getAccess_token());
			// 바디에 전달된 데이터
			Map<String,String> body = new HashMap<String,String>();

			// REST API 확인
			String strApiUrl = strApiServer + "/main/EgovHeader.do";
			log.info("한번 봅시다. strApiUrl =>"+strApiUrl);
			// Sends a PUT with an empty JSON body. The reply's "data" object holds both menu
			// lists.
			HttpResponse<JsonNode> jsonResponse = Unirest.put(strApiUrl).headers(headers).body(body).asJson();
			JSONObject returnObj = jsonResponse.getBody().getObject();
			JSONObject returnObjData = returnObj.getJSONObject("data");

			// 리턴된 MAP 객체
			Map<String, Object> returnMap = ConvertUtils.getMapFromJSONObject(returnObjData);

			// Return 데이터 표기
			list_headmenu =(List<Map<String,Object>>) returnMap.get("list_headmenu");
			list_menulist =(List<Map<String,Object>>) returnMap.get("list_menulist");
		}

		// These are written back even when unchanged. Without a token and a cache, null is stored,
		// which the servlet API treats like removing the attribute.
		request.getSession().setAttribute("list_headmenu", list_headmenu);
		request.getSession().setAttribute("list_menulist", list_menulist);
		model.addAttribute("list_headmenu", list_headmenu);
		model.addAttribute("list_menulist", list_menulist);
		model.addAttribute("strMainYn", strMainYn);

		log.info("<<<<<<<<<<<<<<< /main/EgovHeader.do >>>>>>>>>>>>>>>");
		return "main/inc/IncHeader";
	}

	@RequestMapping(value = "/main/EgovMenuLeft.do")
	public String selectMenuLeft(ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /main/EgovMenuLeft.do <<<<<<<<<<<<<<<");
		// The left menu gets a fixed text for "lastLogoutDateTime"; nothing is read from the
		// session or the API.
		model.addAttribute("lastLogoutDateTime", "로그아웃 타임: 2021-08-12 11:30");
		log.info("<<<<<<<<<<<<<<< /main/EgovMenuLeft.do >>>>>>>>>>>>>>>");
		return "main/inc/IncLeftmenu";
	}

	@RequestMapping(value = "/main/EgovFooter.do")
	public String selectFooter(ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /main/EgovFooter.do <<<<<<<<<<<<<<<");
		log.info("<<<<<<<<<<<<<<< /main/EgovFooter.do >>>>>>>>>>>>>>>");
		// Returns the footer include view with no model data.
		return "main/inc/IncFooter";
	}
}
