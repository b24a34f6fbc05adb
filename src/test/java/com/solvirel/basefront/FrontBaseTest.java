/*
 * Drives the web front end through TestServers Browser sessions and checks the HTML that comes
 * back: CSRF-guarded login, header and left menus per authority, the login log, account lock after
 * repeated wrong passwords, logout, error pages, page redirection and sample pages. Each Browser
 * keeps its own session, so a fresh browser() starts anonymous while one Browser can log in again
 * as another user. Each test adds users under its own ids, so tests do not share account state.
 */
package com.solvirel.basefront;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.solvirel.support.TestServers.Browser;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class FrontBaseTest {

	/**
	 * The login form's user id field; its presence in a body is how these tests tell an anonymous
	 * page from a logged-in one.
	 */
	private static final String LOGIN_FORM = "name=\"userId\"";
	/**
	 * Exact message the login page shows after a rejected id or password; bodies are searched for
	 * this text.
	 */
	private static final String BAD_LOGIN = "아이디 혹은 비밀번호을 확인해주세요.";
	/**
	 * Start of the message shown once an account is locked after the third failed login, as
	 * wrongPasswordsLock... expects.
	 */
	private static final String LOCKED = "3회 로그인 오류로 인해 잠금처리";

	@Test
	void loginShowsTheHeaderMenusOfTheUsersAuthorities() throws Exception {
		Browser noForm = browser();	// a login POST without the login form's CSRF token logs no one in
		noForm.post("/", "userId", "admin", "password", "Admin1234!");
		// The plain post left the session anonymous, so "/" still serves the login form.
		assertTrue(noForm.get("/").body().contains(LOGIN_FORM));
		Browser admin = browser();
		assertTrue(admin.get("/").body().contains(LOGIN_FORM));
		// login returns the unfollowed redirect, so the test can check its status and target
		// before any page is loaded.
		HttpResponse<String> login = admin.login("admin", "Admin1234!");
		assertEquals(302, login.statusCode());
		// A failed login would redirect to a target containing "error".
		assertFalse(login.headers().firstValue("Location").get().contains("error"));
		assertFalse(admin.get("/").body().contains(LOGIN_FORM));
		String header = admin.get("/main/EgovHeader.do").body();
		// The admin's header carries all three top menus; the message argument prints the whole
		// header if a menu is missing.
		assertTrue(header.contains("시스템관리") && header.contains("자산관리") && header.contains("서비스데스크"), header);
		assertTrue(header.contains("관리자 (admin)") && header.contains("/main/logout.do"), header);
		String left = admin.get("/main/EgovMenuLeft.do?baseMenuNo=1000000").body();
		// The link is HTML-escaped in the body, so the separator is matched as "&amp;".
		assertTrue(left.contains("/sys/UserManage.do?baseMenuNo=1000000&amp;leftMenuNo=1010100"), left);

		String main = admin.get("/main/mainPage.do").body();
		// The admin's main page includes portlet PRSNL_00000000000003 and the portlet catalogue
		// element.
		assertTrue(main.contains("/potl/infPortlet.do?prsnlId=PRSNL_00000000000003") && main.contains("id=\"portletCatalogue\""), main);
		// Counts login log rows for this id written in the last minute, so only a recent login
		// satisfies the check.
		try (var c = db(); var rs = c.createStatement().executeQuery(
				"SELECT COUNT(*) FROM COMTNLOGINLOG WHERE CONECT_ID = 'USRCNFRM_00000000001' AND CREAT_DT >= NOW() - INTERVAL 1 MINUTE")) {
			rs.next();
			assertTrue(rs.getInt(1) > 0, "the login is written to the login log");
		}

		addUser("frontuser", "Right1!", "ROLE_USER");
		String userHeader = browser().loggedIn("frontuser", "Right1!").get("/main/EgovHeader.do").body();
		// A ROLE_USER account sees the service desk menu but never the system menu.
		assertTrue(userHeader.contains("서비스데스크") && !userHeader.contains("시스템관리"), userHeader);
		// 같은 브라우저에서 다른 사용자가 로그인하면 그 사용자의 메뉴
		userHeader = admin.loggedIn("frontuser", "Right1!").get("/main/EgovHeader.do").body();
		assertTrue(userHeader.contains("서비스데스크") && !userHeader.contains("시스템관리"), userHeader);
		// 비밀번호에 쉼표
		addUser("frontcomma", "Pw,1!", "ROLE_USER");
		// A password containing a comma still logs in, and the header shows the user id in
		// parentheses.
		assertTrue(browser().loggedIn("frontcomma", "Pw,1!").get("/main/EgovHeader.do").body().contains("(frontcomma)"));
	}

	@Test
	void wrongPasswordsLockAndAnUnknownIdShowTheirMessages() throws Exception {
		// A fresh user gives this test its own failure count to lock.
		addUser("frontlock", "Right1!", "ROLE_USER");
		Browser b = browser();
		// The first two wrong passwords only show the bad-login message and keep the form; follow
		// loads the page the login redirects to.
		for (int i = 0; i < 2; i++) {
			String page = b.follow(b.login("frontlock", "wrong")).body();
			assertTrue(page.contains(BAD_LOGIN) && page.contains(LOGIN_FORM), page);
		}
		// The third wrong password locks the account.
		assertTrue(b.follow(b.login("frontlock", "wrong")).body().contains(LOCKED));
		// Once locked, even the right password gets the lock message.
		assertTrue(b.follow(b.login("frontlock", "Right1!")).body().contains(LOCKED));
		// An unknown id gets the ordinary bad-login message, not the lock message.
		assertTrue(b.follow(b.login("nosuchfrontid", "x")).body().contains(BAD_LOGIN));
	}

	@Test
	void logoutReturnsToTheLoginForm() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		// A page behind login answers 200 while the session is logged in.
		assertEquals(200, b.get("/ind/selectNcrdInfs.do").statusCode());
		assertTrue(b.follow(b.get("/main/logout.do")).body().contains(LOGIN_FORM));
		b.post("/", "userId", "admin", "password", "Admin1234!");	// from that login form
		assertFalse(b.get("/").body().contains(LOGIN_FORM));
		assertTrue(b.follow(b.get("/main/logout.do")).body().contains(LOGIN_FORM));
		// After the second logout the same page redirects (302) rather than serving content, and
		// the redirect leads to the login form.
		HttpResponse<String> behind = b.get("/ind/selectNcrdInfs.do");
		assertEquals(302, behind.statusCode());
		assertTrue(b.follow(behind).body().contains(LOGIN_FORM));
	}

	@Test
	void errorPagesAndAnUnknownUrl() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		// Every error code has its own page with its heading, inside the layout that shows the
		// service desk menu.
		for (String code : new String[] {"403", "404", "500", "501"}) {
			String page = b.get("/error-page/" + code + ".do").body();
			assertTrue(page.contains("<h2>오류 " + code + "</h2>") && page.contains("서비스데스크"), page);
		}
		// An unmapped URL answers with status 404 and the same 404 page body.
		HttpResponse<String> unknown = b.get("/nosuch/page.do");
		assertEquals(404, unknown.statusCode());
		assertTrue(unknown.body().contains("<h2>오류 404</h2>"), unknown.body());
	}

	@Test
	void pageRedirectionOpensANamedPageWithItsParameters() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		// PageRedirection renders the page named by Page and echoes each ParamNN value; without
		// PopupYn the full layout with headmenu is kept.
		String page = b.get("/common/PageRedirection.do?Page=/main/Sample&Param01=p1&Param04=p4&Param05=p5").body();
		assertTrue(page.contains("Param01: p1") && page.contains("Param04: p4") && page.contains("Param05: p5"), page);
		assertTrue(page.contains("id=\"headmenu\""), page);
		// PopupYn=Y renders the same page without the head menu.
		String popup = b.get("/common/PageRedirection.do?Page=/main/Sample&PopupYn=Y&Param02=p2").body();
		assertTrue(popup.contains("Param02: p2") && !popup.contains("id=\"headmenu\""), popup);
	}

	@Test
	void samplePages() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		// Both paths render the sample body inside the full layout, even for a logged-in user.
		for (String path : new String[] {"/login.do", "/test.do"}) {
			String page = b.get(path).body();
			assertTrue(page.contains("<h2>bodyTest</h2>") && page.contains("id=\"headmenu\""), page);
		}
		String list = b.get("/ind/selectNcrdInfs.do").body();
		// The card list shows the seeded cards: a count of 3 and known name and e-mail cells.
		assertTrue(list.contains("명함 목록 (3건)") && list.contains("<td>홍길동</td>") && list.contains("<td>lee@localhost</td>"), list);
	}
}
