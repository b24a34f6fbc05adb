/*
 * Exercises the board screens as an administrator through real HTTP sessions: board masters, which
 * are created, validated, searched, paged, edited and deleted; board use records, which attach a
 * master to a target and set a registration code and a provided URL; and comments on an article
 * and on an incident view. Rendered pages are checked by counting or capturing fragments, and
 * stored state is checked with SQL through one(). tag() gives each test a unique name prefix, so
 * searches by that prefix see only the rows the same test made. The incident test also checks that
 * the link in the sent notification mail leads back to the same incident view.
 */
package com.solvirel.itmsfront.bbs;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.solvirel.support.TestServers.Browser;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

/** 게시판 화면 (front bbs): 게시판 마스터, 게시판 사용정보, 댓글 */
class BbsFrontTest {

	/**
	 * Register and updater columns are expected to hold this id after the admin account logs in
	 * and makes a change.
	 */
	static final String ADMIN = "USRCNFRM_00000000001";

	/** first column of the first row, as text (null: no row) */
	static int hits(String page, String part) {
		// Splitting with limit -1 keeps trailing empty pieces, so the count is pieces minus one;
		// for example "a|x|x" split on "x" gives "a|", "|" and "", three pieces, so 2 hits.
		return page.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	static String enc(String s) {
		// Search words such as Korean type names must be form-encoded as UTF-8 before they go into
		// a query string.
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	static String tag() {
		// Base-36 nanoTime after "F13" gives a short token that differs between runs, used as a
		// search word to isolate this test's rows.
		return "F13" + Long.toString(System.nanoTime(), 36);
	}

	static HttpResponse<String> addMaster(Browser b, String nm, String tyCode) throws Exception {
		// Every master made here has attribute BBSA03, replies off, attachments on and at most 2
		// files; only the name and type vary.
		return b.post("/bbs/insertBBSMasterInf.do", "bbsNm", nm, "bbsIntrcn", "소개 " + nm, "bbsTyCode", tyCode, "bbsAttrbCode", "BBSA03",
			"replyPosblAt", "N", "fileAtchPosblAt", "Y", "posblAtchFileNumber", "2");
	}

	@Test
	void boardMastersAreListedPagedAddedViewedUpdatedAndDeleted() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		String tag = tag();
		String form = b.get("/bbs/addBBSMaster.do").body();
		assertTrue(form.contains("action=\"/bbs/insertBBSMasterInf.do\"") && form.contains("<option value=\"BBST02\" >익명게시판</option>")
			&& form.contains("<option value=\"BBSA03\" >일반게시판</option>"), form);

		String bad = addMaster(b, "", "BBST02").body();
		assertTrue(bad.contains("게시판명은(는) 필수 입력값입니다.") && bad.contains("action=\"/bbs/insertBBSMasterInf.do\"")
			&& bad.contains("<option value=\"BBST02\" selected>익명게시판</option>"), bad);
		// An empty name would have given the intro text "소개 " (the prefix and a space), so no row
		// with that intro means nothing was stored.
		assertNull(one("SELECT BBS_ID FROM COMTNBBSMASTER WHERE BBS_INTRCN = '소개 '"));

		String list = addMaster(b, tag + " 1", "BBST02").body();
		assertTrue(list.contains(">" + tag + " 1</a>"), list);
		String bbsId = one("SELECT BBS_ID FROM COMTNBBSMASTER WHERE BBS_NM = ?", tag + " 1");
		// The file size column is not posted, so the expected value there comes from the server;
		// the register is the logged-in admin.
		assertEquals("BBST02 BBSA03 N 2 5242880 Y " + ADMIN, one("SELECT CONCAT_WS(' ', BBS_TY_CODE, BBS_ATTRB_CODE, REPLY_POSBL_AT, "
			+ "ATCH_POSBL_FILE_NUMBER, ATCH_POSBL_FILE_SIZE, USE_AT, FRST_REGISTER_ID) FROM COMTNBBSMASTER WHERE BBS_ID = ?", bbsId));
		// Creating a master does not create a use record.
		assertNull(one("SELECT BBS_ID FROM COMTNBBSUSE WHERE BBS_ID = ?", bbsId));
		for (int i = 2; i <= 11; i++) addMaster(b, tag + " " + i, "BBST01");

		// 검색 (게시판명), 쪽 나눔: 11건 중 1쪽 10건, 2쪽은 가장 먼저 만든 것
		String page1 = b.get("/bbs/SelectBBSMasterInfs.do?searchCnd=0&searchWrd=" + tag).body();
		// 11 matching boards fill 10 on page 1 and leave 1 for page 2; the paging link keeps the
		// search condition and word.
		assertTrue(page1.contains("게시판 목록 (11건)") && page1.contains("pageIndex=2&searchCnd=0&searchWrd=" + tag), page1);
		assertEquals(10, hits(page1, "/bbs/SelectBBSMasterInf.do?bbsId="));
		String page2 = b.get("/bbs/SelectBBSMasterInfs.do?pageIndex=2&searchCnd=0&searchWrd=" + tag).body();
		assertEquals(1, hits(page2, "/bbs/SelectBBSMasterInf.do?bbsId="));
		// The one left on page 2 is the first board created, so the list is ordered newest first.
		assertTrue(page2.contains("/bbs/SelectBBSMasterInf.do?bbsId=" + bbsId + "\">" + tag + " 1</a>"), page2);
		String byType = b.get("/bbs/SelectBBSMasterInfs.do?searchCnd=1&searchWrd=" + enc("익명게시판")).body();
		// Searching by type name finds board 1 (BBST02) and not board 2 (BBST01).
		assertTrue(byType.contains(tag + " 1</a>") && !byType.contains(tag + " 2</a>"), byType);

		String view = b.get("/bbs/SelectBBSMasterInf.do?bbsId=" + bbsId).body();
		// The selected option value 2 is the posted posblAtchFileNumber.
		assertTrue(view.contains("name=\"bbsNm\" value=\"" + tag + " 1\"") && view.contains("게시판유형 익명게시판")
			&& view.contains("<option value=\"2\" selected>") && view.contains("/bbs/DeleteBBSMasterInf.do?bbsId=" + bbsId), view);

		// Index 3 holds bbsNm; it is empty here to fail validation and is replaced with a real
		// name before the second post.
		String[] upd = {"bbsId", bbsId, "bbsNm", "", "bbsIntrcn", "고친 소개", "replyPosblAt", "Y", "fileAtchPosblAt", "N", "posblAtchFileNumber", "1", "useAt", "N"};
		String badUpd = b.post("/bbs/UpdateBBSMasterInf.do", upd).body();
		assertTrue(badUpd.contains("게시판명은(는) 필수 입력값입니다.") && badUpd.contains("action=\"/bbs/UpdateBBSMasterInf.do\""), badUpd);
		// The failed update must leave the stored name unchanged.
		assertEquals(tag + " 1", one("SELECT BBS_NM FROM COMTNBBSMASTER WHERE BBS_ID = ?", bbsId));
		upd[3] = tag + " 고침";
		assertTrue(b.post("/bbs/UpdateBBSMasterInf.do", upd).body().contains("게시판 목록 ("));
		assertEquals(tag + " 고침 고친 소개 Y N 1 N " + ADMIN, one("SELECT CONCAT_WS(' ', BBS_NM, BBS_INTRCN, REPLY_POSBL_AT, FILE_ATCH_POSBL_AT, "
			+ "ATCH_POSBL_FILE_NUMBER, USE_AT, LAST_UPDUSR_ID) FROM COMTNBBSMASTER WHERE BBS_ID = ?", bbsId));

		// 팝업: 사용 중(Y)이고 사용정보가 없는 게시판만
		String pop = b.get("/bbs/SelectBBSMasterInfsPop.do?searchCnd=0&searchWrd=" + tag).body();
		// Board 1 now has useAt N, so 10 of the 11 boards remain; the popup page also lacks the
		// head menu.
		assertTrue(pop.contains("게시판 선택 (10건)") && !pop.contains("data-bbs-id=\"" + bbsId + "\"") && !pop.contains("id=\"headmenu\""), pop);

		String afterDelete = b.get("/bbs/DeleteBBSMasterInf.do?bbsId=" + bbsId).body();
		assertTrue(afterDelete.contains("게시판 목록") && !afterDelete.contains(tag + " 고침"), afterDelete);
		assertNull(one("SELECT BBS_ID FROM COMTNBBSMASTER WHERE BBS_ID = ?", bbsId));
	}

	@Test
	void boardUseIsAddedForEachTargetTypeViewedWithItsUrlAndUpdated() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		String tag = tag();
		addMaster(b, tag + " 익명", "BBST02");
		addMaster(b, tag + " 통합", "BBST01");
		String anon = one("SELECT BBS_ID FROM COMTNBBSMASTER WHERE BBS_NM = ?", tag + " 익명");
		String plain = one("SELECT BBS_ID FROM COMTNBBSMASTER WHERE BBS_NM = ?", tag + " 통합");
		// Both new masters qualify for the popup until a use record is added.
		assertTrue(b.get("/bbs/SelectBBSMasterInfsPop.do?searchCnd=0&searchWrd=" + tag).body().contains("게시판 선택 (2건)"));

		String form = b.get("/bbs/addBBSUseInf.do").body();
		assertTrue(form.contains("action=\"/bbs/insertBBSUseInf.do\"") && form.contains("/bbs/SelectBBSMasterInfsPop.do"), form);
		// An empty board id fails validation, and the entered target id is kept in the form.
		String bad = b.post("/bbs/insertBBSUseInf.do", "bbsId", "", "param_trgetType", "CLUB", "trgetId", "CLB" + tag).body();
		assertTrue(bad.contains("게시판은(는) 필수 입력값입니다.") && bad.contains("value=\"CLB" + tag + "\""), bad);
		assertNull(one("SELECT BBS_ID FROM COMTNBBSUSE WHERE TRGET_ID = ?", "CLB" + tag));

		String sys = "SYSTEM_DEFAULT_BOARD", clb = "CLB" + tag, cmm = "CMM" + tag;
		// An empty target type with the system default id registers a system board use.
		String list = b.post("/bbs/insertBBSUseInf.do", "bbsId", anon, "param_trgetType", "", "trgetId", sys).body();
		assertTrue(list.contains("/bbs/selectBBSUseInf.do?bbsId=" + anon + "&trgetId=" + sys + "\">" + tag + " 익명</a>"), list);
		b.post("/bbs/insertBBSUseInf.do", "bbsId", plain, "param_trgetType", "", "trgetId", sys);
		b.post("/bbs/insertBBSUseInf.do", "bbsId", plain, "param_trgetType", "CLUB", "trgetId", clb);
		b.post("/bbs/insertBBSUseInf.do", "bbsId", plain, "param_trgetType", "CMMNTY", "trgetId", cmm);
		String codes = "SELECT CONCAT_WS(' ', REGIST_SE_CODE, USE_AT, FRST_REGISTER_ID) FROM COMTNBBSUSE WHERE BBS_ID = ? AND TRGET_ID = ?";
		// The registration code follows the target type: empty gives REGC01, CLUB gives REGC05,
		// CMMNTY gives REGC06.
		assertEquals("REGC01 Y " + ADMIN, one(codes, anon, sys));
		assertEquals("REGC05 Y " + ADMIN, one(codes, plain, clb));
		assertEquals("REGC06 Y " + ADMIN, one(codes, plain, cmm));
		// Once both masters have a use record, none are left for the popup.
		assertTrue(b.get("/bbs/SelectBBSMasterInfsPop.do?searchCnd=0&searchWrd=" + tag).body().contains("게시판 선택 (0건)"));

		// Four use records match the tag: the anonymous board on the system target and the plain
		// board on three targets.
		assertTrue(b.get("/bbs/selectBBSUseInfs.do?searchCnd=0&searchWrd=" + tag).body().contains("게시판 사용정보 목록 (4건)"));
		String byTarget = b.get("/bbs/selectBBSUseInfs.do?searchCnd=1&searchWrd=" + clb).body();
		assertTrue(byTarget.contains("(1건)") && byTarget.contains("<td>동호회 게시판 이용등록</td>"), byTarget);

		// 제공 URL: 시스템 게시판만, 익명게시판은 anonymous
		String url = "<span id=\"provdUrl\">";
		// A provided URL is shown only for the system target; a BBST02 board gets the anonymous
		// list path and the other board the admin path.
		assertTrue(b.get("/bbs/selectBBSUseInf.do?bbsId=" + anon + "&trgetId=" + sys).body().contains(url + "/bbs/anonymous/selectBoardList.do?bbsId=" + anon + "<"));
		assertTrue(b.get("/bbs/selectBBSUseInf.do?bbsId=" + plain + "&trgetId=" + sys).body().contains(url + "/bbs/admin/selectBoardList.do?bbsId=" + plain + "<"));
		String club = b.get("/bbs/selectBBSUseInf.do?bbsId=" + plain + "&trgetId=" + clb).body();
		// The club use shows an empty provided URL.
		assertTrue(club.contains(url + "</span>") && club.contains("등록구분 동호회 게시판 이용등록") && club.contains("action=\"/bbs/updateBBSUseInf.do\""), club);

		// Turning off the club use changes only that use row's useAt and updater; the assertions
		// below also expect the master's USE_AT to read N afterwards.
		String updated = b.post("/bbs/updateBBSUseInf.do", "bbsId", plain, "trgetId", clb, "useAt", "N").body();
		assertTrue(updated.contains("게시판 사용정보 목록"), updated);
		assertEquals("N " + ADMIN, one("SELECT CONCAT_WS(' ', USE_AT, LAST_UPDUSR_ID) FROM COMTNBBSUSE WHERE BBS_ID = ? AND TRGET_ID = ?", plain, clb));
		assertEquals("Y", one("SELECT USE_AT FROM COMTNBBSUSE WHERE BBS_ID = ? AND TRGET_ID = ?", plain, cmm));
		assertEquals("N", one("SELECT USE_AT FROM COMTNBBSMASTER WHERE BBS_ID = ?", plain));
	}

	/** the comments' texts on a rendered view, in order */
	static List<String> comments(String page) {
		// The non-greedy group stops at the first closing cell, so each comment cell is captured
		// on its own, empty ones included.
		return all(page, "<td class=\"commentCn\">(.*?)</td>");
	}

	/** the commentNo of the n-th delete button on a rendered view */
	static String commentNo(String page, int n) {
		// n counts from 0 in page order, so 0 is the first comment's delete form.
		return all(page, "name=\"commentNo\" value=\"(\\d+)\"").get(n);
	}

	@Test
	void articleViewShowsTheArticleAndItsCommentsAddedAndDeletedThroughItsForm() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		String bbsId = "BBSMSTR_CCCCCCCCCCCC", title = tag();
		// The article is created through the JSON api as admin, so its author is shown as the
		// administrator.
		api("/bbs/admin/insertBoardArticle.do", login("admin", "Admin1234!"), map("board", map("bbsId", bbsId, "nttSj", title, "nttCn", "본문", "frstRegisterId", ADMIN)));
		String article = one("SELECT NTT_ID FROM COMTNBBS WHERE NTT_SJ = ?", title);
		String view = b.get("/bbs/admin/selectBoardArticle.do?bbsId=" + bbsId + "&nttId=" + article).body();
		assertTrue(view.contains("id=\"nttSj\">" + title + "<") && view.contains(">본문</div>") && view.contains("<td>관리자</td>")
			&& view.contains("action=\"/bbs/insertArticleComment.do\""), view);

		// 등록, 삭제 뒤에는 게시물 보기로 forward: 지금 저장된 댓글을 보인다
		assertEquals(List.of("첫 댓글"), comments(b.post("/bbs/insertArticleComment.do", "bbsId", bbsId, "nttId", article, "commentCn", "첫 댓글").body()));
		view = b.post("/bbs/insertArticleComment.do", "bbsId", bbsId, "nttId", article, "commentCn", "둘째 댓글").body();
		assertEquals(List.of("첫 댓글", "둘째 댓글"), comments(view));
		// Deleting the first comment's number leaves only the second.
		assertEquals(List.of("둘째 댓글"), comments(b.post("/bbs/deleteArticleComment.do", "bbsId", bbsId, "nttId", article, "commentNo", commentNo(view, 0)).body()));
		// An empty comment is accepted and stored, so the forwarded view lists an empty text after
		// the second comment.
		HttpResponse<String> empty = b.post("/bbs/insertArticleComment.do", "bbsId", bbsId, "nttId", article, "commentCn", "");
		assertEquals(200, empty.statusCode());
		assertEquals(List.of("둘째 댓글", ""), comments(empty.body()));
	}

	@Test
	void incidentViewShowsTheIncidentAndItsCommentsAndIsTheMailsLink() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		// The incident number reuses the tag without its "F13" prefix, so each run gets a distinct
		// number.
		String title = tag(), num = "T18-" + title.substring(3);
		// The body is stored Base64-encoded; the view must show it decoded as HTML.
		int seq = insert("INSERT INTO TB_INCIDENT (VC_INCIDENT_NUM, VC_INCIDENT_TITLE, TX_INCIDENT_BODY, IN_REG_USER) VALUES (?, ?, ?, ?)",
			num, title, Base64.getEncoder().encodeToString("<p>인시던트 본문</p>".getBytes(StandardCharsets.UTF_8)), ADMIN);
		String path = "/srm/getIncidentBySeq.do?inIncidentSeq=" + seq;
		String view = b.get(path).body();
		assertTrue(view.contains("인시던트 " + num) && view.contains("id=\"vcIncidentTitle\">" + title + "<") && view.contains("id=\"vcIncidentStatus\">등록<")
			&& view.contains("<div id=\"incidentBody\"><p>인시던트 본문</p></div>") && view.contains("name=\"bbsId\" value=\"INCIDENT\""), view);

		// 등록, 삭제 뒤에는 인시던트 보기로 redirect
		HttpResponse<String> res = b.post("/bbs/insertArticleComment.do", "bbsId", "INCIDENT", "nttId", String.valueOf(seq), "commentCn", "인시던트 댓글");
		// For bbsId INCIDENT the comment post answers with a redirect, not a page, so its Location
		// header is checked before any redirect is followed.
		assertTrue(res.headers().firstValue("Location").get().endsWith(path));
		// follow() loads the redirect target, which must list both comments in the order they were
		// added.
		view = b.follow(b.post("/bbs/insertArticleComment.do", "bbsId", "INCIDENT", "nttId", String.valueOf(seq), "commentCn", "또 댓글")).body();
		assertEquals(List.of("인시던트 댓글", "또 댓글"), comments(view));
		res = b.post("/bbs/deleteArticleComment.do", "bbsId", "INCIDENT", "nttId", String.valueOf(seq), "commentNo", commentNo(view, 0));
		assertEquals(List.of("또 댓글"), comments(b.follow(res).body()));

		// 인시던트 메일 (승인완료: 등록자에게)의 링크가 이 화면이다
		assertEquals("0", api("/cmm/sendIncidentMail.do", login("admin", "Admin1234!"), map("type", 4, "incidentSeq", seq)).get("resultCd"));
		String mail = null;
		// Scans all received mail and keeps the last one whose subject carries this run's title.
		for (MimeMessage msg : MAIL.getReceivedMessages()) if (msg.getSubject().equals("[인시던트 승인완료] " + title)) mail = (String) msg.getContent();
		// The mail's link must point at the same incident view path used above.
		assertTrue(mail.contains("<a href=\"http://localhost:9010" + path + "\">"), mail);
	}
}
