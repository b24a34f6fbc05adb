/*
 * Exercises the service desk endpoints as several users with different roles on the same incidents
 * and reports, checking both the API responses and the tables. The BeforeAll method creates four
 * users with their tokens, a service with a two-step approval line (ap1, then ap2), one report
 * form per report type, and two assets; every test reads these statics. The helpers addIncident
 * and addReport post through the registrant's token and assert success, and decide posts an
 * approval or a rejection for a given user. Across the tests, an incident's status is 1 while
 * approval is pending, 2 after rejection and 3 after the last approval. Approval rows show 1 for
 * the current turn, 0 for waiting and 3 once rejected. Mail tests look for messages collected by
 * MAIL.
 */
package com.solvirel.itmsapi.srm;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** 서비스데스크 (인시던트, 점검/장애/이슈 보고서, 홈 목록) 와 인시던트/보고서 메일 */
class SrmApiTest {

	/**
	 * Users' ESNTL IDs and their login tokens; other is the outsider whose visibility depends on
	 * sharing with group GRP_SRM_T.
	 */
	static String reg, ap1, ap2, other, tReg, tAp1, tAp2, tOther, tAdmin;
	/**
	 * Generated keys of the shared service and the two assets, set once by users().
	 */
	static int svc, asset1, asset2;
	/** 보고서 종류별 양식 (IN_REPORT_TYPE 1 점검, 2 장애, 3 이슈) */
	static final Map<String, Integer> forms = new HashMap<>();
	/** 인시던트, 보고서 번호의 날짜 (KST 달력 연도) */
	static final String PREFIX = LocalDate.now(ZoneOffset.ofHours(9)).format(DateTimeFormatter.ofPattern("yy-MMdd-"));

	/**
	 * Must run before any test, because the helpers and assertions read the user, service, form
	 * and asset IDs it stores.
	 */
	@BeforeAll
	static void users() throws Exception {
		reg = addUser("srmreg", "Srm1234!", "ROLE_USER");
		ap1 = addUser("srmap1", "Srm1234!", "ROLE_USER");
		ap2 = addUser("srmap2", "Srm1234!", "ROLE_USER");
		other = addUser("srmother", "Srm1234!", "ROLE_USER");
		// Moves other into GRP_SRM_T so sharing rows for that group can grant or revoke its view.
		sql("UPDATE COMTNEMPLYRINFO SET GROUP_ID = 'GRP_SRM_T' WHERE ESNTL_ID = ?", other);
		tReg = login("srmreg", "Srm1234!");
		tAp1 = login("srmap1", "Srm1234!");
		tAp2 = login("srmap2", "Srm1234!");
		tOther = login("srmother", "Srm1234!");
		tAdmin = login("admin", "Admin1234!");
		// The default form is stored Base64-encoded; getIncidentForm is later expected to return
		// the same encoded text.
		svc = insert("INSERT INTO TB_SERVICE (VC_SERVICE_NAME, TX_DEFAULT_FORM) VALUES ('srm 테스트 서비스', ?)", b64("<p>양식</p>"));
		// The approval order is 0 for ap1 and 1 for ap2, the order later asserted as [ap1, ap2].
		sql("INSERT INTO TB_SERVICE_APPROVAL VALUES (?, 0, ?, '결재1'), (?, 1, ?, '결재2')", svc, ap1, svc, ap2);
		// forms.size()+1 gives types 1, 2 and 3 to Check, Error and Issue in List.of order, so
		// Error maps to report type 2, as used by the mail test.
		for (String k : List.of("Check", "Error", "Issue"))
			forms.put(k, insert("INSERT INTO TB_REPORT_FORM (IN_REPORT_TYPE, VC_REPORT_FORM_NAME, TX_REPORT_FORM, IN_TASK_USER, VC_TASK_USER) VALUES (?, ?, ?, ?, '등록자')", forms.size() + 1, k + " 양식", b64("<h3>항목</h3>"), reg));
		asset1 = insert("INSERT INTO TB_ASSET (VC_ASSET_ID) VALUES (?)", "SRMA" + System.nanoTime());
		asset2 = insert("INSERT INTO TB_ASSET (VC_ASSET_ID) VALUES (?)", "SRMB" + System.nanoTime());
	}

	// ----- helpers -----

	static String b64(String s) {
		// Encodes the UTF-8 bytes, so Korean HTML bodies round-trip and can be compared with b64
		// of the same text.
		return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

	static String uid(String p) {
		// Prefix plus nanoTime modulo 10^16, zero-padded to 16 digits; uid("T-") gives "T-"
		// followed by 16 digits.
		return String.format("%s%016d", p, System.nanoTime() % 10000000000000000L);
	}

	/**
	 * Returns column 1 of the first row, or null when there are no rows. COUNT(*) comes back as a
	 * Long, hence the 1L and 0L comparisons.
	 */
	static Object one(String q, Object... p) throws Exception {
		try (Connection c = db(); PreparedStatement ps = c.prepareStatement(q)) {
			for (int i = 0; i < p.length; i++) ps.setObject(i + 1, p[i]);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Object o) {
		return (List<Map<String, Object>>) o;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> m(Object o) {
		return (Map<String, Object>) o;
	}

	/**
	 * Takes a raw response value, casts it to rows, and projects one key in order.
	 */
	static List<Object> col(Object rows, String key) {
		return list(rows).stream().map(r -> r.get(key)).collect(Collectors.toList());
	}

	static List<Map<String, Object>> approvers(String... users) {
		// idx is each user's position in the argument list, so approvers(ap1, ap2) gives idx 0 and
		// 1.
		return Arrays.stream(users).map(u -> map("idx", Arrays.asList(users).indexOf(u), "inUserSeq", u, "vcUserName", ""))
			.collect(Collectors.toList());
	}

	static List<Map<String, Object>> files(String atchFileId) {
		// One attachment row with fileSn "0", whose stored name is derived from atchFileId so it
		// is unique per test.
		return List.of(map("atchFileId", atchFileId, "fileSn", "0", "fileStreCours", "/tmp/", "streFileNm", "S" + atchFileId,
			"orignlFileNm", "a.txt", "fileExtsn", "txt", "fileCn", "", "fileMg", "10"));
	}

	/**
	 * Creates an incident as reg, with ap1 in charge. With reqYn "Y" it is submitted for approval
	 * at once, while "N" only saves it. A null atchFileId sends an empty ID and no files.
	 */
	static int addIncident(String title, String reqYn, String atchFileId, String... approvers) throws Exception {
		Map<String, Object> r = api("/srm/addIncident.do", tReg, map(
			"incidentVo", map("inServiceCode", String.valueOf(svc), "inChargeUser", ap1, "vcIncidentTitle", title,
				"txIncidentBody", b64("<p>본문</p>"), "inRegUser", reg, "atchFileId", atchFileId == null ? "" : atchFileId),
			"approvalsList", approvers(approvers), "fileList", atchFileId == null ? List.of() : files(atchFileId),
			"reqApprovalMap", map("reqApprovalYn", reqYn, "txComment", "요청", "inUserSeq", reg)));
		assertEquals("0", r.get("resultCd"));
		return (Integer) r.get("inIncidentSeq");
	}

	/**
	 * Posts the approver's ID explicitly in inUserSeq, with a fixed comment.
	 */
	static Map<String, Object> decide(String path, String token, String user, String seqKey, Object seq) throws Exception {
		return api(path, token, map(seqKey, seq, "inUserSeq", user, "txComment", "의견"));
	}

	/**
	 * Creates a report of the given kind linked to incidentSeq, always with asset1 and the
	 * approval line ap1 then ap2. inReportSeq comes back as a string and is parsed.
	 */
	static int addReport(String kind, String title, int incidentSeq, String reqYn, String atchFileId) throws Exception {
		Map<String, Object> r = api("/srm/addReport" + kind + ".do", tReg, map(
			"reportVo", map("inIncidentSeq", String.valueOf(incidentSeq), "inServiceCode", String.valueOf(svc), "vcReportTitle", title,
				"txReportBody", b64("<p>보고</p>"), "vcTask", "정기점검", "inTaskUser", reg, "inDowntime", "0", "inPercallPrice", "",
				"dtStartDatetime", "2026-12-01 09:00", "inRegUser", reg, "atchFileId", atchFileId == null ? "" : atchFileId),
			"assetList", List.of(map("inAssetSeq", String.valueOf(asset1), "txComment", "정상")),
			"approvalsList", approvers(ap1, ap2), "fileList", atchFileId == null ? List.of() : files(atchFileId),
			"reqApprovalMap", map("reqApprovalYn", reqYn, "txComment", "검토 바랍니다", "inUserSeq", reg)));
		assertEquals("0", r.get("resultCd"));
		return Integer.parseInt((String) r.get("inReportSeq"));
	}

	// ----- 1. 인시던트 -----

	@Test
	void incidentIsAddedViewedApprovedInTurnAndCompleted() throws Exception {
		// Covers the full approval path of an incident, its view from each role, search and
		// sharing, the registration form, and deletion with cleanup of linked rows.
		String title = uid("메일 장애 "), fileId = uid("SRMF");
		int seq = addIncident(title, "Y", fileId, ap1, ap2);
		assertEquals(1L, one("SELECT COUNT(*) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ?", fileId));
		// Sharing with GRP_SRM_T makes the incident visible to other until the row is removed
		// further down.
		sql("INSERT INTO TB_INCIDENT_SHARING VALUES (?, 'GRP_SRM_T')", seq);
		sql("INSERT INTO TB_INCIDENT_TRANSFER (IN_INCIDENT_SEQ, VC_FROM_USER, VC_TO_USER, TX_COMMENT, DT_TRANSFER_DATETIME) VALUES (?, '결재1', '결재2', '이관', NOW())", seq);
		sql("INSERT INTO COMTNCOMMENT (NTT_ID, BBS_ID, ANSWER_NO, WRTER_ID, WRTER_NM, ANSWER, USE_AT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES (?, 'INCIDENT', 1, ?, '결재1', '확인중', 'Y', NOW(), ?)", seq, ap1, ap1);
		// The linked report's seq is kept to show that deleting the incident unlinks it rather
		// than deleting it.
		int report = insert("INSERT INTO TB_REPORT (IN_REPORT_TYPE, VC_REPORT_ID, IN_INCIDENT_SEQ, VC_REPORT_TITLE) VALUES (2, 'R-1', ?, '장애 보고')", seq);

		// ap1 is the charge user, so privType is "incharge", and approvalReq is 1 because it is
		// ap1's turn; for ap2 it is 0.
		Map<String, Object> v = api("/srm/getIncidentBySeq.do", tAp1, map("inIncidentSeq", seq));
		Map<String, Object> inc = m(v.get("resultIncident"));
		assertTrue(((String) inc.get("vcIncidentNum")).startsWith(PREFIX), (String) inc.get("vcIncidentNum"));
		assertEquals(1, inc.get("inIncidentStatus"));
		assertEquals(fileId, inc.get("atchFileId"));
		assertEquals("incharge", v.get("privType"));
		assertEquals(1, v.get("approvalReq"));
		assertEquals("GRP_SRM_T", v.get("sharingTxt"));
		assertEquals(List.of(1, 0), col(v.get("resultApprovals"), "inStatus"));
		assertEquals(List.of("R-1"), col(v.get("resultReports"), "vcReportId"));
		assertEquals(List.of("이관"), col(v.get("resultTransgers"), "txComment"));
		assertEquals(List.of("확인중"), col(v.get("resultCnList"), "commentCn"));
		assertEquals(0, api("/srm/getIncidentBySeq.do", tAp2, map("inIncidentSeq", seq)).get("approvalReq"));

		// 다음 결재자가 아닌 사람의 승인, 승인 전 완료는 거절
		assertEquals("-1", decide("/srm/approvalIncident.do", tAp2, ap2, "inIncidentSeq", seq).get("resultCd"));
		// Completion is refused while approval is still pending, then accepted once ap2's final
		// approval sets the status to 3.
		Map<String, Object> done = map("inIncidentSeq", seq, "inCompleted", 1, "txCompletedComment", "처리함", "inDifficulty", 2, "inSatisfaction", 5);
		assertEquals("-1", api("/srm/completedIncident.do", tReg, map("completed", done)).get("resultCd"));
		// After ap1's step the status stays 1, since ap2 still has to approve.
		assertEquals(1, decide("/srm/approvalIncident.do", tAp1, ap1, "inIncidentSeq", seq).get("resultIncidentStatus"));
		assertEquals(3, decide("/srm/approvalIncident.do", tAp2, ap2, "inIncidentSeq", seq).get("resultIncidentStatus"));
		assertEquals("0", api("/srm/completedIncident.do", tReg, map("completed", done)).get("resultCd"));
		v = api("/srm/getIncidentBySeq.do", tReg, map("inIncidentSeq", seq));
		assertEquals(1, m(v.get("resultIncident")).get("inCompleted"));
		// The registrant sees "mine" and the admin sees "super" on the same incident.
		assertEquals("mine", v.get("privType"));
		assertEquals("super", api("/srm/getIncidentBySeq.do", tAdmin, map("inIncidentSeq", seq)).get("privType"));

		// 목록: 검색, 페이지, 볼 수 있는 건 (공유 그룹)
		int seq2 = addIncident(title + " 2", "N", null, ap1);
		// The title search also matches seq2's title, which has " 2" appended, so totCnt is 2, and
		// with one row per page only seq2, the later one, is listed.
		Map<String, Object> page = api("/srm/searchIncident.do", tAdmin, map("incidentTitle", title, "status", "", "complete", "", "firstIndex", 0, "recordCountPerPage", 1));
		assertEquals(2, page.get("totCnt"));
		assertEquals(List.of(seq2), col(page.get("resultList"), "inIncidentSeq"));
		// complete "1" keeps only the incident completed above.
		assertEquals(1, api("/srm/searchIncident.do", tAdmin, map("incidentTitle", title, "complete", "1", "firstIndex", 0, "recordCountPerPage", 10)).get("totCnt"));
		// other sees only seq, through the sharing row, and nothing once that row is deleted.
		assertEquals(List.of(seq), col(api("/srm/searchIncident.do", tOther, map("incidentTitle", title, "firstIndex", 0, "recordCountPerPage", 10)).get("resultList"), "inIncidentSeq"));
		sql("DELETE FROM TB_INCIDENT_SHARING WHERE IN_INCIDENT_SEQ = ?", seq);
		assertEquals(0, api("/srm/searchIncident.do", tOther, map("incidentTitle", title, "firstIndex", 0, "recordCountPerPage", 10)).get("totCnt"));

		// 등록 화면, 서비스 콤보
		Map<String, Object> f = api("/srm/getIncidentForm.do", tReg, map("inServiceCode", svc));
		// The registration form returns the service's encoded default form and its approval line
		// in order.
		assertEquals(b64("<p>양식</p>"), m(f.get("resultService")).get("txDefaultForm"));
		assertEquals(List.of(ap1, ap2), col(f.get("resultApprovals"), "inUserSeq"));
		List<Map<String, Object>> combo = list(api("/srm/getServiceCombo.do", tReg, map("inServiceCode", svc)).get("resultList"));
		// The combo marks the requested service with selectedYn "Y".
		assertTrue(combo.stream().anyMatch(c -> c.get("inServiceCode").equals(svc) && "Y".equals(c.get("selectedYn"))));

		// 관리자, 등록자가 아닌 사람의 삭제는 거절
		assertEquals("-1", api("/srm/deleteIncident.do", tOther, map("incidentVo", map("inIncidentSeq", String.valueOf(seq)))).get("resultCd"));
		// The registrant may delete. The linked report survives with a null IN_INCIDENT_SEQ, the
		// approval rows are removed, and a repeated delete returns "-1".
		assertEquals("0", api("/srm/deleteIncident.do", tReg, map("incidentVo", map("inIncidentSeq", String.valueOf(seq)))).get("resultCd"));
		assertNull(one("SELECT IN_INCIDENT_SEQ FROM TB_REPORT WHERE IN_REPORT_SEQ = ?", report));
		assertEquals(0L, one("SELECT COUNT(*) FROM TB_INCIDENT_APPROVAL WHERE IN_INCIDENT_SEQ = ?", seq));
		assertEquals("-1", api("/srm/deleteIncident.do", tReg, map("incidentVo", map("inIncidentSeq", String.valueOf(seq)))).get("resultCd"));
	}

	@Test
	void updatedIncidentIsRequestedRejectedAndRequestedAgain() throws Exception {
		String title = uid("프린터 ");
		int seq = addIncident(title, "N", null, ap1);
		// The incident was saved with "N", so there is no pending approval and approving fails.
		assertEquals("-1", decide("/srm/approvalIncident.do", tAp1, ap1, "inIncidentSeq", seq).get("resultCd"));
		Map<String, Object> updBody = map(
			"incidentVo", map("inIncidentSeq", String.valueOf(seq), "inIncidentStatus", "0", "inServiceCode", String.valueOf(svc),
				"vcIncidentTitle", title + " 3층", "txIncidentBody", "", "inRegUser", reg),
			"approvalsList", approvers(ap2), "fileList", List.of(),
			"reqApprovalMap", map("reqApprovalYn", "Y", "inIncidentSeq", String.valueOf(seq), "inUserSeq", reg, "txComment", "요청"));
		// Only the registrant may update; other gets "-1" for the same body.
		assertEquals("-1", api("/srm/updateIncident.do", tOther, updBody).get("resultCd"));
		Map<String, Object> upd = api("/srm/updateIncident.do", tReg, updBody);
		assertEquals("0", upd.get("resultCd"));
		Map<String, Object> v = api("/srm/getIncidentBySeq.do", tAp2, map("inIncidentSeq", seq));
		assertEquals(title + " 3층", m(v.get("resultIncident")).get("vcIncidentTitle"));
		assertEquals(List.of(ap2), col(v.get("resultApprovals"), "inUserSeq"));
		assertEquals(1, v.get("approvalReq"));

		// After the update ap1 is no longer on the line, so only ap2's rejection succeeds; the
		// status becomes 2 and ap2's row becomes 3.
		assertEquals("-1", decide("/srm/rejectIncident.do", tAp1, ap1, "inIncidentSeq", seq).get("resultCd"));
		assertEquals("0", decide("/srm/rejectIncident.do", tAp2, ap2, "inIncidentSeq", seq).get("resultCd"));
		v = api("/srm/getIncidentBySeq.do", tReg, map("inIncidentSeq", seq));
		assertEquals(2, m(v.get("resultIncident")).get("inIncidentStatus"));
		assertEquals(List.of(3), col(v.get("resultApprovals"), "inStatus"));

		Map<String, Object> req = map("reqApprovalYn", "Y", "inIncidentSeq", seq, "inUserSeq", reg, "txComment", "재요청");
		// The first resubmission restores status 1 and stores the comment; the second fails
		// because approval is already pending.
		assertEquals("0", api("/srm/procApprovalIncident.do", tReg, map("reqApprovalMap", req)).get("resultCd"));
		assertEquals("-1", api("/srm/procApprovalIncident.do", tReg, map("reqApprovalMap", req)).get("resultCd"));
		v = api("/srm/getIncidentBySeq.do", tReg, map("inIncidentSeq", seq));
		assertEquals(1, m(v.get("resultIncident")).get("inIncidentStatus"));
		assertEquals("재요청", m(v.get("resultIncident")).get("txReqApprovalComment"));
		assertEquals(List.of(1), col(v.get("resultApprovals"), "inStatus"));

		// 결재자는 토큰의 사용자: 본문에 inUserSeq 가 없어도 결재 차례인 본인이 반려, 승인
		assertEquals("0", api("/srm/rejectIncident.do", tAp2, map("inIncidentSeq", seq, "txComment", "반려")).get("resultCd"));
		// A second resubmission after the rejection just above; with ap2 the only approver,
		// approving sets the status straight to 3.
		assertEquals("0", api("/srm/procApprovalIncident.do", tReg, map("reqApprovalMap", req)).get("resultCd"));
		assertEquals(3, api("/srm/approvalIncident.do", tAp2, map("inIncidentSeq", seq, "txComment", "승인")).get("resultIncidentStatus"));
	}

	// ----- 2-4. 점검, 장애, 이슈 보고서 -----

	@ParameterizedTest
	@ValueSource(strings = { "Check", "Error", "Issue" })
	void reportIsAddedViewedApprovedRejectedUpdatedAndDeleted(String kind) throws Exception {
		// A different report kind, used to check that one kind's search and delete endpoints do
		// not touch another kind's reports.
		String other = kind.equals("Check") ? "Error" : "Check";
		String num = uid("T-"), title = uid(kind + " 보고 "), fileId = uid("SRMF");
		// The incident is inserted directly with a unique number so the report can be linked to it
		// and searched by that number.
		int inc = insert("INSERT INTO TB_INCIDENT (VC_INCIDENT_NUM, IN_SERVICE_CODE, VC_INCIDENT_TITLE, IN_REG_USER) VALUES (?, ?, '연계', ?)", num, svc, reg);

		Map<String, Object> init = api("/srm/getInitReport" + kind + ".do", tReg, map("inIncidentSeq", String.valueOf(inc)));
		assertEquals(num, m(init.get("resultIncident")).get("vcIncidentNum"));
		assertTrue(list(init.get("resultService")).stream().anyMatch(s -> s.get("inServiceCode").equals(svc) && "Y".equals(s.get("selectedYn"))));
		int form = forms.get(kind);
		// Each kind's form appears in the init response only for its own kind.
		for (String k : forms.keySet())
			assertEquals(k.equals(kind), col(init.get("resultForm"), "inReportForm").contains(forms.get(k)), k);
		assertTrue(m(init.get("resultTask")).containsKey("vcTaskList"));
		assertEquals(List.of(ap1, ap2), col(api("/srm/getSvcApprovalList" + kind + ".do", tReg, map("inServiceCode", svc)).get("resultList"), "inUserSeq"));
		Map<String, Object> rf = m(api("/srm/getReportForm" + kind + ".do", tReg, map("inReportForm", form)).get("resultMap"));
		assertEquals(b64("<h3>항목</h3>"), rf.get("txReportForm"));
		assertEquals(reg, rf.get("inTaskUser"));

		int seq = addReport(kind, title, inc, "Y", fileId);
		assertEquals(1L, one("SELECT COUNT(*) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ?", fileId));
		// 작성자, 작업 담당자, 결재자, 공유 그룹이 아닌 사람은 볼 수 없다
		assertEquals("-1", api("/srm/getReportWithBody" + kind + ".do", tOther, map("inReportSeq", seq)).get("resultCd"));
		// Sharing lets other open the report, with privType "nothing".
		sql("INSERT INTO TB_REPORT_SHARING VALUES (?, 'GRP_SRM_T')", seq);
		assertEquals("nothing", api("/srm/getReportWithBody" + kind + ".do", tOther, map("inReportSeq", seq)).get("privType"));
		// ap1 is an approver but not the registrant, so privType is "nothing", while approvalReq
		// is 1 because it is ap1's turn.
		Map<String, Object> v = api("/srm/getReportWithBody" + kind + ".do", tAp1, map("inReportSeq", seq));
		Map<String, Object> r = m(v.get("resultReport" + kind));
		assertTrue(((String) r.get("vcReportId")).startsWith(PREFIX));
		assertEquals(1, r.get("inReportStatus"));
		assertEquals(b64("<p>보고</p>"), r.get("txReportBody"));
		assertEquals(num, v.get("incidentId"));
		assertEquals("GRP_SRM_T", v.get("sharingTxt"));
		assertEquals(1, v.get("approvalReq"));
		assertEquals("nothing", v.get("privType"));
		assertEquals(List.of(asset1), col(v.get("resultAssets"), "inAssetSeq"));
		assertEquals(List.of(1, 0), col(v.get("resultApprovals"), "inStatus"));
		assertEquals("mine", api("/srm/getReportWithBody" + kind + ".do", tReg, map("inReportSeq", seq)).get("privType"));

		// 다음 결재자가 아닌 사람의 승인은 거절; 결재자 1 승인, 결재자 2 반려
		Map<String, Object> bad = decide("/srm/procApproval" + kind + ".do", tAp2, ap2, "inReportSeq", String.valueOf(seq));
		assertEquals("-1", bad.get("resultCd"));
		// ap1's approval keeps the report at status 1; ap2 then rejects it.
		assertEquals(1, decide("/srm/procApproval" + kind + ".do", tAp1, ap1, "inReportSeq", String.valueOf(seq)).get("resultInReportStatus"));
		assertEquals("0", decide("/srm/rejectReport" + kind + ".do", tAp2, ap2, "inReportSeq", String.valueOf(seq)).get("resultCd"));

		// 반려된 보고서를 새 결재선, 자산으로 고쳐 다시 요청 -> 마지막 승인으로 승인완료
		Map<String, Object> upd = api("/srm/updateReport" + kind + ".do", tReg, map(
			"reportVo", map("inReportSeq", String.valueOf(seq), "inReportStatus", "2", "inIncidentSeq", String.valueOf(inc), "inServiceCode", String.valueOf(svc),
				"vcReportTitle", title, "txReportBody", b64("<p>보완</p>"), "inRegUser", reg, "inDowntime", ""),
			"assetList", List.of(map("inAssetSeq", String.valueOf(asset2), "txComment", "교체")), "approvalsList", approvers(ap1), "fileList", List.of(),
			"reqApprovalMap", map("reqApprovalYn", "Y", "inReportSeq", String.valueOf(seq), "inUserSeq", reg, "txComment", "보완")));
		// The update with inReportStatus "2" replaces asset1 with asset2 and the line with ap1
		// alone, and resubmits it, which the view below confirms.
		assertEquals("0", upd.get("resultCd"));
		v = api("/srm/getReportWithBody" + kind + ".do", tAp1, map("inReportSeq", seq));
		assertEquals(List.of(asset2), col(v.get("resultAssets"), "inAssetSeq"));
		assertEquals(List.of(1), col(v.get("resultApprovals"), "inStatus"));
		// With a single approver, ap1's approval sets the status to 3; resubmitting an approved
		// report then fails.
		assertEquals(3, decide("/srm/procApproval" + kind + ".do", tAp1, ap1, "inReportSeq", String.valueOf(seq)).get("resultInReportStatus"));
		assertEquals("-1", api("/srm/procApprovalReport" + kind + ".do", tReg, map("inReportSeq", String.valueOf(seq), "inUserSeq", reg, "txComment", "x")).get("resultCd"));

		// 목록: 상태, 제목 검색, 공유 그룹
		Map<String, Object> s = map("status", "3", "reportTitle", title, "incidentNum", num, "firstIndex", 0, "recordCountPerPage", 10);
		// other finds the report through sharing when searching by status 3, title and incident
		// number.
		assertEquals(List.of(seq), col(api("/srm/searchReport" + kind + ".do", tOther, s).get("resultList"), "inReportSeq"));
		assertEquals(1, api("/srm/searchReport" + kind + ".do", tOther, s).get("totCnt"));
		// Status accepts a comma-separated list; "0,1,2" excludes the approved report.
		s.put("status", "0,1,2");
		assertEquals(0, api("/srm/searchReport" + kind + ".do", tReg, s).get("totCnt"));
		assertEquals(0, api("/srm/searchReport" + other + ".do", tReg, map("reportTitle", title, "firstIndex", 0, "recordCountPerPage", 10)).get("totCnt"));

		Map<String, Object> del = map("reportVo", map("inReportSeq", String.valueOf(seq)));
		// Deleting through the other kind's endpoint fails. The correct endpoint removes the
		// report together with its approval and asset rows.
		assertEquals("-1", api("/srm/deleteReport" + other + ".do", tReg, del).get("resultCd"));
		assertEquals("0", api("/srm/deleteReport" + kind + ".do", tReg, del).get("resultCd"));
		assertEquals(0L, one("SELECT COUNT(*) FROM TB_REPORT_APPROVAL WHERE IN_REPORT_SEQ = ?", seq));
		assertEquals(0L, one("SELECT COUNT(*) FROM TB_REPORT_ASSET WHERE IN_REPORT_SEQ = ?", seq));
	}

	// ----- 5. 홈 목록 -----

	@Test
	void homeListsShowTheCallersMonth() throws Exception {
		// Checks that the home lists are filtered by caller and month: own incidents and reports,
		// and the to-do items of the approver whose turn it is.
		String title = uid("홈 ");
		int inc = addIncident(title, "Y", null, ap1);
		int rep = addReport("Check", title, inc, "Y", null);
		// The month is read from the database clock, so it matches the server side even if the
		// JVM's zone differs.
		String ym = (String) one("SELECT DATE_FORMAT(NOW(), '%Y-%m')");
		Map<String, Object> month = map("ym", ym);
		assertTrue(col(api("/srm/getMyIncidents.do", tReg, month).get("resultList"), "inIncidentSeq").contains(inc));
		assertTrue(col(api("/srm/getMyReports.do", tReg, month).get("resultList"), "inReportSeq").contains(rep));
		// ap2 neither registered the incident nor has the current turn.
		assertFalse(col(api("/srm/getMyIncidents.do", tAp2, month).get("resultList"), "inIncidentSeq").contains(inc));
		List<Map<String, Object>> todo = list(api("/srm/getMyTodo.do", tAp1, month).get("resultList"));
		assertTrue(todo.stream().anyMatch(t -> "incident".equals(t.get("vcTodoType")) && t.get("inSeq").equals(inc)));
		assertTrue(todo.stream().anyMatch(t -> "check".equals(t.get("vcTodoType")) && t.get("inSeq").equals(rep)));
		// ap2's report step waits behind ap1, so the report is not in ap2's to-do list.
		assertFalse(col(api("/srm/getMyTodo.do", tAp2, month).get("resultList"), "inSeq").contains(rep));
		// A month with no data gives an empty list, not null.
		assertEquals(List.of(), api("/srm/getMyIncidents.do", tReg, map("ym", "2000-01")).get("resultList"));
	}

	// ----- 메일 (/cmm/sendIncidentMail.do, /cmm/sendReportMail.do) -----

	static MimeMessage mailTo(String address, String subject) throws Exception {
		// Matches on exact subject and on the first TO recipient only; returns null when nothing
		// matches, which the tests use to assert that no mail was sent.
		for (MimeMessage msg : MAIL.getReceivedMessages()) {
			if (subject.equals(msg.getSubject()) && address.equals(msg.getRecipients(Message.RecipientType.TO)[0].toString())) return msg;
		}
		return null;
	}

	/**
	 * Checks that the approval-request mail reaches only the approver whose turn it is and carries
	 * the decoded HTML body, and that a rejection mail reaches the registrant.
	 */
	@Test
	void incidentAndReportMailsReachTheReceivers() throws Exception {
		String title = uid("메일 ");
		int inc = addIncident(title, "Y", null, ap1, ap2);
		assertEquals("0", api("/cmm/sendIncidentMail.do", tReg, map("type", 3, "incidentSeq", inc)).get("resultCd"));
		MimeMessage msg = mailTo("srmap1@localhost", "[인시던트 승인요청] " + title);
		assertNotNull(msg);
		assertTrue(msg.getContentType().startsWith("text/html"), msg.getContentType());
		// The incident body was sent Base64-encoded, so finding the decoded HTML in the mail shows
		// it was decoded before sending.
		assertTrue(((String) msg.getContent()).contains("<p>본문</p>"));
		// ap2 is second in line, so no request mail is sent to them yet.
		assertNull(mailTo("srmap2@localhost", "[인시던트 승인요청] " + title));

		int rep = addReport("Error", title, inc, "Y", null);
		assertEquals("0", decide("/srm/rejectReportError.do", tAp1, ap1, "inReportSeq", String.valueOf(rep)).get("resultCd"));
		// reportType 2 is the Error kind from setup; after ap1's rejection the mail goes to the
		// registrant srmreg.
		assertEquals("0", api("/cmm/sendReportMail.do", tAp1, map("type", 5, "reportType", 2, "reportSeq", rep)).get("resultCd"));
		assertNotNull(mailTo("srmreg@localhost", "[보고서 반려] " + title));
	}
}
