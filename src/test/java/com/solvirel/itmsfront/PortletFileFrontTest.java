/*
 * Drives the running web application through logged-in browser sessions to check four screens: the
 * portlet catalogue an administrator keeps, a user's own portlet list, the main page that embeds
 * portlets, and the attachment lists. Each test posts forms or fetches pages the way a browser
 * would. It then checks the rendered HTML through regex captures taken with all() and the stored
 * rows read with one(). Tests make their names unique with System.nanoTime() or a fresh user, so
 * they do not depend on each other's data, although the shared seeded portlets P1 to P7 are read
 * by several of them.
 */
package com.solvirel.itmsfront;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.solvirel.support.TestServers.Browser;

import java.io.File;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.util.FileSystemUtils;

/** 화면: 포틀릿 관리, 내 포틀릿, 메인 화면 포틀릿, 첨부파일 목록 */
class PortletFileFrontTest {

	static final String P1 = "PRSNL_00000000000001", P3 = "PRSNL_00000000000003", P5 = "PRSNL_00000000000005", P7 = "PRSNL_00000000000007";

	/**
	 * Returns the personal portlet ids in the order their detail links appear on a rendered list,
	 * so a test can compare the display order with a List.
	 */
	static List<String> myOrder(String page) {
		return all(page, "inqirePrsnlPortletCreate\\.do\\?prsnlId=(PRSNL_\\d+)");
	}

	@Test
	void portletCatalogueAddsWithAnImageViewsUpdatesAndDeletes() throws Exception {
		// Catalogue changes need the administrator session; the same session is reused for every
		// request below.
		Browser admin = browser().loggedIn("admin", "Admin1234!");
		String list = admin.get("/sys/selectPortletManageList.do").body();
		assertTrue(list.contains("prsnlId=" + P1 + "\">" + P1 + "</a>") && list.contains("<td>/potl/taskPortlet.do</td>"), list);
		// 각 화면의 form 은 제 경로로 보낸다
		assertTrue(list.contains("action=\"/sys/deletePrsnlPortletMulti.do\"") && list.contains("action=\"/sys/insertPrsnlPortlet.do\""), list);
		FileSystemUtils.deleteRecursively(new File(UPLOAD, "svy"));	// 깨끗한 checkout: 저장 폴더가 없다
		// A multipart post with no fields and no file gets the empty registration form back,
		// carrying a hidden cmd=save, so only a post that includes cmd=save stores a portlet.
		String regist = admin.multipart("/sys/insertPrsnlPortlet.do", "", "", null).body();
		assertTrue(regist.contains("name=\"cmd\" value=\"save\"") && regist.contains("action=\"/sys/insertPrsnlPortlet.do\""), regist);
		String nm = "t12포틀릿" + System.nanoTime(), img1 = "t12a" + System.nanoTime() + ".png", img2 = "t12b" + System.nanoTime() + ".png";

		// An empty name fails validation; the reply must keep the other entered values, here the
		// URL, in the form.
		String err = admin.multipart("/sys/insertPrsnlPortlet.do", "portletImg", img1, "img1".getBytes(), "cmd", "save", "portletNm", "",
			"portletUrl", "/potl/getMyTodo.do", "portletWidth", "300", "portletHeight", "200").body();
		assertTrue(err.contains("포틀릿명은(는) 필수 입력값입니다.") && err.contains("value=\"/potl/getMyTodo.do\""), err);
		// 이미지가 아닌 파일은 받지 않는다
		err = admin.multipart("/sys/insertPrsnlPortlet.do", "portletImg", "메모.txt", "memo".getBytes(), "cmd", "save", "portletNm", nm + "-t",
			"portletUrl", "/potl/getMyTodo.do", "portletWidth", "300", "portletHeight", "200").body();
		// The rejected text file must not have created a row, which the next assertion checks
		// through the name it would have had.
		assertTrue(err.contains("이미지는 .gif.jpg.jpeg.png 파일만 올릴 수 있습니다.") && err.contains("value=\"" + nm + "-t\""), err);
		assertNull(one("SELECT PRSNL_ID FROM COMTNPRSNLPORTLET WHERE PORTLET_NM = ?", nm + "-t"));
		for (String s : new String[] {"", "-b", "-c"}) {	// a 와 b 는 원본 이름이 같은 다른 이미지
			// The "-c" pass sends an empty file name, so that portlet is stored without an image;
			// the "" and "-b" passes send the same original name with different bytes.
			list = admin.multipart("/sys/insertPrsnlPortlet.do", "portletImg", s.equals("-c") ? "" : img1, ("img1" + s).getBytes(StandardCharsets.UTF_8), "cmd", "save",
				"portletNm", nm + s, "portletUrl", "/potl/getMyTodo.do", "portletDc", "설명", "portletWidth", "300", "portletHeight", "200").body();
			assertTrue(list.contains("id=\"portletList\""), list);
		}
		String a = one("SELECT PRSNL_ID FROM COMTNPRSNLPORTLET WHERE PORTLET_NM = ?", nm), b = one("SELECT PRSNL_ID FROM COMTNPRSNLPORTLET WHERE PORTLET_NM = ?", nm + "-b"),
			c = one("SELECT PRSNL_ID FROM COMTNPRSNLPORTLET WHERE PORTLET_NM = ?", nm + "-c");
		String pathA = one("SELECT PORTLET_IMG_PATH FROM COMTNPRSNLPORTLET WHERE PRSNL_ID = ?", a);
		// Stored image paths are rebuilt under /svy/ and keep the original extension.
		assertTrue(pathA.startsWith("/svy/") && pathA.endsWith(".png"), pathA);
		// Serving each stored path returns its own bytes ("img1" versus "img1-b"), which shows two
		// uploads with one original name get separate stored files.
		assertEquals("img1", admin.get(pathA).body());
		assertEquals("img1-b", admin.get(one("SELECT PORTLET_IMG_PATH FROM COMTNPRSNLPORTLET WHERE PRSNL_ID = ?", b)).body());

		String detail = admin.get("/sys/inqirePrsnlPortlet.do?prsnlId=" + a).body();
		// The detail view shows the stored path as the image source and the original upload name
		// as its alt text.
		assertTrue(detail.contains("value=\"" + nm + "\"") && detail.contains("<img src=\"" + pathA + "\" alt=\"" + img1 + "\"") && detail.contains("<textarea name=\"portletDc\">설명</textarea>"), detail);
		assertTrue(detail.contains("action=\"/sys/updatePrsnlPortlet.do\"") && detail.contains("action=\"/sys/deletePrsnlPortlet.do\""), detail);

		// 수정: 이름이 비면 저장하지 않는다, 새 이미지로 바꾼다
		err = admin.multipart("/sys/updatePrsnlPortlet.do", "portletImg", img2, "img2".getBytes(), "prsnlId", a, "portletNm", "", "portletUrl", "/potl/getMyTodo.do",
			"portletWidth", "350", "portletHeight", "250").body();
		// A failed update redisplays the stored name nm, not the empty value that was posted.
		assertTrue(err.contains("포틀릿명은(는) 필수 입력값입니다.") && err.contains("value=\"" + nm + "\""), err);
		err = admin.multipart("/sys/updatePrsnlPortlet.do", "portletImg", "메모.txt", "memo".getBytes(), "prsnlId", a, "portletNm", nm + "-a", "portletUrl", "/potl/getMyTodo.do",
			"portletWidth", "350", "portletHeight", "250").body();
		// A rejected non-image on update must leave the stored image path unchanged.
		assertTrue(err.contains("이미지는 .gif.jpg.jpeg.png 파일만 올릴 수 있습니다.") && pathA.equals(one("SELECT PORTLET_IMG_PATH FROM COMTNPRSNLPORTLET WHERE PRSNL_ID = ?", a)), err);
		assertTrue(admin.multipart("/sys/updatePrsnlPortlet.do", "portletImg", img2, "img2".getBytes(), "prsnlId", a, "portletNm", nm + "-a",
			"portletUrl", "/potl/getMyReports.do", "portletDc", "d", "portletWidth", "350", "portletHeight", "250").body().contains("id=\"portletList\""));
		detail = admin.get("/sys/inqirePrsnlPortlet.do?prsnlId=" + a).body();
		String pathA2 = one("SELECT PORTLET_IMG_PATH FROM COMTNPRSNLPORTLET WHERE PRSNL_ID = ?", a);
		// Reads the path again because a successful update replaces the image, so pathA2 differs
		// from pathA; the width 350 shows the other fields changed too.
		assertTrue(detail.contains("value=\"" + nm + "-a\"") && detail.contains("value=\"350\"") && detail.contains("<img src=\"" + pathA2 + "\" alt=\"" + img2 + "\">"), detail);
		assertEquals("img2", admin.get(pathA2).body());

		assertTrue(admin.post("/sys/deletePrsnlPortlet.do", "prsnlId", a).body().contains("id=\"portletList\""));
		// After a is deleted, only b and c still share the nm prefix, so the count is 2.
		assertEquals("2", one("SELECT COUNT(*) FROM COMTNPRSNLPORTLET WHERE PORTLET_NM LIKE CONCAT(?, '%')", nm));
		// The multi-delete takes the ids as one comma-joined value.
		list = admin.post("/sys/deletePrsnlPortletMulti.do", "checkedPrsnlIdForDel", b + "," + c).body();
		assertTrue(list.contains("정상적으로 삭제되었습니다."), list);
		assertEquals("0", one("SELECT COUNT(*) FROM COMTNPRSNLPORTLET WHERE PORTLET_NM LIKE CONCAT(?, '%')", nm));
	}

	@Test
	void myPortletsRegisterUnregisterViewUpdateMoveAndDelete() throws Exception {
		// A fresh ROLE_USER account starts with no personal portlets, so the expected orders below
		// hold only from this empty state.
		addUser("t12mine", "Pw1234!", "ROLE_USER");
		Browser b = browser().loggedIn("t12mine", "Pw1234!");
		String regist = b.get("/sys/insertPrsnlPortletCreate.do").body();
		assertTrue(regist.contains("value=\"" + P1 + "\" data-reg=\"N\">") && regist.contains("action=\"/sys/insertPrsnlPortletCreate.do\""), regist);

		// One save registers the comma-separated ids in the order given, so the list shows P1, P3,
		// P5.
		assertEquals(List.of(P1, P3, P5), myOrder(b.post("/sys/insertPrsnlPortletCreate.do", "cmd", "save", "insPrnslIds", P1 + "," + P3 + "," + P5, "delPrnslIds", "").body()));
		assertTrue(b.get("/sys/insertPrsnlPortletCreate.do").body().contains("value=\"" + P3 + "\" data-reg=\"Y\" checked>"));
		// Insert and delete lists are applied in one save: P1 goes and P7 is appended after the
		// existing P3 and P5.
		assertEquals(List.of(P3, P5, P7), myOrder(b.post("/sys/insertPrsnlPortletCreate.do", "cmd", "save", "insPrnslIds", P7, "delPrnslIds", P1).body()));

		String detail = b.get("/sys/inqirePrsnlPortletCreate.do?prsnlId=" + P7).body();
		// P7 is third in the list at this point, so its order field shows 3.
		assertTrue(detail.contains("포틀릿명 나의 할일") && detail.contains("name=\"portletSeq\" min=\"1\" required value=\"3\""), detail);
		assertTrue(detail.contains("action=\"/sys/updatePrsnlPortletCreate.do\"") && detail.contains("action=\"/sys/deletePrsnlPortletCreate.do\""), detail);
		// The detail form carries a hidden esntlId that the update needs, so it is captured from
		// the page and not built by the test.
		String esntlId = all(detail, "name=\"esntlId\" value=\"([^\"]+)\"").get(0);
		// 실수: 순서에 글자 → 메시지와 저장된 내용
		String err = b.post("/sys/updatePrsnlPortletCreate.do", "prsnlId", P7, "esntlId", esntlId, "portletSeq", "abc").body();
		assertTrue(err.contains("순서는 숫자로 입력하세요.") && err.contains("포틀릿명 나의 할일"), err);
		// Setting P7 to 1 moves it to the top, and the shown order numbers are rewritten as 1, 2,
		// 3 instead of keeping a duplicate 1.
		String page = b.post("/sys/updatePrsnlPortletCreate.do", "prsnlId", P7, "esntlId", esntlId, "portletSeq", "1").body();
		assertEquals(List.of(P7, P3, P5), myOrder(page));
		assertEquals(List.of("1", "2", "3"), all(page, "<td>(\\d+)</td>\\s*<td><a href=\"/sys/inqirePrsnlPortletCreate"));
		assertTrue(page.contains("action=\"/sys/updatePrsnlPortletCreateOrdr.do\"") && page.contains("action=\"/sys/deletePrsnlPortletCreate.do\""), page);

		// Moving P5 (third) up swaps it with the entry above: P7, P3, P5 becomes P7, P5, P3.
		assertEquals(List.of(P7, P5, P3), myOrder(b.post("/sys/updatePrsnlPortletCreateOrdr.do", "prsnlId", P5, "checkedPrsnlId", P5, "portletSeq", "3", "ordrCnd", "up").body()));
		page = b.post("/sys/updatePrsnlPortletCreateOrdr.do", "prsnlId", P7, "checkedPrsnlId", P7, "portletSeq", "1", "ordrCnd", "down").body();
		assertEquals(List.of(P5, P7, P3), myOrder(page));
		// A legal move must not show the limit message.
		assertFalse(page.contains("더 옮길 수 없는 위치입니다."));
		// P5 is now first, so moving it up is refused with a message and the order stays P5, P7,
		// P3.
		page = b.post("/sys/updatePrsnlPortletCreateOrdr.do", "prsnlId", P5, "checkedPrsnlId", P5, "portletSeq", "1", "ordrCnd", "up").body();
		assertTrue(page.contains("더 옮길 수 없는 위치입니다."), page);
		assertEquals(List.of(P5, P7, P3), myOrder(page));

		assertEquals(List.of(P5, P3), myOrder(b.post("/sys/deletePrsnlPortletCreate.do", "prsnlId", P7).body()));
		// The second layout lists only the registered portlets, in saved order, each embedded with
		// the width and height from the catalogue.
		String layout2 = b.get("/sys/selectPortletCreate2.do").body();
		assertEquals(List.of(P5, P3), all(layout2, "data-id=\"(PRSNL_\\d+)\""));
		assertTrue(layout2.contains("<iframe src=\"/potl/infPortlet.do?prsnlId=" + P3 + "\" title=\"공지사항\" width=\"600\" height=\"300\">"), layout2);
		// P7 was just removed, so the layout must offer an insPrnslIds link to add it back.
		assertTrue(layout2.contains("insPrnslIds=" + P7), layout2);
	}

	@Test
	void mainPageAddsReordersAndRemovesPortletsThatRenderTheirData() throws Exception {
		// The returned unique id is stored below as the incident registrant and approver, so the
		// portlets count those rows as this user's.
		String uniqId = addUser("t12main", "Pw1234!", "ROLE_USER");
		Browser b = browser().loggedIn("t12main", "Pw1234!");
		// A second session of the same user makes the fetch calls while b renders the pages.
		Browser f = browser().loggedIn("t12main", "Pw1234!");
		// Portlets are added in the order P3, P1, P5, and the main page keeps that order.
		for (String id : new String[] {P3, P1, P5}) assertEquals(200, f.fetch("/potl/insertUserPortlet.do", "insPrnslIds", id).statusCode());
		// Adding P3 a second time must not succeed.
		assertNotEquals(200, f.fetch("/potl/insertUserPortlet.do", "insPrnslIds", P3).statusCode());
		String main = b.get("/main/mainPage.do").body();
		assertEquals(List.of(P3, P1, P5), all(main, "data-id=\"(PRSNL_\\d+)\""));
		assertTrue(main.contains("<iframe src=\"/potl/taskPortlet.do?prsnlId=" + P1 + "\" title=\"업무게시판\" width=\"400\" height=\"300\">"), main);

		// The two comma lists are matched by position: P5 gets 1, P3 gets 2, P1 gets 3.
		assertEquals(200, f.fetch("/potl/updatePortletSeq.do", "portletSeqForInsert", "1,2,3", "prsnlIdForInsert", P5 + "," + P3 + "," + P1).statusCode());
		assertEquals(List.of(P5, P3, P1), all(b.get("/main/mainPage.do").body(), "data-id=\"(PRSNL_\\d+)\""));
		assertEquals(200, f.fetch("/potl/deleteUserPortlet.do", "prsnlIdForInsert", P3).statusCode());
		assertEquals(List.of(P5, P1), all(b.get("/main/mainPage.do").body(), "data-id=\"(PRSNL_\\d+)\""));

		// 이번 달 (KST) 나의 인시던트, 보고서, 결재할 일
		String day = ZonedDateTime.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:01";
		// A time of 00:00:01 on today's Seoul date keeps the rows inside the current month in that
		// zone whatever the server's time of day.
		sql("INSERT INTO TB_INCIDENT (VC_INCIDENT_NUM, VC_INCIDENT_TITLE, IN_REG_USER, VC_REG_USER, DT_REG_DATETIME) VALUES ('T12-INC', 't12 인시던트', ?, 't12', ?)", uniqId, day);
		// The report is registered by another user; it reaches this user only through the approval
		// row added next, which has status 1.
		sql("INSERT INTO TB_REPORT (IN_REPORT_TYPE, IN_REPORT_STATUS, VC_REPORT_ID, VC_REPORT_TITLE, IN_REG_USER, VC_REG_USER, DT_REG_DATETIME, VC_REQ_APPROVAL_USER, DT_REQ_APPROVAL_DATETIME)"
			+ " VALUES (1, 1, 'T12-CHK', 't12 점검', 'OTHER', '남', ?, '남', ?)", day, day);
		sql("INSERT INTO TB_REPORT_APPROVAL (IN_REPORT_SEQ, IDX, IN_USER_SEQ, IN_STATUS) SELECT IN_REPORT_SEQ, 0, ?, 1 FROM TB_REPORT WHERE VC_REPORT_ID = 'T12-CHK'", uniqId);
		String seq = one("SELECT IN_REPORT_SEQ FROM TB_REPORT WHERE VC_REPORT_ID = 'T12-CHK'");

		// Each row holds a portlet URL and two texts its page must contain: data from the seeded
		// rows or the rows inserted above, and the size or id markup.
		String[][] fragments = {
			{"/potl/taskPortlet.do?prsnlId=" + P1, "업무 인수인계 자료", "style=\"width:400px; height:300px\""},
			{"/potl/taskPortlet2.do?prsnlId=" + P1, "업무 인수인계 자료", "id=\"" + P1 + "\""},
			{"/potl/infPortlet.do?prsnlId=" + P3, "포털 오픈 안내", "style=\"width:600px; height:300px\""},
			{"/potl/infPortlet2.do?prsnlId=" + P3, "정기 점검 안내", "<h3>공지사항</h3>"},
			{"/potl/getMyIncidents.do?prsnlId=" + P5, "<td>t12 인시던트</td>", "<td>등록</td>"},
			{"/potl/getMyReports.do?prsnlId=" + P5, "<td>T12-CHK</td>", "inReportSeq=" + seq + "\">t12 점검</a>"},
			{"/potl/getMyTodo.do?prsnlId=" + P7, "<td>check</td>", "inReportSeq=" + seq + "\">t12 점검</a>"}};
		for (String[] frag : fragments) {
			String page = b.get(frag[0]).body();
			assertTrue(page.contains(frag[1]) && page.contains(frag[2]), frag[0] + "\n" + page);
		}
		// Another user's incident portlet must not list t12's incident, so the data is chosen by
		// the logged-in user.
		assertFalse(browser().loggedIn("admin", "Admin1234!").get("/potl/getMyIncidents.do?prsnlId=" + P5).body().contains("t12 인시던트"));
	}

	@Test
	void attachedFileListsAndDeleteOne() throws Exception {
		// The remainder keeps at most 11 digits, so with the 9-character prefix the id is at most
		// 20 characters.
		String id = "FILE_T12_" + System.nanoTime() % 100000000000L;
		sql("INSERT INTO COMTNFILE (ATCH_FILE_ID, CREAT_DT, USE_AT) VALUES (?, NOW(), 'Y')", id);
		sql("INSERT INTO COMTNFILEDETAIL (ATCH_FILE_ID, FILE_SN, FILE_STRE_COURS, STRE_FILE_NM, ORIGNL_FILE_NM, FILE_EXTSN, FILE_CN, FILE_SIZE) VALUES"
			+ " (?, 1, '/s/', 'S1', '계획서.pdf', 'pdf', '', 120), (?, 2, '/s/', 'S2', '결과.xlsx', 'xlsx', '', 340)", id, id);
		Browser b = browser().loggedIn("admin", "Admin1234!");

		String list = b.get("/cmm/selectFileInfs.do?param_atchFileId=" + id).body();
		// The plain list shows each file as its original name and byte size, and has no delete
		// control.
		assertEquals(List.of("계획서.pdf (120 byte)", "결과.xlsx (340 byte)"), all(list, "<li>([^\\n]+)"));
		assertFalse(list.contains("삭제"));
		// With strItmsYn=Y the same files are shown as table cells holding only the names.
		String itsm = b.get("/cmm/selectFileInfs.do?strItmsYn=Y&param_atchFileId=" + id).body();
		assertEquals(List.of("계획서.pdf", "결과.xlsx"), all(itsm, "<td>([^<]+\\.\\w+)</td>"));
		String upd = b.get("/cmm/selectFileInfsForUpdate.do?param_atchFileId=" + id).body();
		// The update view has a delete call per file; the one for file number 2 is checked.
		assertTrue(upd.contains("fnDeleteFileInf('" + id + "', '2')") && upd.contains("/cmm/deleteFileInfs.do"), upd);

		assertEquals(200, b.post("/cmm/deleteFileInfs.do", "atchFileId", id, "fileSn", "1").statusCode());
		// Deleting a file number that does not exist still answers 200.
		assertEquals(200, b.post("/cmm/deleteFileInfs.do", "atchFileId", id, "fileSn", "9").statusCode());
		// Only file 2 is left after file 1 is deleted.
		assertEquals(List.of("결과.xlsx (340 byte)"), all(b.get("/cmm/selectFileInfsForUpdate.do?param_atchFileId=" + id).body(), "<li>([^\\n]+)"));
		// An id with no rows shows the empty-list message and no error.
		assertTrue(b.get("/cmm/selectFileInfs.do?param_atchFileId=FILE_NONE").body().contains("첨부파일이 없습니다."));
	}
}
