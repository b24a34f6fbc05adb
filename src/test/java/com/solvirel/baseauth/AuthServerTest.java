/*
 * Tests the OAuth2 auth server over HTTP. It covers the password, refresh, authorization-code and
 * client-credentials grants, the token-key and check-token endpoints, the lock after failed
 * logins, and a command-line AES tool. Token claims are read from the access token's payload
 * through the shared helpers. Output capture lets one case check what the server logged, and the
 * tool case swaps System.out to read the tool's printed result. Each case that adds a user picks a
 * name no other case uses, so failure counts never mix.
 */
package com.solvirel.baseauth;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * The extension hands a test a CapturedOutput holding everything written to standard out and
 * standard error while that test runs.
 */
@ExtendWith(OutputCaptureExtension.class)
class AuthServerTest {

	@Test
	void passwordGrantCarriesTheMembersClaims(CapturedOutput output) throws Exception {
		HttpResponse<String> res = token("grant_type", "password", "username", "admin", "password", "Admin1234!");
		assertEquals(200, res.statusCode(), res.body());
		Map<String, Object> reply = json(res.body());
		// The password grant returns a bearer token together with a refresh token.
		assertEquals("bearer", reply.get("token_type"));
		assertNotNull(reply.get("refresh_token"));
		Map<String, Object> claims = claims((String) reply.get("access_token"));
		assertEquals("admin", claims.get("user_name"));
		assertEquals("admin", claims.get("strMEM_ID"));
		assertEquals("관리자", claims.get("userName"));
		assertEquals("USRCNFRM_00000000001", claims.get("uniqId"));
		// uniqId and strESNTL_ID must carry the same value.
		assertEquals(claims.get("uniqId"), claims.get("strESNTL_ID"));
		// The authorities arrive joined into one string that ends in a dash, so the single admin
		// role appears as "ROLE_ADMIN-".
		assertEquals("ROLE_ADMIN-", claims.get("authorities"));
		assertTrue(claims.containsKey("strLastConnectTime"));
		// the signed but readable token carries no password hint, registration number or contact data
		for (String key : new String[] {"strPWD_HINT", "strREGN_NO", "strMEM_EML_ADDR", "strMOVE_TELNO", "strADDR"}) assertFalse(claims.containsKey(key), key);
		// the login logs no password hash
		assertFalse(output.getAll().contains(one("SELECT PASSWORD FROM COMTNEMPLYRINFO WHERE EMPLYR_ID = 'admin'")));
	}

	@Test
	void wrongClientSecretWrongPasswordsUnknownIdAndTheLock() throws Exception {
		HttpRequest wrongSecret = HttpRequest.newBuilder(URI.create(auth() + "/oauth/token"))
			.header("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("clientId:wrongKey".getBytes()))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form(fields("grant_type", "password", "username", "admin", "password", "Admin1234!")))).build();
		assertEquals(401, HTTP.send(wrongSecret, HttpResponse.BodyHandlers.ofString()).statusCode());
		addUser("locker", "Right1!", "ROLE_USER");
		// The code is the part of error_description before the first colon: an unknown id gives
		// -2, a wrong password gives -3 and a locked account gives -1.
		assertEquals("-2", errorCode(token("grant_type", "password", "username", "nosuchid", "password", "x")));
		// This first wrong password counts one failure toward the lock.
		HttpResponse<String> wrong = token("grant_type", "password", "username", "locker", "password", "wrong");
		assertEquals(400, wrong.statusCode());
		assertEquals("invalid_grant", json(wrong.body()).get("error"));
		assertEquals("-3", errorCode(wrong));
		// a good login resets the count: two more failures do not lock
		login("locker", "Right1!");
		assertEquals("-3", errorCode(token("grant_type", "password", "username", "locker", "password", "wrong")));
		assertEquals("-3", errorCode(token("grant_type", "password", "username", "locker", "password", "wrong")));
		// the third failure in a row locks, and the right password is then refused
		assertEquals("-1", errorCode(token("grant_type", "password", "username", "locker", "password", "wrong")));
		// Once the account is locked, even the right password returns -1, so the lock takes
		// precedence over a correct password.
		assertEquals("-1", errorCode(token("grant_type", "password", "username", "locker", "password", "Right1!")));
	}

	@Test
	void refreshGrantGivesANewTokenForTheSameMember() throws Exception {
		addUser("refresher", "Right1!", "ROLE_USER");
		Map<String, Object> first = json(token("grant_type", "password", "username", "refresher", "password", "Right1!").body());
		// The refresh grant needs only the refresh token; the new access token must differ from
		// the first while keeping the same member and authorities.
		HttpResponse<String> res = token("grant_type", "refresh_token", "refresh_token", (String) first.get("refresh_token"));
		assertEquals(200, res.statusCode(), res.body());
		String access = (String) json(res.body()).get("access_token");
		assertNotEquals(first.get("access_token"), access);
		assertEquals("refresher", claims(access).get("strMEM_ID"));
		assertEquals("ROLE_USER-", claims(access).get("authorities"));
	}

	@Test
	void tokenKeyAndCheckToken() throws Exception {
		// token_key is called with no credentials, and its value holds a PEM public key that can
		// verify the signed tokens.
		HttpResponse<String> key = HTTP.send(HttpRequest.newBuilder(URI.create(auth() + "/oauth/token_key")).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, key.statusCode());
		assertTrue(((String) json(key.body()).get("value")).contains("BEGIN PUBLIC KEY"));

		String access = login("admin", "Admin1234!");
		// check_token is called with the client's Basic credentials and returns the token's
		// claims, including uniqId.
		HttpRequest check = HttpRequest.newBuilder(URI.create(auth() + "/oauth/check_token"))
			.header("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString("clientId:secretKey".getBytes()))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form(fields("token", access)))).build();
		HttpResponse<String> res = HTTP.send(check, HttpResponse.BodyHandlers.ofString());
		assertEquals(200, res.statusCode(), res.body());
		assertEquals("USRCNFRM_00000000001", json(res.body()).get("uniqId"));

		// The same check without client credentials must be refused with 401.
		HttpRequest anonymous = HttpRequest.newBuilder(URI.create(auth() + "/oauth/check_token"))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form(fields("token", access)))).build();
		assertEquals(401, HTTP.send(anonymous, HttpResponse.BodyHandlers.ofString()).statusCode());
	}

	@Test
	void authorizationCodeGrant() throws Exception {
		// A cookie manager keeps the session across requests, so the login carries over into the
		// authorize step the way a browser would.
		HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		String loginPage = browser.send(HttpRequest.newBuilder(URI.create(auth() + "/login")).build(), HttpResponse.BodyHandlers.ofString()).body();
		// The login page puts a CSRF token in a hidden field; it is taken from the HTML and posted
		// back with the login form.
		Matcher csrf = Pattern.compile("name=\"_csrf\" type=\"hidden\" value=\"([^\"]+)\"").matcher(loginPage);
		assertTrue(csrf.find(), loginPage);
		HttpResponse<String> login = browser.send(HttpRequest.newBuilder(URI.create(auth() + "/login"))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form(fields("username", "admin", "password", "Admin1234!", "_csrf", csrf.group(1))))).build(),
			HttpResponse.BodyHandlers.ofString());
		// A Location header that contains "error" means the login failed; a response with no
		// Location header also passes this check.
		assertFalse(login.headers().firstValue("Location").orElse("").contains("error"));

		String redirect = "http://localhost:9010/callback";
		// With a logged-in session, authorize must redirect straight to redirect_uri with a code,
		// as the next assertion requires.
		HttpResponse<String> authorize = browser.send(HttpRequest.newBuilder(URI.create(auth()
			+ "/oauth/authorize?response_type=code&client_id=clientId&redirect_uri=" + redirect)).build(), HttpResponse.BodyHandlers.ofString());
		String location = authorize.headers().firstValue("Location").orElse("");
		assertTrue(location.startsWith(redirect + "?code="), location);

		// The code is everything after "code=", and the exchange sends the same redirect_uri that
		// authorize used.
		HttpResponse<String> res = token("grant_type", "authorization_code", "code", location.substring(location.indexOf("code=") + 5), "redirect_uri", redirect);
		assertEquals(200, res.statusCode(), res.body());
		assertEquals("admin", claims((String) json(res.body()).get("access_token")).get("strMEM_ID"));
	}

	@Test
	void clientCredentialsGrant() throws Exception {
		// A client-credentials token stands for the client itself, so the claim checked is
		// client_id rather than a member id.
		HttpResponse<String> res = token("grant_type", "client_credentials");
		assertEquals(200, res.statusCode(), res.body());
		assertEquals("clientId", claims((String) json(res.body()).get("access_token")).get("client_id"));
	}

	@Test
	void aesToolEncryptsAndDecryptsWithTheProgramsKey() throws Exception {
		// The tool prints its result after the last "=>", so that text is taken as the ciphertext.
		String cipher = lastArrowValue(runTool("enc", "itms-테스트"));
		// Decrypting with a new Aes256Cipher shows that the tool and this class use the same key.
		assertEquals("itms-테스트", new com.solvirel.baseauth.common.crypto.Aes256Cipher().decrypt(cipher));
		assertEquals("itms-테스트", lastArrowValue(runTool("dec", cipher)));
	}

	private static String runTool(String... args) {
		// System.out is global, so the saved stream is restored in finally even if main throws,
		// which keeps later output out of the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// UTF-8 with autoflush lets the Korean text be read back from the buffer exactly as it was
		// printed.
		System.setOut(new PrintStream(buf, true, java.nio.charset.StandardCharsets.UTF_8));
		try {
			Aes256UrpPortalAuth.main(args);
		} finally {
			System.setOut(out);
		}
		return buf.toString(java.nio.charset.StandardCharsets.UTF_8);
	}

	private static String lastArrowValue(String out) {
		// Example: "dec => itms " gives "itms". With no arrow, lastIndexOf returns -1 and the
		// substring starts at index 1.
		return out.substring(out.lastIndexOf("=>") + 2).trim();
	}

	private static String errorCode(HttpResponse<String> res) throws Exception {
		// Example: "-3:anything" gives "-3". A reply without error_description throws a
		// NullPointerException here.
		return ((String) json(res.body()).get("error_description")).split(":")[0];
	}
}
