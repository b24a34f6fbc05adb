/*
 * Helpers for API controllers: reading and checking the signed bearer JWT on a request, lenient
 * integer parsing, random alphanumeric strings and Base64 decoding. nvl and the other inherited
 * helpers come from the auth server's CommonUtil. The RSA verifier is built on the first token
 * check and then shared by all requests through a static field.
 */
package com.solvirel.baseapi.common.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.solvirel.baseapi.common.exception.CustomException;
import com.solvirel.baseapi.domain.TokenInfo;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.io.ClassPathResource;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaVerifier;
import org.springframework.security.oauth2.provider.token.store.KeyStoreKeyFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * API 공통 유틸 (nvl, getKST 등은 인증서버 CommonUtil 의 것을 그대로 사용)
 */
public class CommonUtil extends com.solvirel.baseauth.common.CommonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();
	private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();
	/**
	 * Set once by the synchronized verifier method, which is the only writer, and reused after
	 * that.
	 */
	private static RsaVerifier verifier;

	/** 인증서버의 서명 키(jwtkey.jks)의 공개키, 저장소 비밀번호는 설정 custom.jwt_keystore_password */
	private static synchronized RsaVerifier verifier(HttpServletRequest request) {
		if (verifier == null) {
			// The keystore password is read from the web application context's environment, so
			// this needs a request inside a running web app. The keystore itself is loaded from
			// the classpath.
			String strPassword = WebApplicationContextUtils.getRequiredWebApplicationContext(request.getServletContext()).getEnvironment().getProperty("custom.jwt_keystore_password");
			KeyStoreKeyFactory keyFactory = new KeyStoreKeyFactory(new ClassPathResource("jwtkey.jks"), strPassword.toCharArray());
			verifier = new RsaVerifier((RSAPublicKey) keyFactory.getKeyPair("jwtkey").getPublic());
		}
		return verifier;
	}

	/** 요청 헤더 "Authorization: bearer JWT" 의 토큰 정보 (인증서버 서명 확인) */
	public static TokenInfo getAccessTokenInfo(HttpServletRequest request) throws Exception {
		String strAuth = nvl(request.getHeader("Authorization"));
		// The scheme check ignores case, so "Bearer " and "bearer " both pass. A missing header
		// becomes an empty string through nvl and is rejected here.
		if (!strAuth.toLowerCase().startsWith("bearer ")) {
			throw new CustomException("access token required");
		}
		// Drops the seven characters of "bearer ", then trims the rest.
		String strToken = strAuth.substring(7).trim();
		// decodeAndVerify throws when the signature doesn't match the public key. Only a verified
		// token's claims JSON is mapped onto TokenInfo.
		return MAPPER.readValue(JwtHelper.decodeAndVerify(strToken, verifier(request)).getClaims(), TokenInfo.class);
	}

	/** 숫자 변환, null 또는 빈 값은 0 */
	public static int zeroConvert(Object obj) {
		if (obj instanceof Number) {
			return ((Number) obj).intValue();
		}
		String str = nvl(obj);
		if (str.equals("")) {
			return 0;
		}
		// Text is parsed as a double and then truncated toward zero, so "12.9" gives 12 and "-3.5"
		// gives -3. Text that isn't a number throws NumberFormatException.
		return (int) Double.parseDouble(str);
	}

	/** 영문, 숫자 임의 문자열 */
	public static String getRandomChar(int len) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			// Each character is drawn uniformly from the 62 letters and digits. A len of zero or
			// less gives an empty string.
			sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
		}
		return sb.toString();
	}

	/** Base64(UTF-8) 복호화, null 은 빈 문자열 */
	public static String base64decode(String str) {
		// The MIME decoder skips line breaks and other characters outside the Base64 alphabet
		// instead of failing on them.
		return new String(Base64.getMimeDecoder().decode(nvl(str)), StandardCharsets.UTF_8);
	}
}
