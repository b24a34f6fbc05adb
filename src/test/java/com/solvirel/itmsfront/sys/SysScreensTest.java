/*
 * Exercises the system-administration screens: users, groups, roles, authorities, user authorities
 * and departments. The admin Browser posts each screen's form and checks the HTML that comes back
 * and the rows written. An invalid post must show the same form again with an error list and the
 * entered values, and write nothing. A valid one lands on the matching list page. page asserts
 * status 200 on every response, and uid gives each test names of its own.
 */
package com.solvirel.itmsfront.sys;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.solvirel.support.TestServers.Browser;

import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 시스템 관리 화면 (사용자, 그룹, 롤, 권한, 사용자별 권한, 부서): 관리자로 로그인한 브라우저에서 */
class SysScreensTest {

	private static Browser admin;

	@BeforeAll
	static void loginAdmin() throws Exception {
		admin = browser().loggedIn("admin", "Admin1234!");
	}

	@Test
	void aUserAddedOnTheScreenLogsIn() throws Exception {
		String id = uid("fu");
		assertTrue(page(admin.get("/sys/UserInsertView.do")).contains("<option value=\"P01\" >"));
		// usedCnt is 0 for an unused id and 1 once the user exists.
		assertEquals(0, idCheck(id));
		// An empty name fails validation. The insert form comes back with the typed id, and no row
		// is written.
		String bad = page(admin.post("/sys/UserInsert.do", "emplyrId", id, "emplyrNm", "", "password", "Pw11!"));
		assertTrue(bad.contains("<li>사용자이름은(는) 필수 입력값입니다.</li>") && bad.contains("action=\"/sys/UserInsert.do\"")
			&& bad.contains("value=\"" + id + "\""), bad);
		assertNull(one("SELECT EMPLYR_ID FROM COMTNEMPLYRINFO WHERE EMPLYR_ID = ?", id));

		// Empty orgnztId and groupId add the user without a department or group.
		String list = page(admin.post("/sys/UserInsert.do", "emplyrId", id, "emplyrNm", "화면사용자", "password", "Pw11!", "emplyrSttusCode", "P",
			"sexdstnCode", "M", "emailAdres", id + "@example.com", "moblphonNo", "010-1234-5678", "orgnztId", "", "groupId", ""));
		assertTrue(list.contains("정상적으로 등록되었습니다.") && list.contains("id=\"userList\""), list);
		assertTrue(page(admin.get("/sys/UserManage.do?searchCondition=0&searchKeyword=" + id)).contains(">" + id + "</a>"));
		assertEquals("010-1234-5678", one("SELECT MBTLNUM FROM COMTNEMPLYRINFO WHERE EMPLYR_ID = ?", id));
		assertEquals(1, idCheck(id));
		// 권한이 아직 없는 사용자도 로그인한다
		assertTrue(page(browser().loggedIn(id, "Pw11!").get("/main/mainPage.do")).contains("화면사용자 (" + id + ")"));
	}

	@Test
	void theUserListSearchesFiltersAndPages() throws Exception {
		String p = uid("pg");
		for (int i = 0; i < 11; i++) {
			// Eleven users whose login id doubles as ESNTL_ID. Only user 0 has status P, and the
			// rest have A.
			sql("INSERT INTO COMTNEMPLYRINFO (EMPLYR_ID, USER_NM, PASSWORD, ESNTL_ID, EMPLYR_STTUS_CODE, SBSCRB_DE) VALUES (?, ?, 'x', ?, ?, NOW())",
				p + "_" + i, p + "nm" + i, p + "_" + i, i == 0 ? "P" : "A");
		}
		// searchCondition 1 searches names and 0 searches ids. There are 11 matches, ten rows per
		// page, so page 2 exists.
		String page1 = page(admin.get("/sys/UserManage.do?searchCondition=1&searchKeyword=" + p + "nm"));
		assertTrue(page1.contains("전체 11건") && page1.contains("pageIndex=2\">2</a>"), page1);
		// Each row carries one selectedId link, so the count of links equals the rows shown.
		assertEquals(10, count(page1, "selectedId=" + p));
		String page2 = page(admin.get("/sys/UserManage.do?searchCondition=1&searchKeyword=" + p + "nm&pageIndex=2"));
		assertEquals(1, count(page2, "selectedId=" + p));
		assertTrue(page2.contains("<strong>2</strong>"), page2);
		// The id search matches by part, so p_1 finds both p_1 and p_10.
		assertTrue(page(admin.get("/sys/UserManage.do?searchCondition=0&searchKeyword=" + p + "_1")).contains("전체 2건"));
		// The status filter P leaves only user 0.
		String approved = page(admin.get("/sys/UserManage.do?sbscrbSttus=P&searchCondition=0&searchKeyword=" + p));
		assertTrue(approved.contains("전체 1건") && approved.contains(">" + p + "_0</a>") && approved.contains("<td>가입승인</td>"), approved);
	}

	@Test
	void aUserIsViewedUpdatedAndDeleted() throws Exception {
		String id = uid("fv");
		// addUser returns the user's key (ESNTL_ID), which these screens take as selectedId and
		// uniqId.
		String u = addUser(id, "Pw11!", "ROLE_USER");
		String u2 = addUser(id + "b", "Pw11!", "ROLE_USER");
		String view = page(admin.get("/sys/UserSelectUpdtView.do?selectedId=" + u));
		assertTrue(view.contains("id=\"emplyrId\">" + id + "<") && view.contains("value=\"테스트 " + id + "\"") && view.contains("name=\"adminYn\" value=\"Y\""), view);

		// An update with an empty name shows the update form again and leaves the stored name as
		// addUser set it.
		String bad = page(admin.post("/sys/UserSelectUpdt.do", "uniqId", u, "selectedId", u, "adminYn", "Y", "emplyrId", id, "emplyrNm", ""));
		assertTrue(bad.contains("사용자이름은(는) 필수 입력값입니다.") && bad.contains("action=\"/sys/UserSelectUpdt.do\"") && bad.contains("id=\"emplyrId\">" + id + "<"), bad);
		assertEquals("테스트 " + id, one("SELECT USER_NM FROM COMTNEMPLYRINFO WHERE ESNTL_ID = ?", u));

		String list = page(admin.post("/sys/UserSelectUpdt.do", "uniqId", u, "selectedId", u, "adminYn", "Y", "emplyrId", id, "emplyrNm", "바뀐이름",
			"emplyrSttusCode", "P", "emailAdres", id + "@example.com", "ofcpsNm", "대리", "moblphonNo", "010-9999-0000"));
		assertTrue(list.contains("정상적으로 수정되었습니다.") && list.contains("id=\"userList\""), list);
		assertEquals("바뀐이름 대리 010-9999-0000", one("SELECT CONCAT_WS(' ', USER_NM, OFCPS_NM, MBTLNUM) FROM COMTNEMPLYRINFO WHERE ESNTL_ID = ?", u));
		assertTrue(page(admin.get("/sys/UserSelectUpdtView.do?selectedId=" + u)).contains("value=\"010-9999-0000\""));

		// checkedIdForDel is a comma-separated list of type:key pairs, and both users are deleted
		// in one post.
		String deleted = page(admin.post("/sys/UserDelete.do", "checkedIdForDel", "USR03:" + u + ",USR03:" + u2));
		assertTrue(deleted.contains("정상적으로 삭제되었습니다."), deleted);
		assertEquals("0", one("SELECT COUNT(*) FROM COMTNEMPLYRINFO WHERE ESNTL_ID IN (?, ?)", u, u2));
	}

	@Test
	void passwordChangeResetAndUnlock() throws Exception {
		String id = uid("fp");
		String u = addUser(id, "Old11!", "ROLE_USER");
		// The password form is requested for a USR03 user and carries the key in a hidden field.
		String form = page(admin.post("/sys/UserPasswordUpdtView.do", "uniqId", u, "adminYn", "Y", "userTyForPassword", "USR03"));
		assertTrue(form.contains("action=\"/sys/UserPasswordUpdt.do\"") && form.contains("name=\"uniqId\" value=\"" + u + "\""), form);
		// A wrong current password is refused, and the login with the old password follows.
		String wrong = page(admin.post("/sys/UserPasswordUpdt.do", "uniqId", u, "adminYn", "Y", "oldPassword", "nope", "newPassword", "New11!", "newPassword2", "New11!"));
		assertTrue(wrong.contains("현재 비밀번호가 일치하지 않습니다."), wrong);
		browser().loggedIn(id, "Old11!");
		String ok = page(admin.post("/sys/UserPasswordUpdt.do", "uniqId", u, "adminYn", "Y", "oldPassword", "Old11!", "newPassword", "New11!", "newPassword2", "New11!"));
		assertTrue(ok.contains("정상적으로 수정되었습니다."), ok);
		browser().loggedIn(id, "New11!");

		String reset = page(admin.post("/sys/UserPasswordReset.do", "uniqId", u, "selectedId", u));
		assertTrue(reset.contains("정상적으로 처리되었습니다.") && reset.contains("id=\"emplyrId\">" + id + "<"), reset);
		// Picks the first mail whose first recipient is this user's address. Mails that throw
		// while being read are treated as no match, and orElseThrow fails the test if none is
		// found.
		MimeMessage mail = Arrays.stream(MAIL.getReceivedMessages())
			.filter(m -> { try { return m.getAllRecipients()[0].toString().equals(id + "@localhost"); } catch (Exception e) { return false; } })
			.findFirst().orElseThrow();
		// The reset password is read from the mail text as 10 letters or digits after its label.
		Matcher m = Pattern.compile("새 비밀번호: ([A-Za-z0-9]{10})").matcher((String) mail.getContent());
		assertTrue(m.find());
		browser().loggedIn(id, m.group(1));

		// The lock is set directly in the table. The unlock screen then shows N, and the user can
		// log in with the reset password.
		sql("UPDATE COMTNEMPLYRINFO SET LOCK_AT = 'Y', LOCK_CNT = 3 WHERE ESNTL_ID = ?", u);
		assertTrue(page(admin.get("/sys/UserSelectUpdtView.do?selectedId=" + u)).contains("id=\"lockAt\">Y<"));
		String unlocked = page(admin.post("/sys/UserLockIncorrect.do", "uniqId", u, "selectedId", u));
		assertTrue(unlocked.contains("id=\"lockAt\">N<") && unlocked.contains("id=\"emplyrId\">" + id + "<"), unlocked);
		browser().loggedIn(id, m.group(1));
	}

	@Test
	void groupsAreAddedViewedUpdatedDeletedAndPicked() throws Exception {
		String bad = page(admin.post("/sys/GroupInsert.do", "groupNm", "", "groupDc", "d"));
		assertTrue(bad.contains("<li>그룹명은(는) 필수 입력값입니다.</li>") && bad.contains("action=\"/sys/GroupInsert.do\""), bad);
		String n = uid("grp");
		// Three groups share the prefix n, so searches on n find exactly these.
		for (String s : new String[] {"a", "b", "c"}) {
			assertTrue(page(admin.post("/sys/GroupInsert.do", "groupNm", n + s, "groupDc", "설명" + s)).contains("<td>" + n + s + "</td>"));
		}
		String g = one("SELECT GROUP_ID FROM COMTNAUTHORGROUPINFO WHERE GROUP_NM = ?", n + "a");
		String list = page(admin.get("/sys/GroupList.do?searchKeyword=" + n));
		assertTrue(list.contains("전체 3건") && list.contains("/sys/Group.do?groupId=" + g), list);

		String view = page(admin.get("/sys/Group.do?groupId=" + g));
		assertTrue(view.contains("value=\"" + n + "a\"") && view.contains(">설명a</textarea>") && view.contains("action=\"/sys/GroupDelete.do\""), view);
		String badUpdate = page(admin.post("/sys/GroupUpdate.do", "groupId", g, "groupNm", ""));
		assertTrue(badUpdate.contains("<li>그룹명은(는) 필수 입력값입니다.</li>") && badUpdate.contains("action=\"/sys/GroupUpdate.do\""), badUpdate);
		assertTrue(page(admin.post("/sys/GroupUpdate.do", "groupId", g, "groupNm", n + "z", "groupDc", "새설명")).contains("<td>" + n + "z</td>"));
		assertEquals(n + "z 새설명", one("SELECT CONCAT_WS(' ', GROUP_NM, GROUP_DC) FROM COMTNAUTHORGROUPINFO WHERE GROUP_ID = ?", g));

		String popup = page(admin.get("/sys/GroupSearchList.do?searchKeyword=" + n + "z"));
		// The picker popup has no header menu and lists only groups matching the keyword.
		assertTrue(popup.contains("data-group-id=\"" + g + "\"") && !popup.contains("id=\"headmenu\"") && !popup.contains(n + "b"), popup);

		assertTrue(page(admin.post("/sys/GroupDelete.do", "groupId", g)).contains("id=\"groupList\""));
		// The two remaining group ids are joined with ";", the form GroupListDelete receives. Its
		// reply is not checked, and the list search afterwards must find none.
		String rest = one("SELECT GROUP_CONCAT(GROUP_ID ORDER BY GROUP_ID SEPARATOR ';') FROM COMTNAUTHORGROUPINFO WHERE GROUP_NM LIKE ?", n + "%");
		assertEquals(2, rest.split(";").length);
		admin.post("/sys/GroupListDelete.do", "groupIds", rest);
		assertTrue(page(admin.get("/sys/GroupList.do?searchKeyword=" + n)).contains("전체 0건"));
	}

	@Test
	void rolesAreAddedViewedUpdatedAndDeleted() throws Exception {
		String n = uid("role");
		String bad = page(admin.post("/sys/RoleInsert.do", "roleNm", "", "rolePttrn", "/x", "roleTyp", "url"));
		assertTrue(bad.contains("<li>롤명은(는) 필수 입력값입니다.</li>") && bad.contains("action=\"/sys/RoleInsert.do\"") && bad.contains("value=\"/x\""), bad);
		assertTrue(page(admin.get("/sys/RoleInsertView.do")).contains("<option value=\"pointcut\" >Pointcut</option>"));
		for (String s : new String[] {"a", "b", "c"}) {
			assertTrue(page(admin.post("/sys/RoleInsert.do", "roleNm", n + s, "rolePttrn", "/sys/" + s + ".*", "roleTyp", "pointcut", "roleSort", "1", "roleDc", "d"))
				.contains("id=\"roleList\""));
		}
		String r = one("SELECT ROLE_CODE FROM COMTNROLEINFO WHERE ROLE_NM = ?", n + "a");
		// Roles of type pointcut get generated codes that start with "pct-".
		assertTrue(r.startsWith("pct-"), r);
		assertEquals("/sys/a.* pointcut", one("SELECT CONCAT_WS(' ', ROLE_PTTRN, ROLE_TY) FROM COMTNROLEINFO WHERE ROLE_CODE = ?", r));
		String list = page(admin.get("/sys/RoleList.do?searchKeyword=" + n));
		assertTrue(list.contains("전체 3건") && list.contains("Role.do?roleCode=" + r) && list.contains("<td>/sys/a.*</td>"), list);

		String view = page(admin.get("/sys/Role.do?roleCode=" + r));
		assertTrue(view.contains("value=\"/sys/a.*\"") && view.contains("<option value=\"pointcut\" selected>") && view.contains("<td>" + r + "</td>"), view);
		// An update with an empty pattern shows the update form again with the pattern error.
		String badUpdate = page(admin.post("/sys/RoleUpdate.do", "roleCode", r, "roleNm", n + "a", "rolePttrn", "", "roleTyp", "url"));
		assertTrue(badUpdate.contains("<li>롤패턴은(는) 필수 입력값입니다.</li>") && badUpdate.contains("action=\"/sys/RoleUpdate.do\""), badUpdate);
		assertTrue(page(admin.post("/sys/RoleUpdate.do", "roleCode", r, "roleNm", n + "z", "rolePttrn", "/y", "roleTyp", "url", "roleSort", "2")).contains("id=\"roleList\""));
		assertEquals(n + "z /y url", one("SELECT CONCAT_WS(' ', ROLE_NM, ROLE_PTTRN, ROLE_TY) FROM COMTNROLEINFO WHERE ROLE_CODE = ?", r));

		assertTrue(page(admin.post("/sys/RoleDelete.do", "roleCode", r)).contains("id=\"roleList\""));
		// Same ";" joining as for groups, here in no set order.
		String rest = one("SELECT GROUP_CONCAT(ROLE_CODE SEPARATOR ';') FROM COMTNROLEINFO WHERE ROLE_NM LIKE ?", n + "%");
		assertEquals(2, rest.split(";").length);
		admin.post("/sys/RoleListDelete.do", "roleCodes", rest);
		assertTrue(page(admin.get("/sys/RoleList.do?searchKeyword=" + n)).contains("전체 0건"));
	}

	@Test
	void authoritiesAreAddedViewedUpdatedAndDeletedUnlessAMenuUsesThem() throws Exception {
		// The code is upper-cased with the ROLE_ prefix, like the built-in codes.
		String a = ("ROLE_" + uid("F")).toUpperCase();
		String bad = page(admin.post("/sys/AuthorInsert.do", "authorCode", a, "authorNm", ""));
		assertTrue(bad.contains("<li>권한명은(는) 필수 입력값입니다.</li>") && bad.contains("action=\"/sys/AuthorInsert.do\"") && bad.contains("value=\"" + a + "\""), bad);
		assertTrue(page(admin.post("/sys/AuthorInsert.do", "authorCode", a, "authorNm", a + "nm", "authorDc", "설명")).contains("id=\"authorList\""));
		admin.post("/sys/AuthorInsert.do", "authorCode", a + "2", "authorNm", a + "nm2");
		String list = page(admin.get("/sys/AuthorList.do?searchKeyword=" + a + "nm"));
		assertTrue(list.contains("전체 2건") && list.contains("Author.do?authorCode=" + a + "2") && list.contains("<td>설명</td>"), list);

		String view = page(admin.get("/sys/Author.do?authorCode=" + a));
		assertTrue(view.contains("value=\"" + a + "nm\"") && view.contains(">설명</textarea>"), view);
		String badUpdate = page(admin.post("/sys/AuthorUpdate.do", "authorCode", a, "authorNm", ""));
		assertTrue(badUpdate.contains("<li>권한명은(는) 필수 입력값입니다.</li>") && badUpdate.contains("action=\"/sys/AuthorUpdate.do\""), badUpdate);
		assertTrue(page(admin.post("/sys/AuthorUpdate.do", "authorCode", a, "authorNm", "바뀐권한", "authorDc", "")).contains("id=\"authorList\""));
		assertEquals("바뀐권한", one("SELECT AUTHOR_NM FROM COMTNAUTHORINFO WHERE AUTHOR_CODE = ?", a));

		// ROLE_ADMIN is used by a menu, so the whole list delete is refused and all three codes
		// remain, the unused one included.
		String refused = page(admin.post("/sys/AuthorListDelete.do", "authorCodes", a + ";ROLE_ADMIN"));
		assertTrue(refused.contains("메뉴등록이 된 코드가 존재합니다"), refused);
		assertEquals("3", one("SELECT COUNT(*) FROM COMTNAUTHORINFO WHERE AUTHOR_CODE IN (?, ?, 'ROLE_ADMIN')", a, a + "2"));
		// With no menu code in the list, both new codes are deleted and only ROLE_ADMIN is left
		// out of the three.
		String deleted = page(admin.post("/sys/AuthorListDelete.do", "authorCodes", a + ";" + a + "2"));
		assertTrue(deleted.contains("정상적으로 삭제되었습니다."), deleted);
		assertEquals("1", one("SELECT COUNT(*) FROM COMTNAUTHORINFO WHERE AUTHOR_CODE IN (?, ?, 'ROLE_ADMIN')", a, a + "2"));
	}

	@Test
	void assignedAuthoritiesChangeTheNextLoginsMenus() throws Exception {
		String id = uid("fa");
		String u = addUser(id, "Pw11!", "ROLE_USER");
		// header logs in afresh each time, so the menus shown follow the user's authority at that
		// login.
		assertFalse(header(id).contains("시스템관리"));
		String list = page(admin.get("/sys/AuthorGroupList.do?searchCondition=1&searchKeyword=" + id));
		// The user holds ROLE_USER and is marked registered (data-reg-yn Y).
		assertTrue(list.contains("전체 1건") && list.contains("value=\"" + u + "\" data-reg-yn=\"Y\"") && list.contains("<option value=\"ROLE_USER\" selected>"), list);

		// userIds, authorCodes, regYns and mberTyCodes are parallel lists matched by position.
		// With regYn Y, the user's ROLE_USER is changed to ROLE_ADMIN.
		String changed = page(admin.post("/sys/AuthorGroupInsert.do", "userIds", u, "authorCodes", "ROLE_ADMIN", "regYns", "Y", "mberTyCodes", "USR03",
			"searchCondition", "1", "searchKeyword", id));
		assertTrue(changed.contains("전체 1건") && changed.contains("<option value=\"ROLE_ADMIN\" selected>"), changed);
		assertTrue(header(id).contains("시스템관리"));

		// Delete removes the authority row, so the user shows as not registered and the next login
		// lacks the service desk menu.
		String removed = page(admin.post("/sys/AuthorGroupDelete.do", "userIds", u, "searchCondition", "1", "searchKeyword", id));
		assertTrue(removed.contains("data-reg-yn=\"N\""), removed);
		assertNull(one("SELECT AUTHOR_CODE FROM COMTNEMPLYRSCRTYESTBS WHERE SCRTY_DTRMN_TRGET_ID = ?", u));
		assertFalse(header(id).contains("서비스데스크"));

		// With regYn N, the insert registers a new authority row for the user.
		admin.post("/sys/AuthorGroupInsert.do", "userIds", u, "authorCodes", "ROLE_ADMIN", "regYns", "N", "mberTyCodes", "USR03");
		assertTrue(header(id).contains("시스템관리"));
	}

	@Test
	void departmentsAreAddedViewedUpdatedSearchedAndDeleted() throws Exception {
		String bad = page(admin.post("/sys/addDeptManage.do", "orgnztNm", "", "orgnztDc", "d"));
		assertTrue(bad.contains("<li>부서명은(는) 필수 입력값입니다.</li>") && bad.contains("action=\"/sys/addDeptManage.do\""), bad);
		String n = uid("dept");
		assertTrue(page(admin.post("/sys/addDeptManage.do", "orgnztNm", n, "orgnztDc", "설명")).contains("id=\"deptList\""));
		String d = one("SELECT ORGNZT_ID FROM COMTNORGNZTINFO WHERE ORGNZT_NM = ?", n);
		String list = page(admin.get("/sys/selectDeptManageListView.do?searchKeyword=" + n));
		assertTrue(list.contains("전체 1건") && list.contains("getDeptManage.do?orgnztId=" + d), list);

		String view = page(admin.get("/sys/getDeptManage.do?orgnztId=" + d));
		assertTrue(view.contains("value=\"" + n + "\"") && view.contains(">설명</textarea>") && view.contains("action=\"/sys/removeDeptManage.do\""), view);
		String badUpdate = page(admin.post("/sys/updtDeptManage.do", "orgnztId", d, "orgnztNm", "", "orgnztDc", "x"));
		// An invalid department update shows the update form again, still holding the department
		// id.
		assertTrue(badUpdate.contains("<li>부서명은(는) 필수 입력값입니다.</li>") && badUpdate.contains("name=\"orgnztId\" value=\"" + d + "\""), badUpdate);
		assertTrue(page(admin.post("/sys/updtDeptManage.do", "orgnztId", d, "orgnztNm", n + "z", "orgnztDc", "x")).contains("id=\"deptList\""));
		assertEquals(n + "z", one("SELECT ORGNZT_NM FROM COMTNORGNZTINFO WHERE ORGNZT_ID = ?", d));

		assertTrue(page(admin.post("/sys/removeDeptManage.do", "orgnztId", d)).contains("id=\"deptList\""));
		assertNull(one("SELECT ORGNZT_ID FROM COMTNORGNZTINFO WHERE ORGNZT_ID = ?", d));
	}

	/** 아이디 중복 확인: 화면의 fetch 로 */
	private static Object idCheck(String id) throws Exception {
		// Logs in a fresh admin and calls the id check with fetchGet, since it answers JSON and
		// not a page.
		return json(browser().loggedIn("admin", "Admin1234!").fetchGet("/sys/IdDplctCnfirmAjax.do?checkId=" + id).body()).get("usedCnt");
	}

	private static String header(String id) throws Exception {
		// Works only for users created with the Pw11! password used throughout these tests.
		return page(browser().loggedIn(id, "Pw11!").get("/main/EgovHeader.do"));
	}

	private static String page(HttpResponse<String> res) {
		assertEquals(200, res.statusCode(), res.body());
		return res.body();
	}

	private static String uid(String prefix) {
		// The last 8 digits of nanoTime keep ids short but make repeats unlikely. For example,
		// 123456789012345 gives prefix + 89012345.
		return prefix + System.nanoTime() % 100000000;
	}

	private static int count(String text, String part) {
		// Counts the places part occurs. Pattern.quote makes characters such as "." and "="
		// literal, and the -1 limit keeps a trailing empty piece, so "xAyA" split on "A" gives 3
		// pieces and a count of 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}
}
