/*
 * Calls the JSON API for the portlet catalogue, each user's registered portlets and their order,
 * main-page portlets, common code lookups, attached files and the user search popup. Requests are
 * maps built with map, and paged adds the paging keys that list statements read; list and col pull
 * rows and one column out of the returned data. Tests rely on seeded portlets P1, P3, P5 and P7
 * and the admin account, and each creates its own users and portlets so the seeded rows are never
 * changed. File rows are written through the file mapper XML on a separate MyBatis configuration
 * that points at the same database as the server. Expected failures go through apiCall, which
 * returns the raw response so a 500 can be checked.
 */
package com.solvirel.itmsapi;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.solvirel.itmsapi.cmm.dao.FileManageDao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.jupiter.api.Test;

/** 포틀릿 (sys, pot), 공통 서비스 (cmm) */
class PortletCmmApiTest {

	/**
	 * Seeded catalogue portlets; later checks expect P3 to be 600 by 300 and P1 to point at
	 * /potl/taskPortlet.do.
	 */
	static final String P1 = "PRSNL_00000000000001", P3 = "PRSNL_00000000000003", P5 = "PRSNL_00000000000005", P7 = "PRSNL_00000000000007";

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Map<String, Object> data, String key) {
		return (List<Map<String, Object>>) data.get(key);
	}

	static List<Object> col(List<Map<String, Object>> rows, String key) {
		// Keeps row order, so comparing with List.of checks both the values and their order.
		return rows.stream().map(r -> r.get(key)).collect(Collectors.toList());
	}

	/**
	 * Derives a 1-based page from a row offset: paged(1, 1) gives pageIndex 2, firstIndex 1,
	 * lastIndex 2; paged(0, 100) gives pageIndex 1, lastIndex 100. count must not be zero, since
	 * first / count divides by it.
	 */
	static Map<String, Object> paged(int first, int count, Object... kv) {
		Map<String, Object> m = map(kv);
		// The paging keys are put after the caller's pairs, so they override any same-named key in
		// kv.
		m.putAll(map("pageIndex", first / count + 1, "pageUnit", count, "pageSize", 10, "firstIndex", first, "lastIndex", first + count, "recordCountPerPage", count));
		return m;
	}

	static String newPortlet(String token, String nm) throws Exception {
		// Takes the next id from the portlet id generator, then inserts a catalogue row sized 500
		// by 250 with image fields built from nm; one inserted row is asserted before the id is
		// returned.
		String id = (String) api("/cmm/GetIdGen.do", token, map("IdName", "prsnlPortletIdGnrService")).get("strGenId");
		assertEquals(1, api("/sys/insertPrsnlPortlet.do", token, map("prsnlId", id, "portletNm", nm, "portletUrl", "/potl/infPortlet.do",
			"portletDc", nm, "portletWidth", 500, "portletHeight", 250, "portletImgPath", "/img/" + nm + ".png", "portletImgNm", "PORTLETIMG_1",
			"portletImgOriNm", nm + ".png", "frstRegisterId", "USRCNFRM_00000000001", "lastUpdusrId", "USRCNFRM_00000000001")).get("iResult"));
		return id;
	}

	@SuppressWarnings("unchecked")
	@Test
	void portletCatalogueInsertViewUpdateDelete() throws Exception {
		String token = login("admin", "Admin1234!");
		String a = newPortlet(token, "catA"), b = newPortlet(token, "catB"), c = newPortlet(token, "catC");
		// Generated ids are PRSNL_ followed by 14 digits.
		assertTrue(a.matches("PRSNL_\\d{14}"), a);

		// One page of 100 rows is large enough to hold the seeded portlets plus the three new
		// ones.
		Map<String, Object> all = api("/sys/selectPortletManageList.do", token, paged(0, 100));
		assertTrue(col(list(all, "resultList"), "prsnlId").containsAll(List.of(P1, a, b, c)));
		// resultCnt is the total count, so it equals the rows only while every portlet fits on
		// this page.
		assertEquals(list(all, "resultList").size(), all.get("resultCnt"));
		// A page of 2 caps the rows returned whatever the total.
		assertEquals(2, list(api("/sys/selectPortletManageList.do", token, paged(0, 2)), "resultList").size());

		// 수정: 새 이미지가 없으면 이미지는 그대로
		assertEquals(1, api("/sys/updatePrsnlPortlet.do", token, map("prsnlId", a, "portletNm", "바뀐 이름", "portletUrl", "/potl/getMyTodo.do",
			"portletDc", "d", "portletWidth", 700, "portletHeight", 350, "portletImgPath", null, "lastUpdusrId", "USRCNFRM_00000000001")).get("iResult"));
		// The update above sent a null image path, and the row keeps its old image path and
		// original name.
		Map<String, Object> row = (Map<String, Object>) api("/sys/inqirePrsnlPortlet.do", token, map("prsnlId", a)).get("resultMap");
		assertEquals(List.of("바뀐 이름", "/potl/getMyTodo.do", 700, 350, "/img/catA.png", "catA.png"),
			List.of(row.get("portletNm"), row.get("portletUrl"), row.get("portletWidth"), row.get("portletHeight"), row.get("portletImgPath"), row.get("portletImgOriNm")));
		// An unknown id yields no resultMap rather than an error.
		assertNull(api("/sys/inqirePrsnlPortlet.do", token, map("prsnlId", "PRSNL_NONE")).get("resultMap"));

		// 삭제한 포틀릿은 사용자의 등록에서도 빠진다
		addUser("potcat", "Pw1234!", "ROLE_USER");
		// Registers c for potcat so that the catalogue delete can be checked against the user's
		// registration.
		api("/potl/insertUserPortlet.do", token, map("insPrnslIds", c, "userId", "potcat", "prsnlPortletCreateVO", map("userId", "potcat")));
		assertEquals(1, api("/sys/deletePrsnlPortlet.do", token, map("prsnlId", a)).get("iResult"));
		// iResult counts deleted rows, so a second delete of the same id returns 0.
		assertEquals(0, api("/sys/deletePrsnlPortlet.do", token, map("prsnlId", a)).get("iResult"));
		// The multi-delete takes ids as one comma-separated string.
		api("/sys/deletePrsnlPortletMulti.do", token, map("checkedPrsnlIdForDel", b + "," + c));
		List<Object> left = col(list(api("/sys/selectPortletManageList.do", token, paged(0, 100)), "resultList"), "prsnlId");
		assertFalse(left.contains(a) || left.contains(b) || left.contains(c));
		// Deleting c from the catalogue also removed it from potcat's main page.
		assertEquals(0, api("/potl/mainPortletPage.do", token, map("userId", "potcat")).get("totCnt"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void myPortletsKeepTheirOrderOneToN() throws Exception {
		// The value addUser returns is the esntlId that the registration calls key on.
		String esntlId = addUser("potmine", "Pw1234!", "ROLE_USER");
		String token = login("potmine", "Pw1234!");
		// x comes from the catalogue insert with an admin token; everything else in this test uses
		// potmine's token.
		String x = newPortlet(login("admin", "Admin1234!"), "mineX");
		// 화면은 esntlId 와 한 페이지 크기만 보낸다
		Supplier<List<Object>> order = () -> {
			try {
				Map<String, Object> d = api("/sys/selectPortletCreate.do", token, paged(0, 10, "esntlId", esntlId));
				assertEquals(list(d, "resultList").size(), d.get("resultCnt"));
				assertEquals(List.of(1, 2, 3).subList(0, list(d, "resultList").size()), col(list(d, "resultList"), "portletSeq"));
				return col(list(d, "resultList"), "prsnlId");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		};

		// Three ids in one request give iResult 3, and the order follows the comma list.
		assertEquals(3, api("/sys/insertPrsnlPortletCreate.do", token, map("insPrnslIds", P1 + "," + P3 + "," + P5, "delPrnslIds", "",
			"prsnlPortletCreateVO", paged(0, 1, "esntlId", esntlId, "frstRegisterId", esntlId))).get("iResult"));
		assertEquals(List.of(P1, P3, P5), order.get());
		Map<String, Object> reg = api("/sys/selectPortletCreateRegistList.do", token, paged(0, 100, "esntlId", esntlId));
		// toMap would throw on a duplicate prsnlId, so each portlet is listed once.
		Map<Object, Object> regYn = list(reg, "resultList").stream().collect(Collectors.toMap(r -> r.get("prsnlId"), r -> r.get("regYn")));
		// regYn marks P1 and P5 as registered and x, not yet added, as N.
		assertEquals(List.of("Y", "N", "Y"), List.of(regYn.get(P1), regYn.get(x), regYn.get(P5)));
		assertEquals(list(reg, "resultList").size(), reg.get("resultCnt"));

		// 등록 해제와 등록을 한 번에, 화면의 페이지가 1건이어도 전체를 다시 번호 매긴다
		assertEquals(1, api("/sys/insertPrsnlPortletCreate.do", token, map("insPrnslIds", x, "delPrnslIds", P1,
			"prsnlPortletCreateVO", paged(0, 1, "esntlId", esntlId, "frstRegisterId", esntlId))).get("iResult"));
		// P1 is gone, P3 and P5 are renumbered 1 and 2, and x is appended as 3, although the
		// request's page held one row.
		assertEquals(List.of(P3, P5, x), order.get());

		Map<String, Object> one = (Map<String, Object>) api("/sys/inqirePrsnlPortletCreate.do", token, map("esntlId", esntlId, "prsnlId", x)).get("resultMap");
		// The single lookup joins the user id and portlet name, and x sits at seq 3.
		assertEquals(List.of("potmine", 3, "mineX"), List.of(one.get("userId"), one.get("portletSeq"), one.get("portletNm")));

		// Setting x to seq 1 moves it to the front and shifts the others down; setting it to 3
		// moves it back to the end.
		assertEquals(1, api("/sys/updatePrsnlPortletCreate.do", token, map("esntlId", esntlId, "prsnlId", x, "portletSeq", 1)).get("iResult"));
		assertEquals(List.of(x, P3, P5), order.get());
		assertEquals(1, api("/sys/updatePrsnlPortletCreate.do", token, map("esntlId", esntlId, "prsnlId", x, "portletSeq", 3)).get("iResult"));
		assertEquals(List.of(P3, P5, x), order.get());

		// "up" swaps a portlet with the one above: P5 at seq 2 trades places with P3.
		assertEquals(true, api("/sys/updatePrsnlPortletCreateOrdr.do", token, map("esntlId", esntlId, "prsnlId", P5, "portletSeq", 2, "ordrCnd", "up")).get("changed"));
		assertEquals(List.of(P5, P3, x), order.get());
		// "down" swaps with the one below: P3 at seq 2 trades places with x.
		assertEquals(true, api("/sys/updatePrsnlPortletCreateOrdr.do", token, map("esntlId", esntlId, "prsnlId", P3, "portletSeq", 2, "ordrCnd", "down")).get("changed"));
		assertEquals(List.of(P5, x, P3), order.get());
		// Moving the first portlet up or the last one down changes nothing and reports changed
		// false.
		assertEquals(false, api("/sys/updatePrsnlPortletCreateOrdr.do", token, map("esntlId", esntlId, "prsnlId", P5, "portletSeq", 1, "ordrCnd", "up")).get("changed"));
		assertEquals(false, api("/sys/updatePrsnlPortletCreateOrdr.do", token, map("esntlId", esntlId, "prsnlId", P3, "portletSeq", 3, "ordrCnd", "down")).get("changed"));

		// 2쪽(1건씩)을 보던 화면에서 첫 포틀릿을 지워도 1..n
		assertEquals(1, api("/sys/deletePrsnlPortletCreate.do", token, paged(1, 1, "esntlId", esntlId, "prsnlId", P5)).get("iResult"));
		assertEquals(List.of(x, P3), order.get());
		// Deleting P5 again finds no row and returns 0.
		assertEquals(0, api("/sys/deletePrsnlPortletCreate.do", token, paged(0, 10, "esntlId", esntlId, "prsnlId", P5)).get("iResult"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void mainPagePortletsAddReorderRemoveAndSize() throws Exception {
		addUser("potmain", "Pw1234!", "ROLE_USER");
		String token = login("potmain", "Pw1234!");
		// Adds P3, P1 and P7 one request at a time; the main page keeps that insertion order with
		// seqs 1 to 3.
		for (String id : new String[] {P3, P1, P7})
			api("/potl/insertUserPortlet.do", token, map("insPrnslIds", id, "userId", "potmain", "prsnlPortletCreateVO", map("userId", "potmain", "frstRegisterId", "x")));
		Map<String, Object> page = api("/potl/mainPortletPage.do", token, map("userId", "potmain"));
		assertEquals(3, page.get("totCnt"));
		assertEquals(List.of(P3, P1, P7), col(list(page, "resultList"), "prsnlId"));
		assertEquals(List.of(1, 2, 3), col(list(page, "resultList"), "portletSeq"));
		assertEquals("/potl/taskPortlet.do", list(page, "resultList").get(1).get("portletUrl"));

		// Two parallel comma lists: the i-th seq goes to the i-th id, so P7 becomes 1, P3 2 and P1
		// 3.
		api("/potl/updatePortletSeq.do", token, map("portletSeqForInsert", "1,2,3", "prsnlIdForInsert", P7 + "," + P3 + "," + P1, "userId", "potmain"));
		assertEquals(List.of(P7, P3, P1), col(list(api("/potl/mainPortletPage.do", token, map("userId", "potmain")), "resultList"), "prsnlId"));
		// Removing one portlet keeps the others in their relative order.
		api("/potl/deleteUserPortlet.do", token, map("prsnlIdForInsert", P3, "userId", "potmain"));
		assertEquals(List.of(P7, P1), col(list(api("/potl/mainPortletPage.do", token, map("userId", "potmain")), "resultList"), "prsnlId"));
		// 이미 있는 포틀릿을 또 더하면 거절
		assertEquals(500, apiCall("/potl/insertUserPortlet.do", token, map("insPrnslIds", P1, "userId", "potmain", "prsnlPortletCreateVO", map("userId", "potmain"))).statusCode());

		// The size lookup returns, under resultList, a map with only width and height; an unknown
		// id gives null.
		Map<String, Object> size = (Map<String, Object>) api("/potl/selectPotlSize.do", token, map("prsnlId", P3)).get("resultList");
		assertEquals(map("portletWidth", 600, "portletHeight", 300), size);
		assertNull(api("/potl/selectPotlSize.do", token, map("prsnlId", "PRSNL_NONE")).get("resultList"));
	}

	@Test
	void codesForScreens() throws Exception {
		String token = login("admin", "Admin1234!");
		// Several code ids go in one comma list, and each id's rows come back under resultList_
		// plus that id.
		Map<String, Object> codes = api("/cmm/selectCmmCodeDetail.do", token, map("codeId", "COM029,COM004,NO_SUCH"));
		// COM029 codes come back in the order method, pointcut, url.
		assertEquals(List.of("method", "pointcut", "url"), col(list(codes, "resultList_COM029"), "code"));
		assertEquals(map("codeId", "COM004", "code", "BBST01", "codeNm", "통합게시판", "codeDc", "통합게시판"), list(codes, "resultList_COM004").get(0));
		// An unknown code id still gets its key, holding an empty list.
		assertEquals(List.of(), list(codes, "resultList_NO_SUCH"));

		// Fixed ids for one department and one group row, so the lookups below can find exactly
		// these rows.
		sql("INSERT INTO COMTNORGNZTINFO VALUES ('ORGNZT_T6_CODES_0001', '코드부서', '부서 설명')");
		sql("INSERT INTO COMTNAUTHORGROUPINFO VALUES ('GROUP_T6_CODES_00001', '코드그룹', '20260101', '그룹 설명')");
		// 화면은 두 콤보 모두 tableNm=COMTNORGNZTINFO 를 보낸다: 문장마다 제 테이블을 읽는다
		assertTrue(list(api("/cmm/selectOgrnztIdDetail.do", token, map("tableNm", "COMTNORGNZTINFO")), "resultList")
			.contains(map("code", "ORGNZT_T6_CODES_0001", "codeNm", "코드부서", "codeDc", "부서 설명")));
		List<Map<String, Object>> groups = list(api("/cmm/selectGroupIdDetail.do", token, map("tableNm", "COMTNORGNZTINFO")), "resultList");
		assertTrue(groups.contains(map("code", "GROUP_T6_CODES_00001", "codeNm", "코드그룹", "codeDc", "그룹 설명")));
		// The department row must not appear among the group codes.
		assertFalse(col(groups, "code").contains("ORGNZT_T6_CODES_0001"));
	}

	/** 파일 행은 매퍼의 등록 문장으로 쓴다 (insertFileInfs 를 부르는 화면은 다른 영역의 것) */
	static void writeFiles(String atchFileId, int n) throws Exception {
		// Builds a MyBatis configuration of its own over JDBC_URL with unpooled connections, apart
		// from the server's, and registers only the file mapper XML on it.
		Configuration cfg = new Configuration(new Environment("t", new JdbcTransactionFactory(), new UnpooledDataSource("org.mariadb.jdbc.Driver", JDBC_URL, "root", "")));
		String res = "mapper/primarydb/sqlmap/cmm/FileManageDaoMapper.xml";
		new XMLMapperBuilder(PortletCmmApiTest.class.getClassLoader().getResourceAsStream(res), cfg, res, cfg.getSqlFragments()).parse();
		// The session is opened with auto-commit, so each insert is committed at once and the
		// server sees the rows.
		try (SqlSession s = new SqlSessionFactoryBuilder().build(cfg).openSession(true)) {
			FileManageDao dao = s.getMapper(FileManageDao.class);
			// Writes the master row first, then n detail rows with fileSn 1..n, STRE_i names and
			// size 100 * i; each call gets its own LinkedHashMap of parameters.
			dao.insertFileMaster(new LinkedHashMap<>(map("atchFileId", atchFileId)));
			for (int i = 1; i <= n; i++)
				dao.insertFileDetail(new LinkedHashMap<>(map("atchFileId", atchFileId, "fileSn", String.valueOf(i), "fileStreCours", "/store/",
					"streFileNm", "STRE_" + i, "orignlFileNm", "첨부" + i + ".pdf", "fileExtsn", "pdf", "fileCn", "", "fileMg", String.valueOf(100 * i))));
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	void filesListNumberDeleteAndDownload() throws Exception {
		String token = login("admin", "Admin1234!");
		// A fresh id from the file id generator keeps these rows apart from other files.
		String id = (String) api("/cmm/GetIdGen.do", token, map("IdName", "egovFileIdGnrService")).get("strGenId");
		writeFiles(id, 3);
		Map<String, Object> fid = map("atchFileId", id);
		assertEquals(List.of(1, 2, 3), col(list(api("/cmm/selectFileInfs.do", token, fid), "result"), "fileSn"));
		// The list for update returns the same rows as the plain list.
		assertEquals(list(api("/cmm/selectFileInfs.do", token, fid), "result"), list(api("/cmm/selectFileInfsForUpdate.do", token, fid), "result"));
		// getMaxFileSN returns the next serial, the highest plus one: 3 rows give 4, and a file id
		// with no rows gives 1.
		assertEquals(4, api("/cmm/getMaxFileSN.do", token, fid).get("result"));
		assertEquals(1, api("/cmm/getMaxFileSN.do", token, map("atchFileId", "FILE_NONE")).get("result"));

		Map<String, Object> fvo = (Map<String, Object>) api("/cmm/FileDown.do", token, map("atchFileId", id, "fileSn", "2")).get("fvo");
		// Row 2 comes back with the stored path, names and size 200 (100 * 2), and creatDt is text
		// formatted as yyyy-MM-dd HH:mm:ss.
		assertEquals(List.of("/store/", "STRE_2", "첨부2.pdf", "pdf", 200), List.of(fvo.get("fileStreCours"), fvo.get("streFileNm"), fvo.get("orignlFileNm"), fvo.get("fileExtsn"), fvo.get("fileMg")));
		assertTrue(((String) fvo.get("creatDt")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// An absent serial gives no fvo.
		assertNull(api("/cmm/FileDown.do", token, map("atchFileId", id, "fileSn", "9")).get("fvo"));

		// The result is the deleted row count, so deleting serial 3 twice gives 1 then 0, and the
		// next serial drops back to 3.
		assertEquals(1, api("/cmm/deleteFileInfs.do", token, map("atchFileId", id, "fileSn", "3")).get("result"));
		assertEquals(0, api("/cmm/deleteFileInfs.do", token, map("atchFileId", id, "fileSn", "3")).get("result"));
		assertEquals(List.of(1, 2), col(list(api("/cmm/selectFileInfs.do", token, fid), "result"), "fileSn"));
		assertEquals(3, api("/cmm/getMaxFileSN.do", token, fid).get("result"));
	}

	@Test
	void userSearchPopupSearchesAndPages() throws Exception {
		String token = login("admin", "Admin1234!");
		// addUser's return value is compared with the popup's uniqId column below.
		String u1 = addUser("srch6a", "Pw1234!", "ROLE_USER"), u2 = addUser("srch6b", "Pw1234!", "ROLE_USER");
		// Gives both users names with a shared prefix, so a name search matches exactly these two.
		sql("UPDATE COMTNEMPLYRINFO SET USER_NM = CONCAT('찾기육 ', EMPLYR_ID) WHERE EMPLYR_ID IN ('srch6a', 'srch6b')");

		// searchCondition "1" searches names: both users match, srch6a first.
		Map<String, Object> byName = api("/cmm/selectUserListPopup.do", token, paged(0, 10, "searchCondition", "1", "searchKeyword", "찾기육"));
		assertEquals(2, byName.get("totCnt"));
		assertEquals(List.of(u1, u2), col(list(byName, "resultList"), "uniqId"));
		assertEquals(List.of("srch6a", "찾기육 srch6a", "srch6a@localhost"),
			List.of(list(byName, "resultList").get(0).get("userId"), list(byName, "resultList").get(0).get("userNm"), list(byName, "resultList").get(0).get("emailAdres")));
		// paged(1, 1) asks for page 2 of one row: only srch6b comes back while totCnt stays 2.
		Map<String, Object> page2 = api("/cmm/selectUserListPopup.do", token, paged(1, 1, "searchCondition", "1", "searchKeyword", "찾기육"));
		assertEquals(2, page2.get("totCnt"));
		assertEquals(List.of("srch6b"), col(list(page2, "resultList"), "userId"));
		// searchCondition "0" searches ids, so the id srch6b matches and the name prefix matches
		// nothing.
		assertEquals(List.of("srch6b"), col(list(api("/cmm/selectUserListPopup.do", token, paged(0, 10, "searchCondition", "0", "searchKeyword", "srch6b")), "resultList"), "userId"));
		assertEquals(0, api("/cmm/selectUserListPopup.do", token, paged(0, 10, "searchCondition", "0", "searchKeyword", "찾기육")).get("totCnt"));
		// Without a condition the count covers every user, at least admin and the two added here.
		int all = (Integer) api("/cmm/selectUserListPopup.do", token, paged(0, 1)).get("totCnt");
		assertTrue(all >= 3);
	}
}
