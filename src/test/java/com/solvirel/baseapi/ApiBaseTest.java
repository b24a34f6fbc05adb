/*
 * Drives a running API server over HTTP through the shared TestServers helpers. Each case logs in
 * for a bearer token, sends a parameter map to an endpoint and checks the reply map. The cases
 * cover paging, header menus filtered by the caller's authorities, refusal of a missing or altered
 * token, the main page's notice list, plain views and the id generators. Several expected counts
 * depend on the seeded data, and one case adds a user.
 */
package com.solvirel.baseapi;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ApiBaseTest {

	/**
	 * The reply map is untyped, so each list is cast here in one place; a value that is not a list
	 * fails at this cast.
	 */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(Map<String, Object> data, String key) {
		return (List<Map<String, Object>>) data.get(key);
	}

	@Test
	void sampleListPages() throws Exception {
		// pageUnit and recordCountPerPage of 2, with firstIndex 0 and lastIndex 2, ask for the
		// first two rows. totCnt stays 3, which shows the list is one page and not the whole set.
		Map<String, Object> data = api("/ind/selectNcrdInfs.do", login("admin", "Admin1234!"),
			map("pageIndex", 1, "pageUnit", 2, "pageSize", 10, "firstIndex", 0, "lastIndex", 2, "recordCountPerPage", 2));
		assertEquals(2, list(data, "resultList").size());
		assertEquals(3, data.get("totCnt"));
		assertEquals("홍길동", list(data, "resultList").get(0).get("nm"));
	}

	@Test
	void headerMenusFollowTheCallersAuthorities() throws Exception {
		Map<String, Object> admin = api("/main/EgovHeader.do", login("admin", "Admin1234!"), map());
		// The admin sees three top menus in this order, and the menu list includes the
		// user-management URL.
		assertEquals(List.of("시스템관리", "자산관리", "서비스데스크"),
			list(admin, "list_headmenu").stream().map(m -> m.get("menuNm")).collect(Collectors.toList()));
		assertTrue(list(admin, "list_menulist").stream().anyMatch(m -> "/sys/UserManage.do".equals(m.get("chkURL"))));

		// A new ROLE_USER account gets only the one top menu and no user-management entry, so the
		// header follows the caller's authorities and is not a fixed list.
		addUser("menuuser", "Right1!", "ROLE_USER");
		Map<String, Object> user = api("/main/EgovHeader.do", login("menuuser", "Right1!"), map());
		assertEquals(List.of("서비스데스크"),
			list(user, "list_headmenu").stream().map(m -> m.get("menuNm")).collect(Collectors.toList()));
		assertTrue(list(user, "list_menulist").stream().noneMatch(m -> "/sys/UserManage.do".equals(m.get("chkURL"))));
	}

	@Test
	void callsThatNeedTheCallerRefuseAMissingOrForgedToken() throws Exception {
		// With no token at all, the call must not return 200.
		assertNotEquals(200, apiCall("/main/EgovHeader.do", null, map()).statusCode());
		String token = login("admin", "Admin1234!");
		String[] part = token.split("\\.");
		// Keeps the header and signature but replaces the last two characters of the payload with
		// AA. For example, a payload abcdef becomes abcdAA, so the signature no longer matches and
		// the call must not return 200.
		String forged = part[0] + "." + part[1].substring(0, part[1].length() - 2) + "AA." + part[2];
		assertNotEquals(200, apiCall("/main/EgovHeader.do", forged, map()).statusCode());
	}

	@Test
	void mainPageListsTheNoticeBoardsArticles() throws Exception {
		// pageUnit 10 with lastIndex 10 asks for the first ten rows of the notice board; the board
		// has three articles, so resultCnt is 3.
		Map<String, Object> data = api("/main/mainPage.do", login("admin", "Admin1234!"),
			map("bbsId", "BBSMSTR_AAAAAAAAAAAA", "pageIndex", 1, "pageUnit", 10, "pageSize", 10, "firstIndex", 0, "lastIndex", 10, "recordCountPerPage", 10));
		assertEquals(3, data.get("resultCnt"));
		assertEquals("서비스 요청 방법", list(data, "resultList").get(0).get("nttSj"));
		// The first article's read count is still 0, so listing articles on the main page does not
		// count as reading them.
		assertEquals(0, list(data, "resultList").get(0).get("inqireCo"));
	}

	@Test
	void sampleViewsRender() throws Exception {
		for (String path : new String[] {"/", "/login.do", "/test.do"}) {
			// The request is plain, with no token, so these views must render for an anonymous
			// caller and contain the expected text.
			HttpResponse<String> res = HTTP.send(HttpRequest.newBuilder(URI.create(apiUrl() + path)).build(), HttpResponse.BodyHandlers.ofString());
			assertEquals(200, res.statusCode(), path);
			assertTrue(res.body().contains("API 서버"), path);
		}
	}

	@Test
	void idGeneratorsGiveNumberedIdsByName() throws Exception {
		String token = login("admin", "Admin1234!");
		String first = (String) api("/cmm/GetIdGen.do", token, map("IdName", "egovFileIdGnrService")).get("strGenId");
		String second = (String) api("/cmm/GetIdGen.do", token, map("IdName", "egovFileIdGnrService")).get("strGenId");
		assertTrue(first.matches("FILE_\\d{15}"), first);
		// Two calls in a row to the same generator give consecutive numbers: if the first is
		// FILE_000000000000041, substring(5) gives 41 and the second must give 42.
		assertEquals(Long.parseLong(first.substring(5)) + 1, Long.parseLong(second.substring(5)));
		assertTrue(((String) api("/cmm/GetIdGen.do", token, map("IdName", "egovBBSMstrIdGnrService")).get("strGenId")).matches("BBSMSTR_\\d{12}"));
		// An unknown generator name returns an empty string rather than an error.
		assertEquals("", api("/cmm/GetIdGen.do", token, map("IdName", "noSuchIdGnrService")).get("strGenId"));
	}
}
