/*
 * Static helpers for the front server: null to empty, request parameters, client IP, Korean-time
 * timestamps, finding the logged-in user's token, integer parsing and Base64. getTokenInfo reads
 * the current request through RequestContextHolder, so it finds a session token only on a thread
 * bound to a request.
 */
package com.solvirel.basefront.common.util;

import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.basefront.domain.TokenInfo;

import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Front 공통 유틸
 */
public class CommonUtil {

	/** null 은 빈 문자열 */
	public static String nvl(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/** 요청 파라미터, 없으면 빈 문자열 */
	public static String getData(HttpServletRequest request, String name) {
		return nvl(request.getParameter(name));
	}

	/** 접속 IP (프록시 헤더 우선) */
	public static String getClientIp(HttpServletRequest request) {
		// The header is returned as it arrives, so behind several proxies it can hold a
		// comma-separated list.
		String ip = request.getHeader("X-Forwarded-For");
		if (ip == null || ip.equals("")) {
			ip = request.getRemoteAddr();
		}
		return ip;
	}

	/** 한국 시간 (형식: yyyy-MM-dd 등) */
	public static String getKST(String pattern) {
		// Asia/Seoul is fixed, so the result doesn't depend on the server's default zone. The
		// pattern uses DateTimeFormatter syntax.
		return ZonedDateTime.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern(pattern));
	}

	/** 로그인 사용자의 토큰: 세션의 tokenInfo, 없으면 인증 주체(MemberVO)의 토큰 */
	public static TokenInfo getTokenInfo() {
		ServletRequestAttributes attrs = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		if (attrs != null) {
			// getSession() creates a session when none exists yet.
			TokenInfo tokenInfo = (TokenInfo) attrs.getRequest().getSession().getAttribute("tokenInfo");
			if (tokenInfo != null) {
				return tokenInfo;
			}
		}
		// Used when no request is bound or the session holds no token: the authenticated
		// principal, if it is a MemberVO.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if (auth != null && auth.getPrincipal() instanceof MemberVO) {
			return ((MemberVO) auth.getPrincipal()).getTokenInfo();
		}
		// Null means no token was found anywhere, and callers must handle that.
		return null;
	}

	/** 숫자 변환, null 또는 빈 값은 0 */
	public static int zeroConvert(Object obj) {
		if (obj instanceof Number) {
			return ((Number) obj).intValue();
		}
		String str = nvl(obj).trim();
		// Unlike the API server's version, decimal text such as "1.5" throws NumberFormatException
		// here.
		return str.equals("") ? 0 : Integer.parseInt(str);
	}

	/** Base64(UTF-8) 인코딩 */
	public static String base64encode(String str) {
		return Base64.getEncoder().encodeToString(nvl(str).getBytes(StandardCharsets.UTF_8));
	}

	/** Base64(UTF-8) 디코딩 */
	public static String base64decode(String str) {
		// The MIME decoder accepts input that is split across lines.
		return new String(Base64.getMimeDecoder().decode(nvl(str)), StandardCharsets.UTF_8);
	}
}
