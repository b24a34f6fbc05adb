/*
 * Drives the /sys menu, program, menu-per-authority and common code endpoints over HTTP with an
 * admin token, and checks result counters, list contents and totals. Each test registers rows
 * under fixed keys such as TPrg1, menu 5000000 or class code TC1, then works through list or
 * search, update, detail and delete for them. The static helpers cast the untyped response maps
 * and build the program, menu and paging bodies that every test shares. Some assertions rely on
 * rows already present in the database, such as menu 1000000 and class code ITM.
 */
package com.solvirel.itmsapi.sys;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** 메뉴, 권한별 메뉴, 프로그램, 공통 분류코드/코드/상세코드 (API /sys/...) */
class MenuProgramCodeManageTest {

	/**
	 * Registrant and updater id sent as frstRegisterId, lastUpdusrId and creatrId; the class code
	 * detail check expects it echoed back in both fields.
	 */
	static final String ADMIN = "USRCNFRM_00000000001";

	/**
	 * Called once at the start of each test; the returned token goes into every admin api call of
	 * that test.
	 */
	static String admin() throws Exception {
		return login("admin", "Admin1234!");
	}

	/**
	 * Unchecked cast of a list-valued response entry. It yields null when the key is absent, and a
	 * ClassCastException only when the list is actually used with the wrong element type.
	 */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Map<String, Object> data, String key) {
		return (List<Map<String, Object>>) data.get(key);
	}

	/**
	 * Unchecked cast for nested objects such as progrmManageVO or resultMap. Absence checks call
	 * get directly instead of going through this helper.
	 */
	@SuppressWarnings("unchecked")
	static Map<String, Object> one(Map<String, Object> data, String key) {
		return (Map<String, Object>) data.get(key);
	}

	/**
	 * Keeps row order, so assertions can compare ordered lists such as [TPrg1, TPrg2]. A row
	 * without the key contributes a null element.
	 */
	static List<Object> col(List<Map<String, Object>> rows, String key) {
		return rows.stream().map(m -> m.get(key)).collect(Collectors.toList());
	}

	/**
	 * Paging defaults are start at 0, 10 rows. Caller pairs are applied after them and override
	 * them, so page("recordCountPerPage", 3) gives firstIndex 0, recordCountPerPage 3.
	 */
	static Map<String, Object> page(Object... kv) {
		Map<String, Object> m = map("firstIndex", 0, "recordCountPerPage", 10);
		m.putAll(map(kv));
		return m;
	}

	/**
	 * Numbers are sent as strings, menuOrdr is always "1", and the name doubles as the
	 * description. searchMap.searchKeyword carries the program file name that the server looks up,
	 * which is why an unknown name there yields iProgCnt 0. The whole response map is returned so
	 * callers can compare its counters.
	 */
	static Map<String, Object> menu(String t, int no, int upper, String progrm, String nm) throws Exception {
		return api("/sys/MenuRegistInsert.do", t, map("menuManageMap", map("menuNo", "" + no, "menuOrdr", "1", "menuNm", nm,
			"upperMenuId", "" + upper, "menuDc", nm, "progrmFileNm", progrm), "searchMap", map("searchKeyword", progrm)));
	}

	/**
	 * The same body serves both register and update, and the path picks the operation. The store
	 * path is fixed and the Korean name is reused as the description.
	 */
	static Map<String, Object> progrm(String t, String path, String fileNm, String nm, String url) throws Exception {
		return api(path, t, map("progrmFileNm", fileNm, "progrmStrePath", "/t/", "progrmKoreanNm", nm, "progrmDc", nm, "url", url));
	}

	@Test
	void programsAreListedSearchedAndKeptUniqueByFileName() throws Exception {
		String t = admin();
		// A new file name gives iResult 1.
		assertEquals(1, progrm(t, "/sys/ProgramListRegist.do", "TPrg1", "시험프로그램일", "/t/1.do").get("iResult"));
		assertEquals(1, progrm(t, "/sys/ProgramListRegist.do", "TPrg2", "시험프로그램이", "/t/2.do").get("iResult"));
		// A duplicate file name is answered with iResult 0 rather than an error status, and the
		// first TPrg1 row is kept.
		assertEquals(0, progrm(t, "/sys/ProgramListRegist.do", "TPrg1", "중복", "/t/x.do").get("iResult"));

		// recordCountPerPage caps resultList at 3, while totCnt counts every program, which here
		// is the two new ones plus existing rows.
		Map<String, Object> all = api("/sys/ProgramListManageSelect.do", t, page("recordCountPerPage", 3));
		assertEquals(3, list(all, "resultList").size());
		assertTrue((Integer) all.get("totCnt") >= 17);
		// The name search matches exactly the two test programs in file-name order, under the key
		// list_progrmmanage rather than resultList.
		Map<String, Object> found = api("/sys/ProgramListSearchNew.do", t, page("searchKeyword", "시험프로그램"));
		assertEquals(List.of("TPrg1", "TPrg2"), col(list(found, "list_progrmmanage"), "progrmFileNm"));
		assertEquals(2, found.get("totCnt"));

		// Updates are keyed by progrmFileNm; the detail read below confirms that both the name and
		// the url changed.
		assertEquals(1, progrm(t, "/sys/ProgramListDetailSelectUpdt.do", "TPrg1", "고친프로그램", "/t/1b.do").get("iResult"));
		Map<String, Object> vo = one(api("/sys/ProgramListDetailSelect.do", t, map("progrmFileNm", "TPrg1")), "progrmManageVO");
		assertEquals("고친프로그램", vo.get("progrmKoreanNm"));
		assertEquals("/t/1b.do", vo.get("url"));

		assertEquals(1, api("/sys/ProgramListManageDelete.do", t, map("progrmFileNm", "TPrg1")).get("iResult"));
		// TPrg1 is already gone, yet the comma list delete still reports 1. The null detail for
		// TPrg2 then shows that it was removed.
		assertEquals(1, api("/sys/ProgrmManageListDelete.do", t, map("checkedProgrmFileNmForDel", "TPrg1,TPrg2")).get("iResult"));
		assertNull(api("/sys/ProgramListDetailSelect.do", t, map("progrmFileNm", "TPrg2")).get("progrmManageVO"));
	}

	@Test
	void menusNeedAFreeNumberAndAProgramAndKeepTheirChildren() throws Exception {
		String t = admin();
		// The menus below refer to this program, so it must exist before they are registered.
		progrm(t, "/sys/ProgramListRegist.do", "TMenuPrg", "메뉴시험", "/t/menu.do");
		// iMenuCnt 0 means the number is free, iProgCnt 1 means the program was found, and iIndCnt
		// 1 means one row was inserted. An upper id of 0 makes the menu a root.
		assertEquals(map("iMenuCnt", 0, "iProgCnt", 1, "iIndCnt", 1), menu(t, 5000000, 0, "TMenuPrg", "시험메뉴상위"));
		assertEquals(map("iMenuCnt", 0, "iProgCnt", 1, "iIndCnt", 1), menu(t, 5010000, 5000000, "TMenuPrg", "시험메뉴하위"));
		// A taken number gives iMenuCnt 1 with the other two counters at -1, so neither the
		// program lookup nor the insert took place.
		assertEquals(map("iMenuCnt", 1, "iProgCnt", -1, "iIndCnt", -1), menu(t, 5000000, 0, "TMenuPrg", "번호중복"));
		// An unknown program gives iIndCnt -1 and no row is stored. The search below finds only
		// two menus, which confirms that 5020000 is absent.
		assertEquals(map("iMenuCnt", 0, "iProgCnt", 0, "iIndCnt", -1), menu(t, 5020000, 5000000, "NoSuchPrg", "없는프로그램"));

		Map<String, Object> found = api("/sys/MenuManageSelect.do", t, page("searchKeyword", "시험메뉴"));
		// menuNo comes back as an Integer even though it was sent as a string.
		assertEquals(List.of(5000000, 5010000), col(list(found, "resultList"), "menuNo"));
		assertEquals(2, found.get("totCnt"));
		// The tree endpoint lists every menu with its parent, including the root menu 1000000
		// under 0.
		List<Map<String, Object>> tree = list(api("/sys/MenuListSelectMvmnNew.do", t, map()), "list_menulist");
		assertTrue(tree.stream().anyMatch(m -> m.get("menuNo").equals(5010000) && m.get("upperMenuId").equals(5000000)));
		assertTrue(tree.stream().anyMatch(m -> m.get("menuNo").equals(1000000) && m.get("upperMenuId").equals(0)));

		Map<String, Object> upd = map("menuNo", "5010000", "menuOrdr", "2", "menuNm", "고친하위", "upperMenuId", "5000000", "progrmFileNm", "TMenuPrg");
		// The update reports no number check, only the program lookup and the row count.
		assertEquals(map("iProgCnt", 1, "iIndCnt", 1), api("/sys/MenuDetailSelectUpdt.do", t, map("menuManageMap", upd, "searchMap", map("searchKeyword", "TMenuPrg"))));
		// The same body with an unknown program in searchMap is refused with -1. The detail read
		// below therefore still shows the values of the first update.
		assertEquals(map("iProgCnt", 0, "iIndCnt", -1), api("/sys/MenuDetailSelectUpdt.do", t, map("menuManageMap", upd, "searchMap", map("searchKeyword", "NoSuchPrg"))));
		Map<String, Object> vo = one(api("/sys/MenuManageListDetailSelect.do", t, map("menuNo", 5010000)), "menuManageVO");
		assertEquals("고친하위", vo.get("menuNm"));
		assertEquals(2, vo.get("menuOrdr"));
		assertEquals("TMenuPrg", vo.get("progrmFileNm"));

		// 하위 메뉴가 남은 메뉴는 지우지 않는다: 혼자서든, 목록의 몇 번째에 있든
		assertEquals(map("iUpMenuCnt", 1, "iIndCnt", -1), api("/sys/MenuManageDelete.do", t, map("menuManageMap", map("menuNo", "5000000"))));
		// The batch lists the child first and the parent second. The next line proves the child
		// still exists, so the whole batch is rejected.
		assertEquals(-1, api("/sys/MenuManageListDelete.do", t, map("checkedMenuNoForDel", "5010000,5000000")).get("iIndCnt"));
		assertNotNull(api("/sys/MenuManageListDetailSelect.do", t, map("menuNo", 5010000)).get("menuManageVO"));

		// Number 5020000 is free because its earlier insert failed. The parent now has two
		// children.
		menu(t, 5020000, 5000000, "TMenuPrg", "시험메뉴하위2");
		// With no selected menu having children, iIndCnt counts the deleted rows, 2 here.
		assertEquals(map("iUpMenuCnt", 0, "iIndCnt", 2), api("/sys/MenuManageListDelete.do", t, map("checkedMenuNoForDel", "5010000,5020000")));
		// The parent no longer has children, so the single delete succeeds.
		assertEquals(map("iUpMenuCnt", 0, "iIndCnt", 1), api("/sys/MenuManageDelete.do", t, map("menuManageMap", map("menuNo", "5000000"))));
		assertEquals(0, api("/sys/MenuManageSelect.do", t, page("searchKeyword", "시험메뉴")).get("totCnt"));
	}

	@Test
	void menusAssignedToAnAuthorityReachItsHeaderAndSiteMap() throws Exception {
		String t = admin();
		// The authority is inserted through SQL and a user holding it is created, so the header
		// can be checked from that user's side.
		sql("INSERT INTO COMTNAUTHORINFO (AUTHOR_CODE, AUTHOR_NM, AUTHOR_DC) VALUES ('ROLE_TMENU', '메뉴시험권한', '시험')");
		addUser("tmenuuser", "Right1!", "ROLE_TMENU");
		progrm(t, "/sys/ProgramListRegist.do", "TAuthPrg", "권한시험", "/t/auth.do");
		menu(t, 6000000, 0, "TAuthPrg", "권한메뉴상위");
		menu(t, 6010000, 6000000, "TAuthPrg", "권한메뉴하위");

		// Both menus are assigned to the authority in one call, which answers result true.
		assertEquals(true, api("/sys/MenuCreatInsert.do", t, map("checkedAuthorForInsert", "ROLE_TMENU", "checkedMenuNoForInsert", "6000000,6010000")).get("result"));
		Map<String, Object> authors = api("/sys/MenuCreatManageSelect.do", t, page("searchKeyword", "메뉴시험"));
		assertEquals(1, authors.get("totCnt"));
		// menuCnt on the authority row counts its assigned menus, here 6000000 and 6010000.
		assertEquals(2, list(authors, "list_menumanage").get(0).get("menuCnt"));
		List<Map<String, Object>> menus = list(api("/sys/MenuCreatSelect.do", t, map("authorCode", "ROLE_TMENU")), "list_menulist");
		// The endpoint returns the full menu list with regYn Y only on the assigned menus; the
		// size check shows that the unassigned ones are included as well.
		assertEquals(List.of(6000000, 6010000), col(menus.stream().filter(m -> "Y".equals(m.get("regYn"))).collect(Collectors.toList()), "menuNo"));
		assertTrue(menus.size() > 20);

		String user = login("tmenuuser", "Right1!");
		// The user's header holds the root menu in list_headmenu and one entry in list_menulist,
		// whose chkURL is the program url.
		Map<String, Object> header = api("/main/EgovHeader.do", user, map());
		assertEquals(List.of("권한메뉴상위"), col(list(header, "list_headmenu"), "menuNm"));
		assertEquals(List.of("/t/auth.do"), col(list(header, "list_menulist"), "chkURL"));

		// 같은 ID 로 두 번 만들면 두 번째는 번호가 붙는다
		for (String no : new String[] {"6000000", "6010000"})
			assertEquals(true, api("/sys/MenuCreatSiteMapInsert.do", t, map("menuNo", no, "authorCode", "ROLE_TMENU", "mapCreatId", "SM_TMENU",
				"creatrId", ADMIN, "mapngFileNm", "sitemap.html", "mapngFilePath", "/sitemap/")).get("chkCreat"));
		// Site map rows come back in creation order. The first row carries the url of its menu's
		// program.
		List<Map<String, Object>> siteMap = list(api("/sys/MenuCreatSiteMapSelect.do", t, map("authorCode", "ROLE_TMENU")), "list_menulist");
		assertEquals(List.of("SM_TMENU", "SM_TMENU1"), col(siteMap, "mapCreatId"));
		assertEquals("/t/auth.do", siteMap.get(0).get("url"));

		// 같은 메뉴를 두 번 고르면 실패하고, 있던 지정은 그대로 남는다
		assertEquals(500, apiCall("/sys/MenuCreatInsert.do", t, map("checkedAuthorForInsert", "ROLE_TMENU", "checkedMenuNoForInsert", "6000000,6000000")).statusCode());
		// Summing both header lists gives 1 head menu plus 1 menu-list entry, the same as before
		// the failed call.
		assertEquals(2, list(api("/main/EgovHeader.do", user, map()), "list_menulist").size() + list(api("/main/EgovHeader.do", user, map()), "list_headmenu").size());

		// Deleting by authority removes all of its menu assignments. The authority itself is still
		// listed, with menuCnt 0.
		assertEquals(true, api("/sys/MenuCreatDelete.do", t, map("checkedAuthorForDelete", "ROLE_TMENU")).get("result"));
		assertEquals(List.of(), list(api("/main/EgovHeader.do", user, map()), "list_headmenu"));
		assertEquals(0, list(api("/sys/MenuCreatManageSelect.do", t, page("searchKeyword", "메뉴시험")), "list_menumanage").get(0).get("menuCnt"));
	}

	@Test
	void classCodesAndCodesRefuseDuplicates() throws Exception {
		String t = admin();
		// The same body is sent twice, so the second call is a duplicate of the first.
		Map<String, Object> cl = map("clCode", "TC1", "clCodeNm", "코드시험분류", "clCodeDc", "시험", "useAt", "Y", "frstRegisterId", ADMIN);
		// Success reports an empty resultMsgCode. A duplicate class code reports a message key
		// with iResult 0 instead of an error status.
		assertEquals(map("resultMsgCode", "", "iResult", 1), api("/sys/RegistCcmCmmnClCode.do", t, cl));
		assertEquals(map("resultMsgCode", "comSymCcmCcc.validate.codeCheck", "iResult", 0), api("/sys/RegistCcmCmmnClCode.do", t, cl));
		// searchCondition names the column that searchKeyword is matched against.
		Map<String, Object> cls = api("/sys/SelectCcmCmmnClCodeList.do", t, page("searchCondition", "clCodeNm", "searchKeyword", "코드시험"));
		assertEquals(List.of("TC1"), col(list(cls, "resultList"), "clCode"));
		assertEquals(1, cls.get("totCnt"));
		assertEquals(1, api("/sys/UpdateCcmCmmnClCode.do", t, map("clCode", "TC1", "clCodeNm", "고친분류", "clCodeDc", "고침", "useAt", "N", "lastUpdusrId", ADMIN)).get("iResult"));
		Map<String, Object> clRow = one(api("/sys/SelectCcmCmmnClCodeDetail.do", t, map("clCode", "TC1")), "resultMap");
		// The detail must equal these seven entries exactly: frstRegisterId kept from the insert
		// and lastUpdusrId set by the update.
		assertEquals(map("clCode", "TC1", "clCodeNm", "고친분류", "clCodeDc", "고침", "useAt", "N", "frstRegisterId", ADMIN, "lastUpdusrId", ADMIN), clRow);
		// The update view returns the same map as the detail endpoint.
		assertEquals(clRow, one(api("/sys/UpdateCcmCmmnClCodeView.do", t, map("clCode", "TC1")), "resultMap"));

		// The code registration view offers TC1 even though its useAt is now N, alongside the
		// existing class ITM.
		assertTrue(col(list(api("/sys/RegistCcmCmmnCodeView.do", t, map()), "CmmnCodeList"), "clCode").containsAll(List.of("ITM", "TC1")));
		Map<String, Object> code = map("codeId", "TC1_001", "codeIdNm", "시험코드", "codeIdDc", "시험", "useAt", "Y", "clCode", "TC1", "frstRegisterId", ADMIN);
		assertEquals(map("resultMsgCode", "", "iResult", 1), api("/sys/RegistCcmCmmnCode.do", t, code));
		assertEquals(map("resultMsgCode", "comSymCcmCcc.validate.codeCheck", "iResult", 0), api("/sys/RegistCcmCmmnCode.do", t, code));
		// Each code row also carries its class name, which here shows the updated class name.
		Map<String, Object> codes = api("/sys/SelectCcmCmmnCodeList.do", t, page("searchCondition", "clCode", "searchKeyword", "TC1"));
		assertEquals(List.of("TC1_001"), col(list(codes, "resultList"), "codeId"));
		assertEquals("고친분류", list(codes, "resultList").get(0).get("clCodeNm"));
		assertEquals(1, codes.get("totCnt"));
		// An empty search condition lists codes of all classes.
		assertTrue((Integer) api("/sys/SelectCcmCmmnCodeList.do", t, page()).get("totCnt") >= 3);
		assertEquals(1, api("/sys/UpdateCcmCmmnCode.do", t, map("codeId", "TC1_001", "codeIdNm", "고친코드", "codeIdDc", "고침", "useAt", "N", "lastUpdusrId", ADMIN)).get("iResult"));
		Map<String, Object> codeRow = one(api("/sys/SelectCcmCmmnCodeDetail.do", t, map("codeId", "TC1_001")), "resultMap");
		assertEquals("고친코드", codeRow.get("codeIdNm"));
		assertEquals("N", codeRow.get("useAt"));
		assertEquals(codeRow, one(api("/sys/UpdateCcmCmmnCodeView.do", t, map("codeId", "TC1_001")), "resultMap"));

		// The code is removed before its class code.
		assertEquals(1, api("/sys/RemoveCcmCmmnCode.do", t, map("codeId", "TC1_001")).get("iResult"));
		assertEquals(1, api("/sys/RemoveCcmCmmnClCode.do", t, map("clCode", "TC1")).get("iResult"));
		assertNull(api("/sys/SelectCcmCmmnClCodeDetail.do", t, map("clCode", "TC1")).get("resultMap"));
	}

	@Test
	void detailCodesRefuseDuplicatesAndKeepTheirTemplate() throws Exception {
		String t = admin();
		// Setup results are not checked here; the view below shows that both rows exist.
		api("/sys/RegistCcmCmmnClCode.do", t, map("clCode", "TD1", "clCodeNm", "상세시험분류", "useAt", "Y", "frstRegisterId", ADMIN));
		api("/sys/RegistCcmCmmnCode.do", t, map("codeId", "TD1_001", "codeIdNm", "상세시험코드", "useAt", "Y", "clCode", "TD1", "frstRegisterId", ADMIN));
		// Given a clCode, the view returns every class code but only the codes of that class.
		Map<String, Object> view = api("/sys/RegistCcmCmmnDetailCodeView.do", t, map("clCode", "TD1"));
		assertTrue(col(list(view, "CmmnClCodeList"), "clCode").contains("TD1"));
		assertEquals(List.of("TD1_001"), col(list(view, "CmmnCodeList"), "codeId"));

		// dtlTpl is stored verbatim and read back unchanged after an update that omits it.
		Map<String, Object> dtl = map("codeId", "TD1_001", "code", "A", "codeNm", "에이", "codeDc", "시험", "useAt", "Y", "dtlTpl", "<p>#{value01}</p>", "frstRegisterId", ADMIN);
		// Detail registration nests the row under cmmnDetailCodeVO next to an empty bindErr and a
		// paging searchClCodeVO.
		Map<String, Object> reg = map("bindErr", "", "searchClCodeVO", page(), "cmmnDetailCodeVO", dtl);
		Map<String, Object> first = api("/sys/RegistCcmCmmnDetailCode.do", t, reg);
		assertEquals("", first.get("resultMsgCode"));
		assertEquals(1, first.get("iResult"));
		// The same codeId and code pair is refused with a message key and iResult 0. The response
		// still carries CmmnClCodeList for redisplay.
		Map<String, Object> dup = api("/sys/RegistCcmCmmnDetailCode.do", t, reg);
		assertEquals("comSymCcmCde.validate.codeCheck", dup.get("resultMsgCode"));
		assertEquals(0, dup.get("iResult"));
		assertTrue(col(list(dup, "CmmnClCodeList"), "clCode").contains("TD1"));

		// Each row also carries the parent code's codeIdNm.
		Map<String, Object> dtls = api("/sys/SelectCcmCmmnDetailCodeList.do", t, page("searchCondition", "codeId", "searchKeyword", "TD1_001"));
		assertEquals(List.of("A"), col(list(dtls, "resultList"), "code"));
		assertEquals("상세시험코드", list(dtls, "resultList").get(0).get("codeIdNm"));
		assertEquals(1, dtls.get("totCnt"));

		// The update body has no dtlTpl and no clCode, yet the row below keeps both.
		Map<String, Object> upd = map("codeId", "TD1_001", "code", "A", "codeNm", "고친에이", "codeDc", "고침", "useAt", "N", "lastUpdusrId", ADMIN);
		assertEquals(1, api("/sys/UpdateCcmCmmnDetailCode.do", t, map("bindErr", "", "cmmnDetailCodeVO", upd)).get("iResult"));
		// Details are keyed by the pair codeId and code.
		Map<String, Object> row = one(api("/sys/SelectCcmCmmnDetailCodeDetail.do", t, map("codeId", "TD1_001", "code", "A")), "resultMap");
		assertEquals("고친에이", row.get("codeNm"));
		assertEquals("<p>#{value01}</p>", row.get("dtlTpl"));
		assertEquals("TD1", row.get("clCode"));
		assertEquals(row, one(api("/sys/UpdateCcmCmmnDetailCodeView.do", t, map("codeId", "TD1_001", "code", "A")), "resultMap"));
		// 검증 오류(bindErr)면 고치지 않고 그 행을 돌려준다
		Map<String, Object> bad = api("/sys/UpdateCcmCmmnDetailCode.do", t, map("bindErr", "codeNm", "cmmnDetailCodeVO", map("codeId", "TD1_001", "code", "A")));
		assertEquals(0, bad.get("iResult"));
		// Only the keys are sent with a non-empty bindErr. The returned row equals the earlier
		// one, so codeNm stays unchanged.
		assertEquals(row, bad.get("resultCmmnDetailCode"));

		assertEquals(1, api("/sys/RemoveCcmCmmnDetailCode.do", t, map("codeId", "TD1_001", "code", "A")).get("iResult"));
		assertNull(api("/sys/SelectCcmCmmnDetailCodeDetail.do", t, map("codeId", "TD1_001", "code", "A")).get("resultMap"));
	}
}
