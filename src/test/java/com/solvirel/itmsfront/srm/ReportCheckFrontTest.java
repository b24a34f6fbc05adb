/*
 * Drives the check-report screens as three users, a writer and two approvers. Each user has a
 * Browser for the rendered pages and a Script for the pages' JSON calls. setUp creates the users,
 * a service with approvers in order appr1 then appr2, a report form and two assets, and all tests
 * share them. Each test makes its own reports through add, with unique titles. It then checks the
 * pages, the rows read with rows, one and status, and the mails in MAIL found by subject.
 * Approvals must follow the service's approver order.
 */
package com.solvirel.itmsfront.srm;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.solvirel.support.TestServers.Browser;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** 점검 보고서 화면 (목록, 등록, 상세/인쇄, 수정/삭제, 승인 요청/승인/반려): 작성자와 결재자 두 사용자로 */
class ReportCheckFrontTest {

	/**
	 * The keys addUser returns for the three users. They are used as inTaskUser and approver ids
	 * and compared with inUserSeq in replies.
	 */
	static String writer, appr1, appr2;
	/** the rendered pages */
	static Browser w, a1, a2;
	/** the same users' page scripts (fetch) */
	static Script sw, sa1, sa2;
	/**
	 * Generated keys of the rows setUp inserts; every test uses them.
	 */
	static int svc, form, asset1, asset2;

	@BeforeAll
	static void setUp() throws Exception {
		writer = addUser("rcwriter", "Rc1234!", "ROLE_USER");
		appr1 = addUser("rcappr1", "Rc1234!", "ROLE_USER");
		appr2 = addUser("rcappr2", "Rc1234!", "ROLE_USER");
		// Logs in by login name; mails go to <login>@localhost, the form addr builds.
		w = browser().loggedIn("rcwriter", "Rc1234!");
		a1 = browser().loggedIn("rcappr1", "Rc1234!");
		a2 = browser().loggedIn("rcappr2", "Rc1234!");
		sw = new Script(w);
		sa1 = new Script(a1);
		sa2 = new Script(a2);
		svc = insert("INSERT INTO TB_SERVICE (VC_SERVICE_NAME) VALUES ('점검 화면 서비스')");
		// Approver order 1, then 2, decides whose turn it is to approve.
		sql("INSERT INTO TB_SERVICE_APPROVAL VALUES (?, 1, ?, '결재 하나'), (?, 2, ?, '결재 둘')", svc, appr1, svc, appr2);
		// The form body is stored as Base64 of UTF-8 HTML. The register test expects
		// getReportFormCheck to return it decoded.
		form = insert("INSERT INTO TB_REPORT_FORM (IN_REPORT_TYPE, VC_REPORT_FORM_NAME, TX_REPORT_FORM, IN_TASK_USER, VC_TASK_USER) VALUES (1, '점검 화면 양식', ?, ?, '작업자')",
			Base64.getEncoder().encodeToString("<h3>점검 항목</h3>".getBytes(StandardCharsets.UTF_8)), writer);
		asset1 = insert("INSERT INTO TB_ASSET (VC_ASSET_ID) VALUES (?)", "RCA" + System.nanoTime());
		asset2 = insert("INSERT INTO TB_ASSET (VC_ASSET_ID) VALUES (?)", "RCB" + System.nanoTime());
	}

	// ----- helpers -----

	/** the calls of a page's scripts (fetch) in that user's session: the JSON reply */
	static final class Script {
		final Browser b;

		Script(Browser b) {
			this.b = b;
		}

		/** a form POST (URLSearchParams) */
		Map<String, Object> post(String path, String... kv) throws Exception {
			return reply(b.fetch(path, kv));
		}

		Map<String, Object> postJson(String path, Object body) throws Exception {
			return reply(b.postJson(path, body));
		}

		/** the form's FormData: name, value pairs (a name may repeat) and the file file_1 */
		Map<String, Object> multipart(String path, String fileName, String content, List<String> kv) throws Exception {
			// content is turned into bytes with no null check, so callers must pass a file. kv is
			// a list because names such as assetCommnets repeat.
			return reply(b.multipart(path, "file_1", fileName, content.getBytes(StandardCharsets.UTF_8), kv.toArray(new String[0])));
		}
	}

	static List<String> rows(String q, Object... p) throws Exception {
		// Opens its own connection, binds parameters from index 1 in order, and returns the first
		// column of every row as text in result order. The try block closes the statement and the
		// connection.
		try (Connection c = db(); PreparedStatement ps = c.prepareStatement(q)) {
			for (int i = 0; i < p.length; i++) ps.setObject(i + 1, p[i]);
			ResultSet rs = ps.executeQuery();
			List<String> out = new ArrayList<>();
			while (rs.next()) out.add(rs.getString(1));
			return out;
		}
	}

	static String title(String p) {
		// The nanoTime suffix makes report titles unique. Lookups by title then find one report,
		// and mail subjects belong to one report.
		return p + " " + System.nanoTime();
	}

	/** the recipients of the mails with this subject */
	static Set<String> mailed(String subject) throws Exception {
		Set<String> to = new TreeSet<>();
		// Scans every mail received so far, not only this test's, so unique titles are what keep
		// subjects apart. Only the first TO address of each mail is taken. The TreeSet drops
		// repeats and sorts, so the comparison with addr ignores order.
		for (MimeMessage m : MAIL.getReceivedMessages()) {
			if (subject.equals(m.getSubject())) to.add(m.getRecipients(Message.RecipientType.TO)[0].toString());
		}
		return to;
	}

	static Set<String> addr(String... ids) {
		Set<String> s = new TreeSet<>();
		for (String id : ids) s.add(id + "@localhost");
		return s;
	}

	static Map<String, Object> reply(HttpResponse<String> res) throws Exception {
		// Asserts status 200 first, with the body as the message, so an error page fails here and
		// not inside json.
		assertEquals(200, res.statusCode(), res.body());
		return json(res.body());
	}

	/** the new-report form's save, as its script sends it; returns the new report's number */
	static int add(String title, String incident, String reqYn, String... assetsAndComments) throws Exception {
		// The fields the save sends. Approvers are comma-joined in service order, and
		// reqApprovalYn "Y" asks for approval at save time.
		List<String> kv = new ArrayList<>(List.of("inIncidentSeq", incident, "inServiceCode", String.valueOf(svc), "vcReportTitle", title,
			"vcTask", "정기점검", "inTaskUser", writer, "vcTaskUser", "작업자", "dtStartDatetime", "2026-12-01 09:00", "inDowntime", "0",
			"txReportBody", "<p>점검 결과</p>", "approvalsId", appr1 + "," + appr2, "approvalsName", "결재 하나,결재 둘",
			"reqApprovalYn", reqYn, "reqTxComment", "검토 바랍니다"));
		StringBuilder seqs = new StringBuilder();
		// assetsAndComments alternates asset seq and comment. Seqs are comma-joined into one
		// assetSeqs value, while each comment goes out as its own assetCommnets field, since
		// comments may contain commas. For example, ("5", "a, b", "6", "c") sends assetSeqs "5,6"
		// and the comments "a, b" and "c". An odd count throws an index error.
		for (int i = 0; i < assetsAndComments.length; i += 2) {
			seqs.append(i == 0 ? "" : ",").append(assetsAndComments[i]);
			kv.addAll(List.of("assetCommnets", assetsAndComments[i + 1]));
		}
		kv.addAll(List.of("assetSeqs", seqs.toString()));
		Map<String, Object> r = sw.multipart("/srm/addReportCheck.do", "check.txt", "점검", kv);
		assertEquals("0", r.get("resultCd"), r.toString());
		// The new report's number is found through its unique title.
		return Integer.parseInt(one("SELECT IN_REPORT_SEQ FROM TB_REPORT WHERE VC_REPORT_TITLE = ?", title));
	}

	static String status(int seq) throws Exception {
		// Gives null once the report row is gone.
		return one("SELECT IN_REPORT_STATUS FROM TB_REPORT WHERE IN_REPORT_SEQ = ?", seq);
	}

	static Map<String, Object> act(Script b, String path, int seq, String comment) throws Exception {
		// Request, approve, reject and delete all post the same two fields.
		return b.post(path, "inReportSeq", String.valueOf(seq), "reqAppRejTxComment", comment);
	}

	// ----- 1. 목록 -----

	@Test
	void listSearchesByStatusIdIncidentWriterAndTitleAndPages() throws Exception {
		String t = title("목록");
		String num = "RC-" + System.nanoTime();
		// An incident with a unique number, linked only to report #0.
		int inc = insert("INSERT INTO TB_INCIDENT (VC_INCIDENT_NUM, IN_SERVICE_CODE, VC_INCIDENT_TITLE, IN_REG_USER) VALUES (?, ?, '연계', ?)", num, svc, writer);
		List<Integer> seqs = new ArrayList<>();
		for (int i = 0; i < 11; i++) {
			// Eleven reports share the title prefix, all written by the writer. Only #0 has status
			// 3, the incident and a distinct writer name, so each filter below narrows the list to
			// #0 alone.
			seqs.add(insert("INSERT INTO TB_REPORT (IN_REPORT_TYPE, IN_REPORT_STATUS, VC_REPORT_ID, IN_INCIDENT_SEQ, IN_REG_USER, VC_REG_USER, VC_REPORT_TITLE) VALUES (1, ?, ?, ?, ?, ?, ?)",
				i == 0 ? 3 : 0, "RCL" + System.nanoTime() % 100000000000L, i == 0 ? inc : null, writer, i == 0 ? "목록작성자" : "다른이", t + " #" + i));
		}
		String reportId = one("SELECT VC_REPORT_ID FROM TB_REPORT WHERE IN_REPORT_SEQ = ?", seqs.get(0));
		String link = "getReportWithBodyCheck.do?inReportSeq=";

		String page1 = w.get("/srm/searchReportCheck.do?reportTitle=" + enc(t)).body();
		// Eleven matches spread over two pages. The highest number (#10) is on page 1 and #0 is
		// alone on page 2, so higher report numbers come first.
		assertTrue(page1.contains("(11건)") && page1.contains(link + seqs.get(10) + "\"") && !page1.contains(link + seqs.get(0) + "\""), page1);
		// Compared case-insensitively because the page and URLEncoder may write the hex of the
		// encoded title in different letter case.
		assertTrue(page1.toLowerCase().contains(("pageIndex=2&status=&reportId=&incidentNum=&regUser=&reportTitle=" + enc(t)).toLowerCase()), page1);
		String page2 = w.get("/srm/searchReportCheck.do?pageIndex=2&reportTitle=" + enc(t)).body();
		assertTrue(page2.contains(link + seqs.get(0) + "\"") && !page2.contains(link + seqs.get(1) + "\""), page2);

		// Status, report id, incident number and writer name each narrow the list to #0, and the
		// row shows the incident number.
		for (String q : new String[] {"status=3", "reportId=" + reportId, "incidentNum=" + num, "regUser=" + enc("목록작성자")}) {
			String page = w.get("/srm/searchReportCheck.do?reportTitle=" + enc(t) + "&" + q).body();
			assertTrue(page.contains("(1건)") && page.contains(link + seqs.get(0) + "\"") && page.contains(num), q + page);
		}
		assertTrue(w.get("/srm/searchReportCheck.do?status=3&reportTitle=" + enc(t)).body().contains("<option value=\"3\" selected>"));
		// 다른 사람의 보고서는 보이지 않는다; 없는 제목은 빈 목록
		assertTrue(a2.get("/srm/searchReportCheck.do?reportTitle=" + enc(t)).body().contains("검색된 보고서가 없습니다."));
	}

	static String enc(String s) {
		return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	// ----- 2. 등록 -----

	@Test
	void newReportLoadsApproversAndFormAndSavesAssetsApproversFileAndMails() throws Exception {
		String num = "RCN-" + System.nanoTime();
		int inc = insert("INSERT INTO TB_INCIDENT (VC_INCIDENT_NUM, IN_SERVICE_CODE, VC_INCIDENT_TITLE, IN_REG_USER) VALUES (?, ?, '장애 연계', ?)", num, svc, writer);
		// Opening the form with an incident preloads its seq and its number with title. Without
		// one, the hidden field is empty, as checked next.
		String page = w.get("/srm/insertViewReportCheck.do?inIncidentSeq=" + inc).body();
		assertTrue(page.contains("name=\"inIncidentSeq\" value=\"" + inc + "\"") && page.contains(num + " 장애 연계"), page);
		assertTrue(page.contains("<option value=\"" + svc + "\" selected>점검 화면 서비스</option>") && page.contains("<option value=\"" + form + "\">점검 화면 양식</option>"), page);
		assertTrue(page.contains("name=\"vcReportTitle\" required") && page.contains("name=\"file_1\"") && page.contains("action=\"/srm/addReportCheck.do\""), page);
		assertTrue(w.get("/srm/insertViewReportCheck.do").body().contains("name=\"inIncidentSeq\" value=\"\""));

		Map<String, Object> approvers = sw.postJson("/srm/getSvcApprovalListCheck.do", map("inServiceCode", String.valueOf(svc)));
		// Approvers come back in service order.
		assertEquals(List.of(appr1, appr2), ((List<?>) approvers.get("resultApprovals")).stream().map(m -> ((Map<?, ?>) m).get("inUserSeq")).toList());
		Map<String, Object> f = sw.postJson("/srm/getReportFormCheck.do", map("inReportForm", String.valueOf(form)));
		// The reply must hold exactly these three keys, with the form body already decoded.
		assertEquals(map("strTxDefaultFormDec", "<h3>점검 항목</h3>", "strInTaskUser", writer, "strVcTaskUser", "작업자"), f);

		String t = title("등록");
		// Saved with approval requested, two assets, and a first comment that contains a comma.
		int seq = add(t, String.valueOf(inc), "Y", String.valueOf(asset1), "정상, 이상 없음", String.valueOf(asset2), "디스크 교체");
		// Comments come back in asset order, and the comma inside the first one did not split it.
		assertEquals(List.of("정상, 이상 없음", "디스크 교체"), rows("SELECT TX_COMMENT FROM TB_REPORT_ASSET WHERE IN_REPORT_SEQ = ? ORDER BY IN_ASSET_SEQ", seq));
		// Requesting approval sets the first approver to 1 and leaves the second at 0, so the turn
		// starts with appr1.
		assertEquals(List.of(appr1 + " 1", appr2 + " 0"), rows("SELECT CONCAT(IN_USER_SEQ, ' ', IN_STATUS) FROM TB_REPORT_APPROVAL WHERE IN_REPORT_SEQ = ? ORDER BY IDX", seq));
		assertEquals("1", status(seq));
		assertEquals(List.of("check.txt"), rows("SELECT D.ORIGNL_FILE_NM FROM TB_REPORT R JOIN COMTNFILEDETAIL D ON D.ATCH_FILE_ID = R.ATCH_FILE_ID WHERE R.IN_REPORT_SEQ = ?", seq));
		assertEquals(String.valueOf(inc), one("SELECT IN_INCIDENT_SEQ FROM TB_REPORT WHERE IN_REPORT_SEQ = ?", seq));
		// The receipt mail goes to the writer and both approvers. The request mail goes only to
		// the approver whose turn it is.
		assertEquals(addr("rcwriter", "rcappr1", "rcappr2"), mailed("[보고서 접수] " + t));
		assertEquals(addr("rcappr1"), mailed("[보고서 승인요청] " + t));

		// 승인 요청 없이 저장하면 '접수' 메일만
		String t2 = title("등록2");
		// Empty reqYn and an empty incident give a report with status 0.
		assertEquals("0", status(add(t2, "", "", String.valueOf(asset1), "")));
		assertEquals(addr("rcwriter", "rcappr1", "rcappr2"), mailed("[보고서 접수] " + t2));
		assertEquals(Set.of(), mailed("[보고서 승인요청] " + t2));
	}

	// ----- 3. 상세, 인쇄 -----

	@Test
	void viewAndPrintShowTheReportAndTheButtonsEachViewerMayUse() throws Exception {
		String t = title("상세");
		int seq = add(t, "", "", String.valueOf(asset1), "팬 소음");
		// A group shared with the report through TB_REPORT_SHARING. Its id is unique per report.
		sql("INSERT INTO COMTNAUTHORGROUPINFO (GROUP_ID, GROUP_NM, GROUP_CREAT_DE) VALUES (?, '점검 공유 그룹', '20261201')", "RCG" + seq);
		sql("INSERT INTO TB_REPORT_SHARING VALUES (?, ?)", seq, "RCG" + seq);
		String mine = w.get("/srm/getReportWithBodyCheck.do?inReportSeq=" + seq).body();
		// Before any request, the writer sees the raw body HTML, the status label, and the edit,
		// delete and request buttons, but no approve button.
		assertTrue(mine.contains("<div id=\"reportBody\"><p>점검 결과</p></div>") && mine.contains("<td>" + t + "</td>") && mine.contains("<td>작성</td>"), mine);
		assertTrue(mine.contains("점검 공유 그룹") && mine.contains("<td>팬 소음</td>") && mine.contains("<td>결재 하나</td><td>대기</td>"), mine);
		assertTrue(mine.contains("updateViewReportCheck.do?inReportSeq=" + seq) && mine.contains("id=\"btnDelete\"") && mine.contains("id=\"btnRequest\""), mine);
		assertFalse(mine.contains("id=\"btnApprove\""), mine);
		// 요청 전의 결재자: 목록과 인쇄만
		String before = a1.get("/srm/getReportWithBodyCheck.do?inReportSeq=" + seq).body();
		assertTrue(before.contains("getReportWithBodyCheckPrint.do?inReportSeq=" + seq) && !before.contains("<button"), before);

		// Once the writer requests approval it is appr1's turn: approve and reject appear for
		// appr1, edit is gone, and the writer loses the request button.
		assertEquals("0", act(sw, "/srm/procApprovalReportCheck.do", seq, "요청").get("resultCd"));
		String turn = a1.get("/srm/getReportWithBodyCheck.do?inReportSeq=" + seq).body();
		assertTrue(turn.contains("id=\"btnApprove\"") && turn.contains("id=\"btnReject\"") && !turn.contains("updateViewReportCheck.do"), turn);
		assertFalse(w.get("/srm/getReportWithBodyCheck.do?inReportSeq=" + seq).body().contains("id=\"btnRequest\""));

		String print = a1.get("/srm/getReportWithBodyCheckPrint.do?inReportSeq=" + seq).body();
		// The print page shows the body and approval state, calls window.print(), and has neither
		// the header menu nor action buttons.
		assertTrue(print.contains("<p>점검 결과</p>") && print.contains("<td>결재 하나</td><td>결재중</td>") && print.contains("window.print()"), print);
		assertFalse(print.contains("id=\"headmenu\"") || print.contains("btnApprove"), print);
	}

	// ----- 4. 수정, 삭제 -----

	@Test
	void updateRewritesTheReportAndAppendsAFileAndDeleteRemovesIt() throws Exception {
		String t = title("수정");
		int seq = add(t, "", "", String.valueOf(asset1), "처음", String.valueOf(asset2), "둘");
		String atch = one("SELECT ATCH_FILE_ID FROM TB_REPORT WHERE IN_REPORT_SEQ = ?", seq);
		String page = w.get("/srm/updateViewReportCheck.do?inReportSeq=" + seq).body();
		// The edit form is prefilled with the title, the attachment group, the action and, below,
		// the escaped body, asset comments and approvers.
		assertTrue(page.contains("name=\"vcReportTitle\" required maxlength=\"500\" value=\"" + t + "\"") && page.contains("name=\"atchFileId\" value=\"" + atch + "\"")
			&& page.contains("action=\"/srm/updateReportCheck.do\""), page);
		assertTrue(page.contains("&lt;p&gt;점검 결과&lt;/p&gt;</textarea>") && page.contains("value=\"처음\"") && page.contains("class=\"approvalId\" required value=\"" + appr2 + "\""), page);

		String t2 = t + " 고침";
		// Sends one asset and one approver, so both lists are replaced and not merged. The new
		// file joins the existing attachment group.
		Map<String, Object> r = sw.multipart("/srm/updateReportCheck.do", "more.txt", "추가", List.of(
			"inReportSeq", String.valueOf(seq), "inReportStatus", "0", "inIncidentSeq", "", "atchFileId", atch, "inServiceCode", String.valueOf(svc),
			"vcReportTitle", t2, "inTaskUser", writer, "vcTaskUser", "작업자", "inDowntime", "1", "dtDownstartDatetime", "2026-12-02 01:00",
			"txReportBody", "<p>고친 결과</p>", "assetSeqs", String.valueOf(asset2), "assetCommnets", "교체, 확인", "approvalsId", appr2, "approvalsName", "결재 둘"));
		assertEquals("0", r.get("resultCd"));
		assertEquals(List.of("교체, 확인"), rows("SELECT TX_COMMENT FROM TB_REPORT_ASSET WHERE IN_REPORT_SEQ = ?", seq));
		assertEquals(List.of(appr2), rows("SELECT IN_USER_SEQ FROM TB_REPORT_APPROVAL WHERE IN_REPORT_SEQ = ?", seq));
		// FILE_SN 0 keeps the file from the save and 1 is the file added here.
		assertEquals(List.of("0 check.txt", "1 more.txt"), rows("SELECT CONCAT(FILE_SN, ' ', ORIGNL_FILE_NM) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ? ORDER BY FILE_SN", atch));
		String view = w.get("/srm/getReportWithBodyCheck.do?inReportSeq=" + seq).body();
		// The view shows the new title and body, the downtime flag and the downtime start.
		assertTrue(view.contains("<td>" + t2 + "</td>") && view.contains("<p>고친 결과</p>") && view.contains("있음") && view.contains("2026-12-02 01:00"), view);
		// The edit mail goes only to the writer and the approver still listed.
		assertEquals(addr("rcwriter", "rcappr2"), mailed("[보고서 수정] " + t2));

		// Delete removes the report row and its asset rows, and the title search then finds
		// nothing.
		assertEquals("0", act(sw, "/srm/deleteReportCheck.do", seq, "").get("resultCd"));
		assertNull(status(seq));
		assertEquals("0", one("SELECT COUNT(*) FROM TB_REPORT_ASSET WHERE IN_REPORT_SEQ = ?", seq));
		assertTrue(w.get("/srm/searchReportCheck.do?reportTitle=" + enc(t2)).body().contains("(0건)"));
	}

	// ----- 5. 승인 요청, 승인, 반려 -----

	@Test
	void requestApproveInTurnRejectAndCompleteEachWithItsMail() throws Exception {
		String t = title("결재");
		// Saved without a request, so the report starts at status 0.
		int seq = add(t, "", "", String.valueOf(asset1), "");
		assertEquals("0", act(sw, "/srm/procApprovalReportCheck.do", seq, "봐 주세요").get("resultCd"));
		assertEquals("1", status(seq));
		assertEquals(addr("rcappr1"), mailed("[보고서 승인요청] " + t));

		// 차례가 아닌 결재자의 승인은 거절되고 메일도 없다
		assertEquals("-1", act(sa2, "/srm/approvalReportCheck.do", seq, "먼저").get("resultCd"));
		// The out-of-turn attempt changes no approver status, and the request mail set stays at
		// appr1 alone.
		assertEquals(List.of("1", "0"), rows("SELECT IN_STATUS FROM TB_REPORT_APPROVAL WHERE IN_REPORT_SEQ = ? ORDER BY IDX", seq));
		assertEquals(addr("rcappr1"), mailed("[보고서 승인요청] " + t));

		// After appr1 approves, the report stays at status 1 and the turn moves to appr2, who now
		// also gets the request mail.
		assertEquals("0", act(sa1, "/srm/approvalReportCheck.do", seq, "확인").get("resultCd"));
		assertEquals("1", status(seq));
		assertEquals(addr("rcappr1", "rcappr2"), mailed("[보고서 승인요청] " + t));
		// A reject by appr2 sets status 2, mails the writer, and shows the reject comment on the
		// writer's view.
		assertEquals("0", act(sa2, "/srm/rejectReportCheck.do", seq, "보완 필요").get("resultCd"));
		assertEquals("2", status(seq));
		assertEquals(addr("rcwriter"), mailed("[보고서 반려] " + t));
		assertTrue(w.get("/srm/getReportWithBodyCheck.do?inReportSeq=" + seq).body().contains("<td>보완 필요</td>"));

		// 반려된 보고서를 다시 요청, 두 결재자의 승인으로 승인완료
		assertEquals("0", act(sw, "/srm/procApprovalReportCheck.do", seq, "보완함").get("resultCd"));
		assertEquals("0", act(sa1, "/srm/approvalReportCheck.do", seq, "").get("resultCd"));
		assertEquals(Set.of(), mailed("[보고서 승인완료] " + t));
		assertEquals("0", act(sa2, "/srm/approvalReportCheck.do", seq, "").get("resultCd"));
		assertEquals("3", status(seq));
		assertEquals(addr("rcwriter"), mailed("[보고서 승인완료] " + t));
		// A report that is fully approved can't be requested again.
		assertEquals("-1", act(sw, "/srm/procApprovalReportCheck.do", seq, "").get("resultCd"));
		assertTrue(w.get("/srm/searchReportCheck.do?status=3&reportTitle=" + enc(t)).body().contains("(1건)"));
	}
}
