/*
 * Checks that users written through the /sys user endpoints behave as expected at the token
 * endpoint: creation, update, password change, mailed reset and unlock each show in later logins.
 * Results that the API does not return are read straight from the employee, history and login log
 * tables with one(). The reset test finds the new password in the mail captured by MAIL.
 * SysAuthorTest reuses admin, page and insertUser.
 */
package com.solvirel.itmsapi.sys;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

/** 사용자관리 API: 인증서버의 회원 테이블에 쓰고, 인증서버가 그 값으로 로그인시킨다 */
class SysUserManageTest {

	static String admin() throws Exception {
		return login("admin", "Admin1234!");
	}

	/**
	 * Parameters are bound 1-based in the order given. The result is the first column of the first
	 * row, or null when no row matches.
	 */
	static Object one(String sql, Object... params) throws Exception {
		try (var c = db(); var ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	static Map<String, Object> page(Object... kv) {
		// Besides offset and row count, it also sends pageIndex, pageUnit and pageSize.
		Map<String, Object> m = map("firstIndex", 0, "recordCountPerPage", 10, "pageIndex", 1, "pageUnit", 10, "pageSize", 10);
		m.putAll(map(kv));
		return m;
	}

	/** 사용자 등록 (Front 처럼 uniqId 를 먼저 받는다); uniqId */
	static String insertUser(String token, String id, String pw, String email) throws Exception {
		// A uniqId is taken from the id generator first and then sent with the insert, with status
		// P and no organization or group. Asserting iResult 1 fails the calling test at once if
		// the insert did not succeed.
		String uniqId = (String) api("/cmm/GetIdGen.do", token, map("IdName", "egovUsrCnfrmIdGnrService")).get("strGenId");
		assertEquals(1, api("/sys/UserInsert.do", token, map("uniqId", uniqId, "emplyrId", id, "emplyrNm", "사용자 " + id,
			"password", pw, "emailAdres", email, "emplyrSttusCode", "P", "orgnztId", null, "groupId", null)).get("iResult"));
		return uniqId;
	}

	@Test
	void insertedUserLogsInAndIsListedViewedUpdatedWithHistoryAndDeleted() throws Exception {
		String token = admin();
		String id = "u" + System.nanoTime() % 100000000;
		// usedCnt goes from 0 before the insert to 1 after it, and back to 0 after the delete at
		// the end.
		assertEquals(0, api("/sys/IdDplctCnfirmAjax.do", token, map("checkId", id)).get("usedCnt"));
		String uniqId = insertUser(token, id, "First1!", id + "@localhost");
		assertEquals(1, api("/sys/IdDplctCnfirmAjax.do", token, map("checkId", id)).get("usedCnt"));
		assertEquals(id, claims(login(id, "First1!")).get("user_name"));
		// 같은 아이디로 다시 등록하면 거절
		assertNotEquals(200, apiCall("/sys/UserInsert.do", token, map("uniqId", uniqId.replace('0', '9'), "emplyrId", id, "emplyrNm", "x", "password", "x")).statusCode());

		Map<String, Object> list = api("/sys/UserManage.do", token, page("searchCondition", "0", "searchKeyword", id));
		assertEquals(1, list.get("totCnt"));
		assertEquals(uniqId, SysAuthorTest.rows(list, "resultList").get(0).get("uniqId"));
		Map<String, Object> user = SysAuthorTest.sub(api("/sys/UserSelectUpdtView.do", token, map("uniqId", uniqId)), "resultMap");
		assertEquals("사용자 " + id, user.get("emplyrNm"));
		assertEquals(id, user.get("emplyrId"));

		// The detail map from the update view is sent back as the update body with two fields
		// changed.
		user.put("emplyrNm", "새이름");
		user.put("offmTelno", "02-123-4567");
		assertEquals(1, api("/sys/UserSelectUpdt.do", token, user).get("iResult"));
		assertEquals("새이름", one("SELECT USER_NM FROM COMTNEMPLYRINFO WHERE ESNTL_ID = ?", uniqId));
		// The change history keeps the name as it was before the update.
		assertEquals("사용자 " + id, one("SELECT USER_NM FROM COMTHEMPLYRINFOCHANGEDTLS WHERE ESNTL_ID = ?", uniqId));
		assertEquals(id, claims(login(id, "First1!")).get("user_name"), "update keeps the password");

		// Entries are type:uniqId pairs separated by commas. The unknown second entry does not
		// stop the call from returning 1.
		assertEquals(1, api("/sys/UserDelete.do", token, map("checkedIdForDel", "USR03:" + uniqId + ",USR01:other")).get("iResult"));
		assertEquals(0, api("/sys/IdDplctCnfirmAjax.do", token, map("checkId", id)).get("usedCnt"));
	}

	@Test
	void passwordChangeChecksTheOldOneAndTheRepeat() throws Exception {
		String token = admin();
		String id = "p" + System.nanoTime() % 100000000;
		String uniqId = insertUser(token, id, "Old1!", null);
		Map<String, Object> wrong = api("/sys/UserPasswordUpdt.do", token, map("uniqId", uniqId, "oldPassword", "Bad1!", "newPassword", "New1!", "newPassword2", "New1!"));
		// A wrong old password gives -1, false and the first message key. A mismatched repeat
		// gives the second key.
		assertEquals(Arrays.asList(-1, false, "fail.user.passwordUpdate1"), Arrays.asList(wrong.get("iResult"), wrong.get("isCorrectPassword"), wrong.get("resultMsg")));
		assertEquals("fail.user.passwordUpdate2", api("/sys/UserPasswordUpdt.do", token, map("uniqId", uniqId, "oldPassword", "Old1!", "newPassword", "New1!", "newPassword2", "New2!")).get("resultMsg"));
		Map<String, Object> ok = api("/sys/UserPasswordUpdt.do", token, map("uniqId", uniqId, "oldPassword", "Old1!", "newPassword", "New1!", "newPassword2", "New1!"));
		assertEquals(Arrays.asList(1, true), Arrays.asList(ok.get("iResult"), ok.get("isCorrectPassword")));
		login(id, "New1!");
		// After the change, the old password is refused by the token endpoint.
		assertNotEquals(200, token("grant_type", "password", "username", id, "password", "Old1!").statusCode());
	}

	@Test
	void passwordResetMailsANewPasswordThatLogsIn() throws Exception {
		String token = admin();
		String id = "r" + System.nanoTime() % 100000000;
		String uniqId = insertUser(token, id, "Old1!", id + "@localhost");
		Map<String, Object> res = api("/sys/UserPasswordReset.do", token, map("uniqId", uniqId));
		assertEquals("0", res.get("resultCd"));
		// The mail is picked by its first recipient. A message whose recipients cannot be read
		// counts as no match.
		MimeMessage mail = Arrays.stream(MAIL.getReceivedMessages())
			.filter(m -> { try { return m.getAllRecipients()[0].toString().equals(id + "@localhost"); } catch (Exception e) { return false; } })
			.findFirst().orElseThrow();
		assertEquals("비밀번호초기화", mail.getSubject());
		// The new password is the 10 letters or digits after the label in the body.
		Matcher m = Pattern.compile("새 비밀번호: ([A-Za-z0-9]{10})").matcher((String) mail.getContent());
		assertTrue(m.find());
		assertEquals(id, claims(login(id, m.group(1))).get("user_name"));

		// 메일 주소가 없으면 바꾸지 않는다
		String noMail = insertUser(token, id + "n", "Old1!", null);
		// Without an email the reset answers "-1", and the old password still logs in.
		assertEquals("-1", api("/sys/UserPasswordReset.do", token, map("uniqId", noMail)).get("resultCd"));
		login(id + "n", "Old1!");
	}

	@Test
	void unlockLetsAnAccountLockedByTheAuthServerLogInAgain() throws Exception {
		String token = admin();
		String id = "l" + System.nanoTime() % 100000000;
		String uniqId = insertUser(token, id, "Right1!", null);
		// Three wrong attempts lock the account, so the right password is refused afterwards.
		for (int i = 0; i < 3; i++) token("grant_type", "password", "username", id, "password", "wrong");
		assertNotEquals(200, token("grant_type", "password", "username", id, "password", "Right1!").statusCode());
		assertEquals(1, api("/sys/UserLockIncorrect.do", token, map("uniqId", uniqId)).get("iResult"));
		login(id, "Right1!");
		// An unknown uniqId unlocks nothing and returns 0.
		assertEquals(0, api("/sys/UserLockIncorrect.do", token, map("uniqId", "NO_SUCH_USER")).get("iResult"));
	}

	@Test
	void loginLogWithoutATokenGetsAGeneratedId() throws Exception {
		// Sent without a token and with an empty logId.
		Map<String, Object> res = api("/sys/LoginLogInsert.do", null, map("loginId", "USRCNFRM_00000000001", "loginIp", "127.0.0.9",
			"loginMthd", "I", "errOccrrAt", "N", "errorCode", "", "logId", ""));
		assertEquals(1, res.get("iResult"));
		// The unusual IP isolates this test's row, and the ordering takes the newest one.
		Object logId = one("SELECT LOG_ID FROM COMTNLOGINLOG WHERE CONECT_IP = '127.0.0.9' ORDER BY CREAT_DT DESC, LOG_ID DESC");
		// The generated id is LOGIN_ followed by 14 digits.
		assertTrue(((String) logId).matches("LOGIN_\\d{14}"), (String) logId);
		// The admin's next token carries a strLastConnectTime claim.
		assertNotNull(claims(admin()).get("strLastConnectTime"));
	}
}
