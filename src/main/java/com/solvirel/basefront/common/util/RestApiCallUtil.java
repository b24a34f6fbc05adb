/*
 * Posts JSON to the API server and returns the data part of its reply. The three public entry
 * points differ only in where the bearer token comes from: the current user, the given request's
 * session, or nowhere. All three go through call, which builds the request, demands HTTP 200 and
 * unwraps data.
 */
package com.solvirel.basefront.common.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.solvirel.basefront.domain.TokenInfo;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import kong.unirest.HttpResponse;
import kong.unirest.HttpRequestWithBody;
import kong.unirest.Unirest;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * API 서버 호출: ${custom.api_server} + path 로 JSON 본문을 보내고, 응답 {"data": {...}} 의 data 를 Map 으로 돌려준다.
 * 숫자, 참/거짓, 목록, 하위 객체는 Integer/Long/Boolean/List/Map 그대로 남는다.
 */
@Component("RestApiCallUtil")
@Slf4j
public class RestApiCallUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Value("${custom.api_server}")
	private String strApiServer;

	/** 로그인 사용자(세션의 tokenInfo)의 토큰으로 호출 */
	public Map<String, Object> RestApiCall(Map<String, Object> body, String path) throws Exception {
		return call(body, path, CommonUtil.getTokenInfo());
	}

	/** 요청의 세션에 있는 토큰으로 호출 */
	public Map<String, Object> RestApiCall(HttpServletRequest request, Map<String, Object> body, String path) throws Exception {
		TokenInfo tokenInfo = (TokenInfo) request.getSession().getAttribute("tokenInfo");
		// Falls back to CommonUtil.getTokenInfo when this request's session holds no token.
		return call(body, path, tokenInfo != null ? tokenInfo : CommonUtil.getTokenInfo());
	}

	/** 토큰 없이 호출 (로그인 로그 등) */
	public Map<String, Object> RestApiCallNoAuth(Map<String, Object> body, String path) throws Exception {
		return call(body, path, null);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> call(Map<String, Object> body, String path, TokenInfo tokenInfo) throws Exception {
		log.info(">>>>>>>>>> RestApiCall {} <<<<<<<<<<", path);
		HttpRequestWithBody req = Unirest.post(strApiServer + path).header("Content-Type", "application/json");
		// The header is sent only when an access token exists, as the token type, a space, then
		// the token. Without it, API controllers that read the token reject the call.
		if (tokenInfo != null && tokenInfo.getAccess_token() != null) {
			req.header("Authorization", tokenInfo.getToken_type() + " " + tokenInfo.getAccess_token());
		}
		// A null body is sent as the JSON literal null.
		HttpResponse<String> res = req.body(MAPPER.writeValueAsString(body)).asString();
		// Any status other than 200, other 2xx codes included, throws with the path, status and
		// raw body in the message.
		if (res.getStatus() != 200) {
			throw new IllegalStateException("API " + path + " : " + res.getStatus() + " " + res.getBody());
		}
		Map<String, Object> reply = MAPPER.readValue(res.getBody(), Map.class);
		log.info("<<<<<<<<<< RestApiCall {} >>>>>>>>>>", path);
		// Returns null when the reply has no data key or its value is null.
		return (Map<String, Object>) reply.get("data");
	}
}
