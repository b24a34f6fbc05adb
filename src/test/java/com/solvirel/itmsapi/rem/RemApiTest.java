/*
 * Drives the /rem endpoints over HTTP as the admin user and checks each result two ways: through
 * the JSON the API returns, and by querying the tables directly. Each test seeds with raw SQL only
 * the rows the API cannot create, then runs a create, read, update and delete cycle. Result codes
 * are strings: "0" for success, "-1" when no row matched, and "1" when a service is still
 * referenced. Names and IDs carry a System.nanoTime suffix so reruns against the same database
 * stay distinct, except that the category test uses the fixed code 501.
 */
package com.solvirel.itmsapi.rem;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** 자산분류, 서비스, 자산, 보고서 양식 (/rem/*) */
class RemApiTest {

	/**
	 * Unchecked cast of one response entry to a list of row maps. A missing key yields null, so
	 * col on that result fails with a NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(Map<String, Object> data, String key) {
		return (List<Map<String, Object>>) data.get(key);
	}

	/**
	 * Same unchecked cast for a single nested object; an absent key comes back as null.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(Map<String, Object> data, String key) {
		return (Map<String, Object>) data.get(key);
	}

	/**
	 * Projects one column in row order, so assertions can compare a whole column, order included,
	 * against List.of.
	 */
	private static List<Object> col(List<Map<String, Object>> rows, String key) {
		return rows.stream().map(r -> r.get(key)).collect(Collectors.toList());
	}

	/**
	 * Binds params to positions 1..n in order and reads column 1 of the first row, which COUNT(*)
	 * always returns. The long result makes assertEquals(1, ...) use the long overload.
	 */
	private static long count(String sql, Object... params) throws Exception {
		try (Connection c = db(); var ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	/**
	 * Appends paging fields, first row 0 and 10 rows per page, overwriting any that kv already
	 * set.
	 */
	private static Map<String, Object> page(Object... kv) {
		Map<String, Object> m = map(kv);
		m.put("firstIndex", 0);
		m.put("recordCountPerPage", 10);
		return m;
	}

	/**
	 * Full asset payload with cate1 and cate2 fixed at 1 and only cate3 varying; prices travel as
	 * strings and maintenance dates as empty strings. A null atchFileId is used for an asset with
	 * no files.
	 */
	private static Map<String, Object> asset(String id, Object cate3, String atchFileId) {
		return map("vcAssetId", id, "vcAssetName", "자산 " + id, "inCate1", "1", "inCate2", "1", "inCate3", cate3,
			"inParentSeq", "0", "inPhysical", "1", "inPurchasePrice", "1000000", "inRemainPrice", "1000000",
			"dtPurchaseDatetime", "2026-01-02", "dtMasStart", "", "dtMasFinish", "", "dtEos", "2999-12-31",
			"txAssetDesc", "설명", "atchFileId", atchFileId);
	}

	/**
	 * One attachment detail row. fileSn is sent as a string and the stored name is built from sn,
	 * so rows for sn 0 and 1 stay distinct within one atchFileId.
	 */
	private static Map<String, Object> file(String atchFileId, int sn) {
		return map("atchFileId", atchFileId, "fileSn", String.valueOf(sn), "fileStreCours", "/tmp/", "streFileNm", "ASSET_" + sn,
			"orignlFileNm", "f" + sn + ".pdf", "fileExtsn", "pdf", "fileCn", "", "fileMg", "10");
	}

	/**
	 * Covers per-parent numbering of cate3 codes, editing, the admin search join, and the rule
	 * that deleting a cate3 reassigns its assets instead of deleting them.
	 */
	@Test
	void categoriesAreNumberedWithinTheirParentAndADeletedOnesAssetsMoveToEtc() throws Exception {
		String token = login("admin", "Admin1234!");
		// Parents are inserted directly because the API only registers third-level categories.
		sql("INSERT INTO TB_ASSET_CATE1 VALUES (501, '시험 대분류')");
		sql("INSERT INTO TB_ASSET_CATE2 VALUES (501, 1, '시험 중분류')");
		// Two names under the same parent (501, 1) get inCate3 1 and then 2, as the assertion
		// below the loop checks.
		for (String name : new String[] {"첫째", "둘째"})
			assertEquals("0", api("/rem/regAssetCategory.do", token,
				map("inCate1", "501", "inCate2", "1", "vcCate3Name", name, "inDepreciationRate", 20)).get("resultCd"));
		Map<String, Object> c3 = map("inCate1", "501", "inCate2", "1");
		assertEquals(List.of(1, 2), col(list(api("/rem/getCate3List.do", token, c3), "resultCate3"), "inCate3"));

		// Sends the codes as numbers rather than strings and uses a fractional rate of 12.5, which
		// must survive the round trip.
		assertEquals("0", api("/rem/editAssetCategory.do", token,
			map("inCate1", 501, "inCate2", 1, "inCate3", 2, "vcCate3Name", "둘째(수정)", "inDepreciationRate", 12.5)).get("resultCd"));
		// inCate3 9 does not exist under (501, 1), so the edit matches nothing and returns "-1".
		assertEquals("-1", api("/rem/editAssetCategory.do", token,
			map("inCate1", 501, "inCate2", 1, "inCate3", 9, "vcCate3Name", "없음", "inDepreciationRate", 1)).get("resultCd"));
		// get(1) relies on the search returning rows in cate3 order, which makes the second row
		// the edited category 2.
		Map<String, Object> row = list(api("/rem/searchAdminCategory.do", token, map("inCate1", "501")), "resultList").get(1);
		assertEquals("시험 대분류", row.get("vcCate1Name"));
		assertEquals("둘째(수정)", row.get("vcCate3Name"));
		// Read through Number.doubleValue so the check holds whichever numeric type the JSON
		// decoder produced.
		assertEquals(12.5, ((Number) row.get("inDepreciationRate")).doubleValue());

		// Places an asset in category (501, 1, 2) so the delete has something to move.
		sql("INSERT INTO TB_ASSET (VC_ASSET_ID, IN_CATE1, IN_CATE2, IN_CATE3) VALUES ('CATE-T1', 501, 1, 2)");
		assertEquals("0", api("/rem/deleteCategory.do", token, map("inCate1", "501", "inCate2", "1", "inCate3", "2")).get("resultCd"));
		// After deletion the asset still exists, now under codes 99, 99, 99.
		assertEquals(1, count("SELECT COUNT(*) FROM TB_ASSET WHERE VC_ASSET_ID = 'CATE-T1' AND IN_CATE1 = 99 AND IN_CATE2 = 99 AND IN_CATE3 = 99"));
		assertEquals(List.of("첫째"), col(list(api("/rem/getCate3List.do", token, c3), "resultCate3"), "vcCate3Name"));

		// containsAll rather than equals, because other data may add more first-level categories.
		assertTrue(col(list(api("/rem/getCate1List.do", token, map()), "resultCate1"), "inCate1").containsAll(List.of(1, 99, 501)));
		assertEquals(List.of("시험 중분류"), col(list(api("/rem/getCate2List.do", token, map("inCate1", "501")), "resultCate2"), "vcCate2Name"));
		Map<String, Object> full = api("/rem/getCateListFull.do", token, map());
		assertTrue(list(full, "resultCate2").size() >= 5);
		// The 99 group holds a cate3 named "기타", the bucket that receives the moved assets.
		assertTrue(list(full, "resultCate3").stream().anyMatch(m -> m.get("inCate1").equals(99) && "기타".equals(m.get("vcCate3Name"))));
	}

	/**
	 * Checks that a service's approval line is stored and replaced together with the service, and
	 * that deletion is refused while an incident or a report still points at it.
	 */
	@Test
	void servicesKeepTheirDefaultApproversAndAreNotDeletedWhileIncidentsOrReportsUseThem() throws Exception {
		String token = login("admin", "Admin1234!");
		// The unique name makes the search below return exactly one row, so totCnt is 1.
		String name = "시험 서비스 " + System.nanoTime();
		// inServiceCode 0 marks a new service; approvers are listed with idx 1 and 2 and come back
		// in that order.
		assertEquals("0", api("/rem/addForm.do", token, map("adminServiceVo", map("inServiceCode", 0, "vcServiceName", name, "txDefaultForm", "PHA+PC9wPg=="),
			"approvalsList", List.of(map("idx", 1, "inUserSeq", "U1", "vcUserName", "일"), map("idx", 2, "inUserSeq", "U2", "vcUserName", "이")))).get("resultCd"));
		Map<String, Object> found = api("/rem/searchAdminService.do", token, page("searchKeyword", name));
		assertEquals(1, found.get("totCnt"));
		// The generated code is taken from the search result, because the add call's response is
		// only checked for resultCd.
		int code = (Integer) list(found, "resultList").get(0).get("inServiceCode");

		Map<String, Object> svc = api("/rem/getServiceBySeq.do", token, map("inServiceCode", code));
		assertEquals("PHA+PC9wPg==", obj(svc, "resultService").get("txDefaultForm"));
		assertEquals(List.of("U1", "U2"), col(list(svc, "resultApprovals"), "inUserSeq"));

		// updateForm replaces the whole approver list, so two approvers become the single U3, and
		// it clears the default form with an empty string.
		assertEquals("0", api("/rem/updateForm.do", token, map("adminServiceVo", map("inServiceCode", code, "vcServiceName", name + "2", "txDefaultForm", ""),
			"approvalsList", List.of(map("idx", 1, "inUserSeq", "U3", "vcUserName", "삼")))).get("resultCd"));
		svc = api("/rem/getServiceBySeq.do", token, map("inServiceCode", code));
		assertEquals(name + "2", obj(svc, "resultService").get("vcServiceName"));
		assertEquals(List.of("U3"), col(list(svc, "resultApprovals"), "inUserSeq"));

		Map<String, Object> del = map("adminServiceVo", map("inServiceCode", code));
		// An incident referencing the service makes delete return "1"; it is removed before the
		// report case so each blocker is tested on its own.
		sql("INSERT INTO TB_INCIDENT (IN_SERVICE_CODE, VC_INCIDENT_TITLE) VALUES (?, 'svc test')", code);
		assertEquals("1", api("/rem/serviceDelete.do", token, del).get("resultCd"));
		sql("DELETE FROM TB_INCIDENT WHERE IN_SERVICE_CODE = ?", code);
		sql("INSERT INTO TB_REPORT (IN_REPORT_TYPE, IN_SERVICE_CODE, VC_REPORT_TITLE) VALUES (2, ?, 'svc test')", code);
		assertEquals("1", api("/rem/serviceDelete.do", token, del).get("resultCd"));
		sql("DELETE FROM TB_REPORT WHERE IN_SERVICE_CODE = ?", code);
		// Only with both references gone does delete succeed. Afterwards the lookup gives a null
		// service and an empty approver list, and a second delete returns "-1".
		assertEquals("0", api("/rem/serviceDelete.do", token, del).get("resultCd"));
		svc = api("/rem/getServiceBySeq.do", token, map("inServiceCode", code));
		assertNull(svc.get("resultService"));
		assertEquals(List.of(), svc.get("resultApprovals"));
		assertEquals("-1", api("/rem/serviceDelete.do", token, del).get("resultCd"));
	}

	/**
	 * Walks an asset through a duplicate-ID check, insert with a file, a refused duplicate, an
	 * update that appends a file, paged search, detail with linked reports, delete, and change
	 * history.
	 */
	@Test
	void assetsAreStoredWithTheirFilesListedWithHistoryAndShownWithTheirReports() throws Exception {
		String token = login("admin", "Admin1234!");
		// fileId is "FILE_T" followed by 14 zero-padded digits taken from nanoTime modulo 10^14,
		// so it always has 20 characters.
		String id = "AST-" + System.nanoTime(), fileId = String.format("FILE_T%014d", System.nanoTime() % 100000000000000L);
		// result is 0 while the ID is free and 1 once the asset exists.
		assertEquals(0, api("/rem/checkAssetIdDup.do", token, map("vcAssetId", id)).get("result"));
		int seq = (Integer) api("/rem/insertResource.do", token, map("assetVo", asset(id, "1", fileId), "fileList", List.of(file(fileId, 0)))).get("resultSeq");
		assertTrue(seq > 0);
		assertEquals(1, api("/rem/checkAssetIdDup.do", token, map("vcAssetId", id)).get("result"));
		// Reusing the same vcAssetId fails with a non-200 status, and the count below shows no
		// second row was left behind.
		assertNotEquals(200, apiCall("/rem/insertResource.do", token, map("assetVo", asset(id, "2", ""), "fileList", List.of())).statusCode());
		assertEquals(1, count("SELECT COUNT(*) FROM TB_ASSET WHERE VC_ASSET_ID = ?", id));
		// The child has no file list and a null atchFileId; its ID extends the parent's, so
		// keyword searches on id match both assets.
		int child = (Integer) api("/rem/insertResource.do", token, map("assetVo", asset(id + "-C", "1", null))).get("resultSeq");

		Map<String, Object> upd = asset(id, "2", fileId);
		// atchFileInUpGb "U" with the same fileId adds file sn 1 to the existing group, so the
		// detail count goes from 1 to 2.
		upd.putAll(map("inAssetSeq", seq, "inRemainPrice", "800000", "atchFileInUpGb", "U"));
		assertEquals("0", api("/rem/updateAsset.do", token, map("assetVo", upd, "fileList", List.of(file(fileId, 1)))).get("resultCd"));
		assertEquals(2, count("SELECT COUNT(*) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ?", fileId));

		// Both assets match, so totCnt is 2, but with one row per page only the child, the later
		// insert, is returned.
		Map<String, Object> found = api("/rem/searchAsset.do", token, map("searchKeyword", id, "inCate1", "1", "inPhysical", 0, "firstIndex", 0, "recordCountPerPage", 1));
		assertEquals(2, found.get("totCnt"));
		assertEquals(List.of(id + "-C"), col(list(found, "resultList"), "vcAssetId"));
		// Only the parent was moved to cate3 2 by the update.
		assertEquals(1, api("/rem/searchAsset.do", token, page("searchKeyword", id, "inCate3", "2")).get("totCnt"));

		sql("INSERT INTO TB_REPORT (IN_REPORT_TYPE, IN_REPORT_STATUS, VC_REPORT_ID, VC_REPORT_TITLE) VALUES (1, 2, 'R-AST', '점검')");
		// Links the asset to the report just inserted by taking MAX(IN_REPORT_SEQ), which assumes
		// no other report row was added in between.
		sql("INSERT INTO TB_REPORT_ASSET SELECT MAX(IN_REPORT_SEQ), ?, '이상 없음' FROM TB_REPORT", seq);
		Map<String, Object> info = api("/rem/getAssetInfo.do", token, map("inAssetSeq", seq));
		Map<String, Object> a = obj(info, "resultAsset");
		// The remaining price reflects the update, and the category and physical-type names are
		// resolved from the stored codes.
		assertEquals(List.of(800000, "블레이드 서버", "물리", "2026-01-02", fileId), List.of(a.get("inRemainPrice"), a.get("vcCate3Name"), a.get("vcPhysicalName"), a.get("dtPurchaseDatetime"), a.get("atchFileId")));
		Map<String, Object> rep = list(info, "resultAssetReport").get(0);
		assertEquals(List.of("R-AST", 2, "이상 없음"), List.of(rep.get("vcReportId"), rep.get("inReportStatus"), rep.get("txComment")));

		assertEquals("0", api("/rem/deleteAsset.do", token, map("assetVo", map("inAssetSeq", child))).get("resultCd"));
		// The child is already gone, so a repeated delete matches nothing and returns "-1".
		assertEquals("-1", api("/rem/deleteAsset.do", token, map("assetVo", map("inAssetSeq", child))).get("resultCd"));
		Map<String, Object> hist = api("/rem/searchAssetHist.do", token, page("inAssetSeq", seq));
		// History is newest first, U then I, and each entry keeps the remaining price the row had
		// at that change: 800000, then 1000000.
		assertEquals(List.of("U", "I"), col(list(hist, "resultList"), "vcHistType"));
		assertEquals(List.of(800000, 1000000), col(list(hist, "resultList"), "inRemainPrice"));
		// A deleted asset keeps its history and gains a D entry.
		assertEquals(List.of("D", "I"), col(list(api("/rem/searchAssetHist.do", token, page("inAssetSeq", child)), "resultList"), "vcHistType"));
	}

	/**
	 * Covers a report form's add, type-filtered search, update, detail and delete, with a repeated
	 * delete returning "-1".
	 */
	@Test
	void reportFormsAreListedViewedChangedAndDeleted() throws Exception {
		String token = login("admin", "Admin1234!");
		String name = "시험 양식 " + System.nanoTime();
		assertEquals("0", api("/rem/addReportForm.do", token, map("reportVo",
			map("inReportType", 3, "vcReportFormName", name, "txReportForm", "PHA+PC9wPg==", "inTaskUser", "U1", "vcTaskUser", "일"))).get("resultCd"));
		Map<String, Object> found = api("/rem/getReportForms.do", token, page("searchKeyword", name, "inReportType", 3));
		assertEquals(1, found.get("totCnt"));
		int seq = (Integer) list(found, "resultList").get(0).get("inReportForm");
		// The same name searched under type 1 finds nothing, showing the type filter applies in
		// addition to the keyword.
		assertEquals(0, api("/rem/getReportForms.do", token, page("searchKeyword", name, "inReportType", 1)).get("totCnt"));

		Map<String, Object> vo = map("inReportForm", seq, "inReportType", 3, "vcReportFormName", name + "2", "txReportForm", "PHA+MjwvcD4=", "inTaskUser", "U2", "vcTaskUser", "이");
		assertEquals("0", api("/rem/updateReportForm.do", token, map("reportVo", vo)).get("resultCd"));
		Map<String, Object> detail = obj(api("/rem/getReportFormDetail.do", token, map("inReportForm", seq)), "resultReport");
		assertEquals(List.of(name + "2", "PHA+MjwvcD4=", "U2"), List.of(detail.get("vcReportFormName"), detail.get("txReportForm"), detail.get("inTaskUser")));

		assertEquals("0", api("/rem/deleteReportForm.do", token, map("reportVo", map("inReportForm", seq))).get("resultCd"));
		assertEquals("-1", api("/rem/deleteReportForm.do", token, map("reportVo", map("inReportForm", seq))).get("resultCd"));
		// Once deleted, the detail lookup gives a null resultReport rather than an error code.
		assertNull(api("/rem/getReportFormDetail.do", token, map("inReportForm", seq)).get("resultReport"));
	}
}
