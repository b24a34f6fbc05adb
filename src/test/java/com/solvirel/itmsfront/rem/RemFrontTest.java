/*
 * Exercises the asset screens under /rem: the admin's Browser loads the rendered pages and checks
 * them for markup fragments, and the Scripts helper makes the JSON calls that those pages' scripts
 * would make. Each test seeds rows with sql, then adds, edits and deletes through the endpoints.
 * It checks the outcome in the database with one and in the rendered lists and detail pages. Fixed
 * category number 601 and nanoTime-suffixed names and ids keep the tests' rows apart from the
 * seeded data and from each other.
 */
package com.solvirel.itmsfront.rem;

import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.solvirel.support.TestServers;
import com.solvirel.support.TestServers.Browser;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** 자산 화면 (/rem/*): 자산분류, 서비스 양식, 자산 — 화면은 Browser 로, 화면의 스크립트가 하는 호출은 Scripts 로 */
class RemFrontTest {

	/**
	 * The screens' scripts (fetch sends Accept *&#47;*): the test Browser asks for text/html, which the
	 * front's @ResponseBody maps can't answer, so their calls go through this logged-in client.
	 */
	/** the calls of the pages' scripts (fetch), in the admin's own session; a reply that is not JSON gives {status} */
	static final class Scripts {
		final Browser b;

		Scripts() throws Exception {
			// Every Scripts logs in on its own, apart from the page Browser a test also opens.
			b = browser().loggedIn("admin", "Admin1234!");
		}

		/**
		 * The body goes out as JSON and the reply passes through reply, so a non-JSON answer
		 * yields only a status entry.
		 */
		Map<String, Object> postJson(String path, Object body) throws Exception {
			return reply(b.postJson(path, body));
		}

		Map<String, Object> get(String path) throws Exception {
			return reply(b.fetchGet(path));
		}

		/**
		 * kv holds alternating name and value strings, sent as one form post.
		 */
		Map<String, Object> post(String path, String... kv) throws Exception {
			return reply(b.fetch(path, kv));
		}

		/** FormData with the fields and file_1 (fileName null: an empty file_1, as a form with no file chosen) */
		Map<String, Object> multipart(String path, String fileName, String content, Map<String, Object> fields) throws Exception {
			// Flattens the fields map into alternating name and value strings. String.valueOf
			// turns numbers such as a seq into text and turns a null value into the text "null".
			String[] kv = fields.entrySet().stream().flatMap(f -> java.util.stream.Stream.of(f.getKey(), String.valueOf(f.getValue()))).toArray(String[]::new);
			// A null fileName or content becomes an empty string, so every multipart call carries
			// a file_1 part, and that part is empty when no file is given.
			return reply(b.multipart(path, "file_1", fileName == null ? "" : fileName, (content == null ? "" : content).getBytes(StandardCharsets.UTF_8), kv));
		}

		private static Map<String, Object> reply(HttpResponse<String> res) throws Exception {
			// A reply is parsed only on status 200 with a body that starts with "{". An HTML page
			// or an error status becomes a map holding just status, so a later get("resultCd")
			// gives null and the assertion fails with that status visible.
			return res.statusCode() == 200 && res.body().startsWith("{") ? TestServers.json(res.body()) : Map.of("status", res.statusCode());
		}
	}

	private static String enc(String s) {
		// Encodes keywords for query strings, since names carry spaces and non-ASCII text.
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private static List<Object> col(Map<String, Object> data, String key, String field) {
		// Reads one field from each row of the list stored under key and keeps the row order. A
		// missing key throws a NullPointerException, and a key whose value is not a list fails the
		// cast.
		return ((List<Map<String, Object>>) data.get(key)).stream().map(r -> r.get(field)).collect(Collectors.toList());
	}

	private static void has(String page, String... parts) {
		// Each fragment is checked on its own, so the failure names the first missing fragment and
		// prints the whole page.
		for (String p : parts) assertTrue(page.contains(p), p + " not in:\n" + page);
	}

	@Test
	void categoriesAreListedByLargeAndMiddleCategoryAddedRenamedAndDeleted() throws Exception {
		sql("INSERT INTO TB_ASSET_CATE1 VALUES (601, '프론트 대분류')");
		// Middle category 2 is left without small categories so that a later search on it must
		// come back with no 601 rows.
		sql("INSERT INTO TB_ASSET_CATE2 VALUES (601, 1, '프론트 중분류'), (601, 2, '빈 중분류')");
		Browser b = browser().loggedIn("admin", "Admin1234!");
		Scripts s = new Scripts();
		// The insert form must list the seeded large category and the pre-existing category with
		// value 2.
		has(b.get("/rem/insertViewCategory.do").body(), "<option value=\"601\">프론트 대분류</option>", "<option value=\"2\">네트워크</option>");

		// No inCate3 is sent, so the number of the new small category comes from the server. The
		// edit below and the row id cate_601_1_1 both rely on it being 1.
		assertEquals("0", s.postJson("/rem/regAssetCategory.do", map("inCate1", "601", "inCate2", "1", "vcCate3Name", "프론트 소분류", "inDepreciationRate", "10")).get("resultCd"));
		assertTrue(col(s.postJson("/rem/getCate1List.do", map()), "resultCate1", "inCate1").contains(601));
		// Middle categories must come back in number order, 1 then 2.
		assertEquals(List.of("프론트 중분류", "빈 중분류"), col(s.postJson("/rem/getCate2List.do", map("inCate1", "601")), "resultCate2", "vcCate2Name"));
		assertEquals(List.of("프론트 소분류"), col(s.postJson("/rem/getCate3List.do", map("inCate1", "601", "inCate2", "1")), "resultCate3", "vcCate3Name"));

		// Numbers are sent as integers here but as strings in the add call, so both forms are
		// exercised. The rate 12.5 checks that a fractional value reaches the list page unchanged.
		Map<String, Object> edit = map("inCate1", 601, "inCate2", 1, "inCate3", 1, "vcCate3Name", "프론트 소분류(수정)", "inDepreciationRate", "12.5");
		assertEquals("0", s.postJson("/rem/editAssetCategory.do", edit).get("resultCd"));
		// The same map is sent again with small category 9, which does not exist, and the reply
		// must be "-1".
		edit.put("inCate3", 9);
		assertEquals("-1", s.postJson("/rem/editAssetCategory.do", edit).get("resultCd"));
		String list = b.get("/rem/searchAdminCategory.do?inCate1=601&inCate2=1").body();
		// The search page keeps both filters selected and renders each row with the id
		// cate_<large>_<middle>_<small>.
		has(list, "<option value=\"601\" selected>", "<option value=\"1\" selected>프론트 중분류", "id=\"cate_601_1_1\"", "value=\"프론트 소분류(수정)\"", "value=\"12.5\"");
		// Rows under other large categories, such as 1_1_1, must not appear when filtering on 601.
		assertFalse(list.contains("id=\"cate_1_1_1\""), list);
		assertFalse(b.get("/rem/searchAdminCategory.do?inCate1=601&inCate2=2").body().contains("id=\"cate_601_"));

		// Inserts an asset that uses the small category about to be deleted.
		sql("INSERT INTO TB_ASSET (VC_ASSET_ID, IN_CATE1, IN_CATE2, IN_CATE3) VALUES ('FRT-CATE', 601, 1, 1)");
		assertEquals("0", s.postJson("/rem/deleteCategory.do", map("inCate1", 601, "inCate2", 1, "inCate3", 1)).get("resultCd"));
		// Deleting a category that is in use still succeeds, and the asset moves to 99/99/99.
		// CONCAT_WS joins the three numbers with dashes for a single comparison.
		assertEquals("99-99-99", one("SELECT CONCAT_WS('-', IN_CATE1, IN_CATE2, IN_CATE3) FROM TB_ASSET WHERE VC_ASSET_ID = 'FRT-CATE'"));
		assertFalse(b.get("/rem/searchAdminCategory.do?inCate1=601").body().contains("id=\"cate_601_1_1\""));
	}

	@Test
	void servicesAreShownWithTheirApproversAddedChangedAndNotDeletedWhileInUse() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		Scripts s = new Scripts();
		// Seeded service 1: its default form shows HTML-escaped inside the page, and each approver
		// row holds order, user id and name.
		has(b.get("/rem/getServiceBySeq.do?inServiceCode=1").body(), "&lt;p&gt;요청 내용:&lt;/p&gt;", "<td>1</td><td>USRCNFRM_00000000001</td><td>관리자</td>");
		has(b.get("/rem/insertViewService.do").body(), "saveService('/rem/addForm.do')", "name=\"approvalsId\"");

		// The nanoTime suffix makes the name unique, so the keyword search below finds exactly one
		// service.
		String name = "프론트 서비스 " + System.nanoTime();
		// Approver ids and names are comma-joined lists paired by position: U1 goes with the first
		// name and U2 with the second.
		assertEquals("0", s.post("/rem/addForm.do", "vcServiceName", name, "txDefaultForm", "<p>대상 서버:</p>", "approvalsId", "U1,U2", "approvalsName", "일,이").get("resultCd"));
		String list = b.get("/rem/searchAdminService.do?searchKeyword=" + enc(name)).body();
		// The new service's code is taken from the detail link in the search result. The name has
		// no regex metacharacters, so it can sit in the pattern as it is.
		Matcher m = Pattern.compile("getServiceBySeq.do\\?inServiceCode=(\\d+)\">" + name + "<").matcher(list);
		assertTrue(list.contains("(1건)") && m.find(), list);
		String code = m.group(1);
		has(b.get("/rem/getServiceBySeq.do?inServiceCode=" + code).body(), "&lt;p&gt;대상 서버:&lt;/p&gt;</textarea>",
			"<td>1</td><td>U1</td><td>일</td>", "<td>2</td><td>U2</td><td>이</td>", "value=\"U1,U2\"", "value=\"일,이\"");

		// Update replaces the whole approver list with U3 alone, so U1 must be gone from the
		// detail page.
		assertEquals("0", s.post("/rem/updateForm.do", "inServiceCode", code, "vcServiceName", name + "(수정)", "txDefaultForm", "<p>변경</p>", "approvalsId", "U3", "approvalsName", "삼").get("resultCd"));
		String detail = b.get("/rem/getServiceBySeq.do?inServiceCode=" + code).body();
		has(detail, "value=\"" + name + "(수정)\"", "&lt;p&gt;변경&lt;/p&gt;", "<td>1</td><td>U3</td><td>삼</td>");
		assertFalse(detail.contains("<td>U1</td>"), detail);

		// An incident that refers to the service makes the delete answer resultCd "1" with a
		// message instead of deleting.
		sql("INSERT INTO TB_INCIDENT (IN_SERVICE_CODE, VC_INCIDENT_TITLE) VALUES (?, 'front svc')", code);
		Map<String, Object> refused = s.post("/rem/serviceDelete.do", "inServiceCode", code);
		assertEquals("1", refused.get("resultCd"));
		assertTrue(((String) refused.get("resultMsg")).contains("서비스 삭제가 가능합니다"), refused.toString());
		sql("DELETE FROM TB_INCIDENT WHERE IN_SERVICE_CODE = ?", code);
		// Once the incident row is removed, the same delete succeeds and a keyword search finds no
		// hits.
		assertEquals("0", s.post("/rem/serviceDelete.do", "inServiceCode", code).get("resultCd"));
		assertTrue(b.get("/rem/searchAdminService.do?searchKeyword=" + enc(name)).body().contains("(0건)"));
	}

	@Test
	void assetsAreAddedWithAFileListedPagedShownInTheirOwnCategoryChangedAndDeleted() throws Exception {
		Browser b = browser().loggedIn("admin", "Admin1234!");
		Scripts s = new Scripts();
		String id = "FRT-" + System.nanoTime();
		// The insert form defaults the purchase date to today, the maintenance end to one year
		// later, and another date field to 2999-12-31.
		has(b.get("/rem/insertViewResource.do").body(), "name=\"dtPurchaseDatetime\" value=\"" + LocalDate.now() + "\"",
			"name=\"dtMasFinish\" value=\"" + LocalDate.now().plusYears(1) + "\"", "value=\"2999-12-31\"", "<option value=\"2\">가상</option>");

		// iDup is 0 before the insert and 1 after. It is compared as an Integer, the type the JSON
		// reply gives here.
		assertEquals(0, s.get("/rem/checkAssetIdDup.do?vcAssetId=" + id).get("iDup"));
		// Categories 2/1/1 and physical type 2 are the seeded entries whose names the detail page
		// must show selected. Empty strings stand for unset dates and no parent asset.
		Map<String, Object> fields = map("vcAssetId", id, "vcAssetName", "프론트 자산", "inCate1", "2", "inCate2", "1", "inCate3", "1", "inPhysical", "2", "inParentSeq", "",
			"inPurchasePrice", "3000", "inRemainPrice", "2000", "dtPurchaseDatetime", "2026-02-03", "dtMasStart", "", "dtMasFinish", "", "dtEos", "", "txAssetDesc", "설명");
		assertEquals("0", s.multipart("/rem/insertResource.do", "spec.txt", "사양서", fields).get("resultCd"));
		assertEquals(1, s.get("/rem/checkAssetIdDup.do?vcAssetId=" + id).get("iDup"));
		// The asset's seq and attachment group id are read from the table, since only resultCd is
		// checked in the insert reply.
		String seq = one("SELECT IN_ASSET_SEQ FROM TB_ASSET WHERE VC_ASSET_ID = ?", id), atch = one("SELECT ATCH_FILE_ID FROM TB_ASSET WHERE VC_ASSET_ID = ?", id);
		// The stored file's path is the storage directory joined to the stored name. Reading it
		// back checks that the uploaded UTF-8 text was written intact.
		Path stored = Path.of(one("SELECT CONCAT(FILE_STRE_COURS, STRE_FILE_NM) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ? AND ORIGNL_FILE_NM = 'spec.txt'", atch));
		assertEquals("사양서", Files.readString(stored));

		has(b.get("/rem/getAssetInfo.do?inAssetSeq=" + seq).body(), "<option value=\"2\" selected>소프트웨어</option>", "<option value=\"1\" selected>운영체제</option>",
			"<option value=\"1\" selected>리눅스</option>", "<option value=\"2\" selected>가상</option>", "name=\"inPurchasePrice\" value=\"3000\"", "param_atchFileId=" + atch);

		// The same field map is reused for the update. inAssetSeq and atchFileId tie it to this
		// asset and its file group.
		fields.putAll(map("inAssetSeq", seq, "atchFileId", atch, "inRemainPrice", "1500"));
		assertEquals("0", s.multipart("/rem/updateAsset.do", "v2.txt", "둘째", fields).get("resultCd"));
		// An update with a new file adds it to the existing attachment group, which now holds 2
		// files.
		assertEquals("2", one("SELECT COUNT(*) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ?", atch));
		fields.put("inRemainPrice", "1400");
		// An update with an empty file_1 adds no file, so the count stays at 2.
		assertEquals("0", s.multipart("/rem/updateAsset.do", null, null, fields).get("resultCd"));
		assertEquals("2", one("SELECT COUNT(*) FROM COMTNFILEDETAIL WHERE ATCH_FILE_ID = ?", atch));

		// The list shows the category path joined by escaped ">" and the latest remaining price,
		// 1400.
		has(b.get("/rem/SelectResource.do?inCate1=2&inPhysical=2&searchKeyword=" + id).body(), "(1건)", "inAssetSeq=" + seq + "\">" + id + "</a>",
			"소프트웨어 &gt; 운영체제 &gt; 리눅스", "<td>가상</td>", "<td>1400</td>", "정상적으로 조회되었습니다.");
		assertTrue(b.get("/rem/SelectResource.do?inPhysical=1&searchKeyword=" + id).body().contains("(0건)"));
		// Ten more assets whose ids start with id make 11 keyword matches in all, because the
		// keyword matches a part of the id.
		for (int i = 1; i <= 10; i++) sql("INSERT INTO TB_ASSET (VC_ASSET_ID, IN_CATE1, IN_CATE2, IN_CATE3) VALUES (?, 1, 1, 1)", id + "-P" + i);
		// With 11 matches, page 2 must hold only the original asset and none of the -P rows. Its
		// pager link back to page 1 carries every filter, empty ones included.
		String page2 = b.get("/rem/SelectResource.do?pageIndex=2&searchKeyword=" + id).body();
		has(page2, "(11건)", "\">" + id + "</a>", "<strong>2</strong>", "pageIndex=1&inCate1=&inCate2=&inCate3=&inPhysical=&searchKeyword=" + id);
		assertFalse(page2.contains(id + "-P"), page2);
		// The popup keyword "-P1" also matches "-P10", because the match is on part of the id.
		has(b.get("/rem/SelectResourcePopup.do?searchKeyword=" + id + "-P1").body(), "data-id=\"" + id + "-P1\"", "data-id=\"" + id + "-P10\"");

		String hist = b.get("/rem/SelectResourceHist.do?inAssetSeq=" + seq).body();
		// The history has 3 rows, one for the insert and one for each update, newest first. So
		// 1400 comes before 1500, and the update label comes before the insert label.
		assertTrue(hist.contains("(3건)") && hist.indexOf("<td>1400</td>") < hist.indexOf("<td>1500</td>") && hist.indexOf("<td>수정</td>") < hist.indexOf("<td>등록</td>"), hist);

		assertEquals("0", s.multipart("/rem/deleteAsset.do", null, null, map("inAssetSeq", seq)).get("resultCd"));
		// A second delete of the same seq finds nothing and answers "-1".
		assertEquals("-1", s.multipart("/rem/deleteAsset.do", null, null, map("inAssetSeq", seq)).get("resultCd"));
		assertNull(one("SELECT IN_ASSET_SEQ FROM TB_ASSET WHERE VC_ASSET_ID = ?", id));
	}
}
