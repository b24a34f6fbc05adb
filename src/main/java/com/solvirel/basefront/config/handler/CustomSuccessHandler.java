/*
 * After a successful login, the access token from the MemberVO principal is put into the HTTP
 * session. Then a login record is sent to the REST API, and control passes to
 * SavedRequestAwareAuthenticationSuccessHandler for the redirect. The session attribute
 * "tokenInfo" set here is the one MainController reads. actionMain uses it to skip the login page,
 * and selectHeader uses it to build the Authorization header for the menu call.
 */
package com.solvirel.basefront.config.handler;

import com.solvirel.basefront.common.util.CommonUtil;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.basefront.domain.TokenInfo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.SavedRequestAwareAuthenticationSuccessHandler;

@Slf4j
public class CustomSuccessHandler extends SavedRequestAwareAuthenticationSuccessHandler {

	/**
	 * Injected by bean name "RestApiCallUtil". It is used only for the login-log call below.
	 */
	@Resource(name="RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;

	@Override
	public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws ServletException, IOException {
		log.debug(">>>>>>>>>> CustomSuccessHandler onAuthenticationSuccess <<<<<<<<<<");
		log.info("### login success => {}", authentication.getAuthorities());
		// The principal must be a MemberVO, or this cast throws. CustomAuthenticationProvider puts
		// the UserDetails from LoginService there.
		MemberVO memberVo = (MemberVO) authentication.getPrincipal();
		TokenInfo tokenInfo = memberVo.getTokenInfo();
		// The idle timeout is 3600 seconds, so a session expires after 60 minutes without a
		// request.
		request.getSession().setMaxInactiveInterval(3600); // 1시간
		request.getSession().setAttribute("tokenInfo", tokenInfo);
		// 같은 세션의 앞 로그인이 남긴 헤더 메뉴는 지운다: 헤더가 이 사용자의 메뉴를 다시 읽는다
		request.getSession().removeAttribute("list_headmenu");
		request.getSession().removeAttribute("list_menulist");

		/** 로그인로그 저장 시작 **/
		try {
			Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
			Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
			bodyMap.put("loginId"	, tokenInfo.getUniqId());	//로그인ID
			bodyMap.put("loginIp"	, CommonUtil.getClientIp(request));	//로그인IP
			bodyMap.put("loginMthd"	, "I");	//접속방식
			bodyMap.put("errOccrrAt", "N");		//에러발생여부		: 발생 'Y' 미발생 'N'
			bodyMap.put("errorCode"	, "");	//에러코드
			bodyMap.put("logId"	, "");		//로그아이디 (유니크키)
			// Posts the log fields to /sys/LoginLogInsert.do, with "N" meaning no error occurred
			// and empty code and log id.
			returnMap = restApiCallUtil.RestApiCallNoAuth(bodyMap, "/sys/LoginLogInsert.do");
			int iResult = (int)returnMap.get("iResult");
		}catch(Exception e) {
			// Any failure of the log call is only printed, so the user is still redirected below.
			// This includes a missing "iResult", which fails when it is unboxed to int.
			e.printStackTrace();
		}
		/** 로그인로그 저장 끝 **/
		super.onAuthenticationSuccess(request, response, authentication);
		log.debug("<<<<<<<<<< CustomSuccessHandler onAuthenticationSuccess >>>>>>>>>>");
	}
}
