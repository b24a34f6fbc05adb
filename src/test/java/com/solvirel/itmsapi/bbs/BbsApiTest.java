/*
 * Exercises the board API: board masters with their options, board use rows, articles with notice
 * dates and reply threads, and article files and comments. api returns the response data; apiCall
 * returns the raw response where a 500 is expected, and count reads tables directly to check rows
 * the API does not return, especially that a failed request leaves nothing behind. Master tests
 * take board ids from the id generator, while the article tests use articleBoard ids that have no
 * master row. page fills in first-page paging keys, and article and articles wrap the board and
 * boardVO request shapes.
 */
package com.solvirel.itmsapi.bbs;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** 게시판 관리 (bbs): 게시판 마스터, 사용정보, 게시물, 댓글 */
class BbsApiTest {

	/**
	 * Register and updater id sent with every row this test writes; comments written under it come
	 * back marked as the caller's own.
	 */
	static final String ADMIN = "USRCNFRM_00000000001";

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Map<String, Object> data) {
		// Unchecked cast of the resultList rows; a missing key gives null.
		return (List<Map<String, Object>>) data.get("resultList");
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> sub(Map<String, Object> data, String key) {
		// Unchecked cast of one nested object, such as resultMap.
		return (Map<String, Object>) data.get(key);
	}

	static Map<String, Object> page(Object... kv) {
		// Defaults for page 1 of 10 rows; the caller's pairs are put afterwards, so they override
		// these.
		Map<String, Object> m = map("pageIndex", 1, "pageUnit", 10, "pageSize", 10, "firstIndex", 0, "lastIndex", 10, "recordCountPerPage", 10);
		m.putAll(map(kv));
		return m;
	}

	static String token() throws Exception {
		return login("admin", "Admin1234!");
	}

	static String newBbsId(String token) throws Exception {
		return (String) api("/cmm/GetIdGen.do", token, map("IdName", "egovBBSMstrIdGnrService")).get("strGenId");
	}

	static long count(String sql, Object... params) throws Exception {
		// Binds params to the placeholders in order, from index 1, and returns the first column of
		// the first row; a COUNT query always returns one row.
		try (var c = db(); var ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getLong(1);
		}
	}

	/**
	 * Body for a board master insert or update. Type BBST01 and attribute BBSA03 are fixed, and
	 * lists show them as 통합게시판 and 일반게시판; option and blogAt vary, and a null blogAt makes the
	 * insert fail.
	 */
	static Map<String, Object> master(String bbsId, String nm, String option, String blogAt) {
		return map("bbsId", bbsId, "bbsNm", nm, "bbsIntrcn", "테스트", "bbsTyCode", "BBST01", "bbsAttrbCode", "BBSA03",
			"replyPosblAt", "Y", "fileAtchPosblAt", "Y", "posblAtchFileNumber", 2, "posblAtchFileSize", "5242880", "useAt", "Y",
			"trgetId", "SYSTEMDEFAULT_REGIST", "frstRegisterId", ADMIN, "option", option, "blogAt", blogAt);
	}

	@Test
	void boardMastersAreAddedWithOptionsAndUseRowViewedUpdatedAndDeleted() throws Exception {
		String token = token();
		String used = newBbsId(token), unused = newBbsId(token);
		api("/bbs/insertBBSMasterInf.do", token, master(used, "T7 댓글 게시판 " + used, "comment", "Y"));
		api("/bbs/insertBBSMasterInf.do", token, master(unused, "T7 미사용 게시판 " + unused, "na", "N"));

		// searchCnd "0" with the board id as the search word finds exactly this board, with its
		// code names joined in.
		Map<String, Object> found = api("/bbs/SelectBBSMasterInfs.do", token, page("searchCnd", "0", "searchWrd", used));
		assertEquals(1, found.get("resultCnt"));
		assertEquals("통합게시판", list(found).get(0).get("bbsTyCodeNm"));
		assertEquals("일반게시판", list(found).get(0).get("bbsAttrbCodeNm"));
		// The popup, asked for useAt Y, lists the board inserted with option "na" and blogAt "N"
		// and leaves out the one inserted with "comment" and "Y".
		List<Object> notUsed = list(api("/bbs/SelectBBSMasterInfsPop.do", token, page("useAt", "Y", "searchCnd", "0", "searchWrd", "T7 "))).stream()
			.map(m -> m.get("bbsId")).collect(Collectors.toList());
		assertTrue(notUsed.contains(unused) && !notUsed.contains(used), notUsed.toString());

		// The single view takes flag "true" and a nested boardMasterVO, and returns the option
		// stored with the master and its attachment limit.
		Map<String, Object> view = sub(api("/bbs/SelectBBSMasterInf.do", token, map("flag", "true", "boardMasterVO", map("bbsId", used))), "resultMap");
		assertEquals("comment", view.get("option"));
		assertEquals(2, view.get("posblAtchFileNumber"));
		assertEquals("na", sub(api("/bbs/SelectBBSMasterInf.do", token, map("flag", "true", "boardMasterVO", map("bbsId", unused))), "resultMap").get("option"));

		// The update reuses the insert body with a new name and option, plus the updater id.
		Map<String, Object> upd = master(unused, "T7 고친 게시판", "stsfdg", "N");
		upd.put("lastUpdusrId", ADMIN);
		api("/bbs/UpdateBBSMasterInf.do", token, map("flag", "true", "boardMasterVO", upd));
		view = sub(api("/bbs/SelectBBSMasterInf.do", token, map("flag", "true", "boardMasterVO", map("bbsId", unused))), "resultMap");
		assertEquals("T7 고친 게시판", view.get("bbsNm"));
		assertEquals("stsfdg", view.get("option"));

		// Deleting a master removes it from search and also removes its use rows and option rows.
		api("/bbs/DeleteBBSMasterInf.do", token, map("bbsId", used, "lastUpdusrId", ADMIN));
		assertEquals(0, api("/bbs/SelectBBSMasterInfs.do", token, page("searchCnd", "0", "searchWrd", used)).get("resultCnt"));
		assertEquals(0, count("SELECT COUNT(*) FROM COMTNBBSUSE WHERE BBS_ID = ?", used));
		assertEquals(0, count("SELECT COUNT(*) FROM COMTNBBSMASTEROPTN WHERE BBS_ID = ?", used));

		// 잘못된 요청 (blogAt 없음): 오류, 마스터 행도 남지 않음
		String bad = newBbsId(token);
		// Without blogAt the insert answers 500, and no master row is left behind.
		Map<String, Object> noBlogAt = master(bad, "T7 잘못", "comment", null);
		assertEquals(500, apiCall("/bbs/insertBBSMasterInf.do", token, noBlogAt).statusCode());
		assertEquals(0, count("SELECT COUNT(*) FROM COMTNBBSMASTER WHERE BBS_ID = ?", bad));
	}

	@Test
	void boardUseRowsAreAddedViewedAndTheirUseFlagReachesTheMaster() throws Exception {
		String token = token();
		String bbsId = newBbsId(token);
		api("/bbs/insertBBSMasterInf.do", token, master(bbsId, "T7 사용정보 " + bbsId, "na", "N"));
		// Registers a use row for the new board under the default target.
		api("/bbs/insertBBSUseInf.do", token, map("bbsId", bbsId, "trgetId", "SYSTEMDEFAULT_REGIST", "registSeCode", "REGC01", "useAt", "Y", "frstRegisterId", ADMIN));

		Map<String, Object> found = api("/bbs/selectBBSUseInfs.do", token, page("searchCnd", "0", "searchWrd", bbsId));
		assertEquals(1, found.get("resultCnt"));
		// The register code REGC01 comes back with its code name joined in.
		assertEquals("단일 게시판 이용등록", list(found).get(0).get("registSeCodeNm"));

		Map<String, Object> key = map("bbsId", bbsId, "trgetId", "SYSTEMDEFAULT_REGIST");
		assertEquals("BBST01", sub(api("/bbs/selectBBSUseInf.do", token, key), "resultMap").get("bbsTyCode"));
		// Setting the use row to N also sets USE_AT on the master, checked directly in SQL.
		api("/bbs/updateBBSUseInf.do", token, map("bbsId", bbsId, "trgetId", "SYSTEMDEFAULT_REGIST", "useAt", "N", "lastUpdusrId", ADMIN));
		assertEquals("N", sub(api("/bbs/selectBBSUseInf.do", token, key), "resultMap").get("useAt"));
		assertEquals(1, count("SELECT COUNT(*) FROM COMTNBBSMASTER WHERE BBS_ID = ? AND USE_AT = 'N'", bbsId));

		// 같은 사용정보를 다시 등록: 오류
		assertEquals(500, apiCall("/bbs/insertBBSUseInf.do", token, map("bbsId", bbsId, "trgetId", "SYSTEMDEFAULT_REGIST", "registSeCode", "REGC01", "useAt", "Y", "frstRegisterId", ADMIN)).statusCode());
	}

	static String articleBoard() {
		// Builds a 20-character id: T7_ plus nanoTime padded to 17 digits, e.g. 123456789 gives
		// T7_00000000123456789; no master row exists for it.
		return "T7_" + String.format("%017d", System.nanoTime());
	}

	static void article(String token, String bbsId, Object... kv) throws Exception {
		// Defaults the body and register id, lets kv override them, and sends everything under
		// "board".
		Map<String, Object> board = map("bbsId", bbsId, "nttCn", "본문", "frstRegisterId", ADMIN);
		board.putAll(map(kv));
		api("/bbs/admin/insertBoardArticle.do", token, map("board", board));
	}

	static List<Map<String, Object>> articles(String token, String attrbFlag, Object... boardVO) throws Exception {
		// attrbFlag picks the list variant; boardVO is merged with page, so the first 10 rows come
		// back.
		return list(api("/bbs/admin/selectBoardList.do", token, map("attrbFlag", attrbFlag, "boardVO", page(boardVO))));
	}

	@Test
	void noticeListFlagsArticlesOutsideTheirNoticeDatesAndRepliesAreNumberedUnderTheirParent() throws Exception {
		String token = token();
		String bbsId = articleBoard();
		// Four articles: a notice window already past, a future start with an empty end, no window
		// at all, and the parent for the replies.
		article(token, bbsId, "nttSj", "지난", "ntceBgnde", "2020-01-01", "ntceEndde", "2020-12-31");
		article(token, bbsId, "nttSj", "앞으로", "ntceBgnde", "20990101", "ntceEndde", "");
		article(token, bbsId, "nttSj", "기간 없음");
		article(token, bbsId, "nttSj", "부모");
		List<Map<String, Object>> rows = articles(token, "BBSA01", "bbsId", bbsId);
		// String.valueOf turns a missing isExpired into "null", so it stays comparable in the map.
		Map<Object, Object> expired = rows.stream().collect(Collectors.toMap(m -> m.get("nttSj"), m -> String.valueOf(m.get("isExpired"))));
		// In the BBSA01 list an article outside its notice window is flagged Y, and one with no
		// window has no value.
		assertEquals(Map.of("지난", "Y", "앞으로", "Y", "기간 없음", "null", "부모", "null"), expired);
		// The BBSA03 list has no isExpired key at all.
		assertFalse(articles(token, "BBSA03", "bbsId", bbsId).stream().anyMatch(m -> m.containsKey("isExpired")));

		// The first row is the last inserted article, 부모, as the thread order checked below shows.
		Object parent = rows.get(0).get("nttId");
		// Two replies to the parent, then a reply to the first reply, which is looked up by its
		// subject.
		article(token, bbsId, "replyAt", "Y", "parnts", String.valueOf(parent), "nttSj", "답1");
		article(token, bbsId, "replyAt", "Y", "parnts", String.valueOf(parent), "nttSj", "답2");
		Object reply1 = articles(token, "BBSA03", "bbsId", bbsId).stream().filter(m -> "답1".equals(m.get("nttSj"))).findFirst().get().get("nttId");
		article(token, bbsId, "replyAt", "Y", "parnts", String.valueOf(reply1), "nttSj", "답1의 답");
		rows = articles(token, "BBSA03", "bbsId", bbsId);
		// Top-level articles come newest first; under a parent the newer reply comes first, and a
		// reply's own reply follows it directly.
		assertEquals(List.of("부모", "답2", "답1", "답1의 답", "기간 없음", "앞으로", "지난"),
			rows.stream().map(m -> m.get("nttSj")).collect(Collectors.toList()));
		// A subject search for 답1 matches the reply and its own reply, in thread order.
		assertEquals(List.of("답1", "답1의 답"), articles(token, "BBSA03", "bbsId", bbsId, "searchCnd", "0", "searchWrd", "답1").stream()
			.map(m -> m.get("nttSj")).collect(Collectors.toList()));
		// replyLc is the reply depth: 0 for the parent, 1 for its replies, 2 for the reply to a
		// reply.
		assertEquals(List.of(0, 1, 1, 2), rows.subList(0, 4).stream().map(m -> m.get("replyLc")).collect(Collectors.toList()));

		// 없는 부모 글에 답글: 오류, 글은 남지 않음
		Map<String, Object> orphan = map("bbsId", bbsId, "replyAt", "Y", "parnts", "999999", "nttSj", "고아", "nttCn", "x", "frstRegisterId", ADMIN);
		// A reply to an absent parent answers 500, and the board still holds 7 articles: 4
		// top-level and 3 replies.
		assertEquals(500, apiCall("/bbs/admin/insertBoardArticle.do", token, map("board", orphan)).statusCode());
		assertEquals(7, count("SELECT COUNT(*) FROM COMTNBBS WHERE BBS_ID = ?", bbsId));
	}

	@Test
	void articleWithFilesIsViewedWithItsCountAndCommentsUpdatedAndDeleted() throws Exception {
		String token = token();
		String bbsId = articleBoard();
		// A generated file id plus a fileList of one detail row make the article insert write both
		// the file master and its detail.
		String fileId = (String) api("/cmm/GetIdGen.do", token, map("IdName", "egovFileIdGnrService")).get("strGenId");
		Map<String, Object> file = map("atchFileId", fileId, "fileSn", 1, "fileStreCours", "/tmp/", "streFileNm", "BBS_1", "orignlFileNm", "안내.pdf", "fileExtsn", "pdf", "fileCn", "", "fileMg", 10);
		api("/bbs/admin/insertBoardArticle.do", token, map("board", map("bbsId", bbsId, "nttSj", "파일 글", "nttCn", "본문", "atchFileId", fileId, "frstRegisterId", ADMIN), "fileList", List.of(file)));
		assertEquals(1, count("SELECT COUNT(*) FROM COMTNFILE F JOIN COMTNFILEDETAIL D ON D.ATCH_FILE_ID = F.ATCH_FILE_ID WHERE F.ATCH_FILE_ID = ?", fileId));
		// The board holds only this article, so its first row is it.
		Object nttId = articles(token, "BBSA03", "bbsId", bbsId).get(0).get("nttId");

		// One comment written by ADMIN and one by another writer, so the ownership flag can be
		// told apart.
		api("/bbs/insertArticleComment.do", token, map("bbsId", bbsId, "nttId", nttId, "commentNo", "7001", "commentCn", "내 댓글", "wrterId", ADMIN, "wrterNm", "관리자", "frstRegisterId", ADMIN));
		api("/bbs/insertArticleComment.do", token, map("bbsId", bbsId, "nttId", nttId, "commentNo", "7002", "commentCn", "남의 댓글", "wrterId", "OTHER", "wrterNm", "남", "frstRegisterId", "OTHER"));
		// With plusCount true each view adds one to inqireCo; two views give 2, and the view with
		// false below leaves it at 2.
		Map<String, Object> key = map("bbsId", bbsId, "nttId", nttId, "plusCount", true);
		api("/bbs/admin/selectBoardArticle.do", token, key);
		Map<String, Object> view = api("/bbs/admin/selectBoardArticle.do", token, key);
		assertEquals(2, sub(view, "resultMap").get("inqireCo"));
		assertEquals(fileId, sub(view, "resultMap").get("atchFileId"));
		key.put("plusCount", false);
		assertEquals(2, sub(api("/bbs/admin/selectBoardArticle.do", token, key), "resultMap").get("inqireCo"));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> comments = (List<Map<String, Object>>) view.get("resultCnList");
		// Comments come back in insertion order, and mineAt is Y only for the one written under
		// ADMIN.
		assertEquals(List.of("내 댓글:Y", "남의 댓글:N"), comments.stream().map(m -> m.get("commentCn") + ":" + m.get("mineAt")).collect(Collectors.toList()));

		// Deleting a comment returns the rows removed: 1 for 7002, 0 for a number that does not
		// exist.
		assertEquals(1, api("/bbs/deleteArticleComment.do", token, map("bbsId", bbsId, "nttId", nttId, "commentNo", "7002")).get("iResult"));
		assertEquals(0, api("/bbs/deleteArticleComment.do", token, map("bbsId", bbsId, "nttId", nttId, "commentNo", "7999")).get("iResult"));
		assertEquals(1, ((List<?>) api("/bbs/admin/selectBoardArticle.do", token, key).get("resultCnList")).size());

		// A copy of the detail with serial 2; the update adds it, so the file has two detail rows.
		Map<String, Object> file2 = new LinkedHashMap<>(file);
		file2.put("fileSn", 2);
		// An end date in the past makes the updated article show as expired in the BBSA01 list.
		Map<String, Object> upd = map("bbsId", bbsId, "nttId", nttId, "nttSj", "고친 글", "nttCn", "고침", "ntceEndde", "2020-01-01", "atchFileId", fileId, "lastUpdusrId", ADMIN);
		assertEquals(1, api("/bbs/admin/updateBoardArticle.do", token, map("board", upd, "fileList", List.of(file2))).get("iResult"));
		assertEquals(2, count("SELECT COUNT(*) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ?", fileId));
		Map<String, Object> row = articles(token, "BBSA01", "bbsId", bbsId).get(0);
		assertEquals("고친 글", row.get("nttSj"));
		assertEquals("Y", row.get("isExpired"));

		// Deleting the article with a fileMap for serial 2 removes that one detail row only, so
		// the list is empty and one detail row is left.
		assertEquals(1, api("/bbs/admin/deleteBoardArticle.do", token, map("board", map("bbsId", bbsId, "nttId", nttId, "lastUpdusrId", ADMIN),
			"fileMap", map("atchFileId", fileId, "fileSn", 2))).get("iResult"));
		assertEquals(0, api("/bbs/admin/selectBoardList.do", token, map("boardVO", page("bbsId", bbsId))).get("resultCnt"));
		assertEquals(1, count("SELECT COUNT(*) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ?", fileId));
		// 없는 글 수정: 0건
		upd.put("nttId", 999999);
		// Updating an absent article number without a fileList changes no row and returns 0.
		assertEquals(0, api("/bbs/admin/updateBoardArticle.do", token, map("board", upd)).get("iResult"));
	}
}
