/*
 * Exercises the /sys group, role, authority, user and department authority, authority-role and
 * department endpoints with an admin token. admin, page and insertUser come from SysUserManageTest
 * through its static import. Keys come from uid, so repeated runs do not clash on fixed codes.
 * Each test goes from insert through search and update to delete; the authority tests also log the
 * affected user in again and read the authorities claim of the new token. A duplicate insert is
 * checked only as a non-200 status.
 */
package com.solvirel.itmsapi.sys;

import static com.solvirel.itmsapi.sys.SysUserManageTest.*;
import static com.solvirel.support.TestServers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** 그룹, 롤, 권한, 사용자별/부서별 권한, 부서 API */
class SysAuthorTest {

	/**
	 * Unchecked cast of a list-valued response entry; an absent key gives null. SysUserManageTest
	 * uses it too.
	 */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> rows(Map<String, Object> data, String key) {
		return (List<Map<String, Object>>) data.get(key);
	}

	/**
	 * Unchecked cast of a nested map entry; an absent key gives null.
	 */
	@SuppressWarnings("unchecked")
	static Map<String, Object> sub(Map<String, Object> data, String key) {
		return (Map<String, Object>) data.get(key);
	}

	/**
	 * The suffix is nanoTime modulo 10^9, written without padding, so uid("GROUP_T") yields
	 * something like GROUP_T123456789 and the length varies.
	 */
	static String uid(String prefix) {
		return prefix + System.nanoTime() % 1000000000L;
	}

	@Test
	void groupsAreInsertedSearchedUpdatedAndDeleted() throws Exception {
		String token = admin();
		String g1 = uid("GROUP_T"), g2 = uid("GROUP_T");
		// The insert echoes the stored row, including a creation date filled in by the server.
		Map<String, Object> inserted = sub(api("/sys/GroupInsert.do", token, map("groupId", g1, "groupNm", g1 + "이름", "groupDc", "설명")), "resultMap");
		assertEquals(g1 + "이름", inserted.get("groupNm"));
		assertNotNull(inserted.get("groupCreatDe"));
		assertNotEquals(200, apiCall("/sys/GroupInsert.do", token, map("groupId", g1, "groupNm", "dup")).statusCode());
		api("/sys/GroupInsert.do", token, map("groupId", g2, "groupNm", g2 + "이름"));
		// Both list endpoints must find exactly the one group by name. The id is trimmed before
		// comparison, so trailing padding in the returned value is tolerated.
		for (String path : new String[] {"/sys/GroupList.do", "/sys/GroupSearchList.do"}) {
			Map<String, Object> list = api(path, token, page("searchKeyword", g1 + "이름"));
			assertEquals(1, list.get("totCnt"), path);
			assertEquals(g1, rows(list, "resultList").get(0).get("groupId").toString().trim());
		}
		assertEquals(1, api("/sys/GroupUpdate.do", token, map("groupId", g1, "groupNm", "바뀐그룹", "groupDc", "d")).get("iResult"));
		assertEquals("바뀐그룹", sub(api("/sys/Group.do", token, map("groupId", g1)), "resultMap").get("groupNm"));
		assertEquals(1, api("/sys/GroupDelete.do", token, map("groupId", g1)).get("iResult"));
		// Ids are separated by semicolons. A trailing separator and the unknown NO_SUCH entry
		// still give iResult 1.
		assertEquals(1, api("/sys/GroupListDelete.do", token, map("groupIds", g2 + ";NO_SUCH;")).get("iResult"));
		assertNull(api("/sys/Group.do", token, map("groupId", g2)).get("resultMap"));
	}

	@Test
	void rolesComeWithTheAuthoritiesAndTheRoleTypeCodes() throws Exception {
		String token = admin();
		Map<String, Object> view = api("/sys/RoleInsertView.do", token, map("authorManageVO", map()));
		// The role type codes must be exactly method, pointcut and url in that order. The
		// authority list must include ROLE_ADMIN.
		assertEquals(List.of("method", "pointcut", "url"), rows(view, "codeOutList").stream().map(c -> c.get("code")).collect(Collectors.toList()));
		assertTrue(rows(view, "authorManageList").stream().anyMatch(a -> "ROLE_ADMIN".equals(a.get("authorCode"))));

		String r1 = uid("web-"), r2 = uid("mtd-");
		Map<String, Object> ins = api("/sys/RoleInsert.do", token, map("roleCode", r1, "roleNm", r1 + "롤", "rolePttrn", "/sys/.*", "roleTyp", "url", "roleSort", "1", "roleDc", "d"));
		assertEquals(r1, sub(ins, "roleManage").get("roleCode"));
		assertEquals(3, rows(ins, "codeOutList").size(), "the front reads the codes as codeOutList");
		assertNotEquals(200, apiCall("/sys/RoleInsert.do", token, map("roleCode", r1, "roleNm", "dup")).statusCode());
		// The second role carries only a name and a type, and it exists only for the list delete
		// below.
		api("/sys/RoleInsert.do", token, map("roleCode", r2, "roleNm", r2 + "롤", "roleTyp", "method"));

		Map<String, Object> list = api("/sys/RoleList.do", token, page("searchKeyword", r1 + "롤"));
		assertEquals(1, list.get("totCnt"));
		assertEquals("/sys/.*", rows(list, "resultList").get(0).get("rolePttrn"));
		assertEquals(1, api("/sys/RoleUpdate.do", token, map("roleCode", r1, "roleNm", "바뀐롤", "rolePttrn", "/x", "roleTyp", "pointcut", "roleSort", "2", "roleDc", "")).get("iResult"));
		// The detail takes nested authorManageVO and roleManageVO, and returns the role as
		// roleManageOutMap together with the type codes and authorities.
		Map<String, Object> role = api("/sys/Role.do", token, map("authorManageVO", map(), "roleManageVO", map("roleCode", r1)));
		assertEquals("바뀐롤", sub(role, "roleManageOutMap").get("roleNm"));
		assertEquals("pointcut", sub(role, "roleManageOutMap").get("roleTyp"));
		assertEquals(3, rows(role, "codeOutList").size());
		assertFalse(rows(role, "authorManageList").isEmpty());
		assertEquals(1, api("/sys/RoleDelete.do", token, map("roleCode", r1)).get("iResult"));
		// RoleListDelete takes semicolon-terminated codes. The zero total afterwards confirms the
		// deletion.
		assertEquals(1, api("/sys/RoleListDelete.do", token, map("roleCodes", r2 + ";")).get("iResult"));
		assertEquals(0, api("/sys/RoleList.do", token, page("searchKeyword", r2 + "롤")).get("totCnt"));
	}

	@Test
	void authoritiesInUseByMenusAreReportedBeforeDelete() throws Exception {
		String token = admin();
		String a = uid("ROLE_T");
		assertEquals(1, api("/sys/AuthorInsert.do", token, map("authorCode", a, "authorNm", a + "권한", "authorDc", "d")).get("iResult"));
		assertNotEquals(200, apiCall("/sys/AuthorInsert.do", token, map("authorCode", a, "authorNm", "dup")).statusCode());
		Map<String, Object> list = api("/sys/AuthorList.do", token, page("searchKeyword", a + "권한"));
		assertEquals(1, list.get("totCnt"));
		assertEquals(a, rows(list, "resultList").get(0).get("authorCode"));
		assertEquals(1, api("/sys/AuthorUpdate.do", token, map("authorCode", a, "authorNm", "바뀐권한", "authorDc", "x")).get("iResult"));
		assertEquals("바뀐권한", sub(api("/sys/Author.do", token, map("authorCode", a)), "authorManage").get("authorNm"));

		// The check reports a positive count when ROLE_USER is in the list and 0 for the new
		// authority alone. It deletes nothing, as the delete below still removes one row.
		assertTrue((Integer) api("/sys/AuthorListDeleteCheck.do", token, map("authorCodes", "ROLE_USER;" + a)).get("iResult") > 0);
		assertEquals(0, api("/sys/AuthorListDeleteCheck.do", token, map("authorCodes", a + ";")).get("iResult"));
		assertEquals(1, api("/sys/AuthorListDelete.do", token, map("authorCodes", a + ";")).get("iResult"));
		assertNull(api("/sys/Author.do", token, map("authorCode", a)).get("authorManage"));
	}

	@Test
	void authorityAssignedToAUserIsInItsNextToken() throws Exception {
		String token = admin();
		String id = uid("ag");
		// The user is created without an email and with no authority, so the search below sees
		// regYn N.
		String uniqId = insertUser(token, id, "Right1!", null);
		String a = uid("ROLE_T");
		api("/sys/AuthorInsert.do", token, map("authorCode", a, "authorNm", "t"));

		// The body is reused for every list call: searchCondition "1" searches by the user id, and
		// authorManageVO is empty.
		Map<String, Object> body = map("authorGroupVO", page("searchCondition", "1", "searchKeyword", id), "authorManageVO", map());
		Map<String, Object> list = api("/sys/AuthorGroupList.do", token, body);
		assertEquals(1, list.get("totCnt"), "the total counts the searched users");
		assertEquals("N", rows(list, "resultListGroup").get(0).get("regYn"));
		assertFalse(rows(list, "resultListAll").isEmpty());

		// regYns N inserts an assignment, counted in iInSucc. The lists are semicolon-terminated
		// and matched by position. The new token's authorities claim then reads "ROLE_USER-".
		Map<String, Object> ins = api("/sys/AuthorGroupInsert.do", token, map("userIds", uniqId + ";", "authorCodes", "ROLE_USER;", "regYns", "N;", "mberTyCodes", "USR03;"));
		assertEquals(List.of(1, 0), List.of(ins.get("iInSucc"), ins.get("iUpSucc")));
		assertEquals("ROLE_USER-", claims(login(id, "Right1!")).get("authorities"));
		// regYns Y updates the existing assignment, counted in iUpSucc. The authority is replaced,
		// so the next token holds only the new code.
		ins = api("/sys/AuthorGroupInsert.do", token, map("userIds", uniqId, "authorCodes", a, "regYns", "Y", "mberTyCodes", "USR03"));
		assertEquals(List.of(0, 1), List.of(ins.get("iInSucc"), ins.get("iUpSucc")));
		assertEquals(a + "-", claims(login(id, "Right1!")).get("authorities"));
		Map<String, Object> row = rows(api("/sys/AuthorGroupList.do", token, body), "resultListGroup").get(0);
		assertEquals(List.of("Y", a, uniqId), List.of(row.get("regYn"), row.get("authorCode"), row.get("uniqId")));

		// 이미 있는 사용자에게 다시 "N" 으로 추가하면 거절
		assertNotEquals(200, apiCall("/sys/AuthorGroupInsert.do", token, map("userIds", uniqId, "authorCodes", "ROLE_USER", "regYns", "N", "mberTyCodes", "USR03")).statusCode());
		// Deleting the assignment turns the user's row back to regYn N.
		assertEquals(1, api("/sys/AuthorGroupDelete.do", token, map("userIds", uniqId + ";")).get("iDeSucc"));
		assertEquals("N", rows(api("/sys/AuthorGroupList.do", token, body), "resultListGroup").get(0).get("regYn"));
	}

	@Test
	void rolesOfAnAuthorityAreAddedAndRemoved() throws Exception {
		String token = admin();
		String r = uid("web-");
		api("/sys/RoleInsert.do", token, map("roleCode", r, "roleNm", r + "롤", "roleTyp", "url"));
		// The list is filtered by authority and by role name, so each call sees only the test
		// role.
		Map<String, Object> q = page("authorCode", "ROLE_USER", "searchKeyword", r + "롤");
		assertEquals("N", rows(api("/sys/AuthorRoleList.do", token, q), "resultList").get(0).get("regYn"));
		api("/sys/insertAuthorRole.do", token, map("authorCode", "ROLE_USER", "roleCode", r));
		// A second identical assignment is refused.
		assertNotEquals(200, apiCall("/sys/insertAuthorRole.do", token, map("authorCode", "ROLE_USER", "roleCode", r)).statusCode());
		Map<String, Object> list = api("/sys/AuthorRoleList.do", token, q);
		assertEquals(1, list.get("totCnt"));
		assertEquals("Y", rows(list, "resultList").get(0).get("regYn"));
		// regYn is per authority, so the role stays N under ROLE_ADMIN.
		assertEquals("N", rows(api("/sys/AuthorRoleList.do", token, page("authorCode", "ROLE_ADMIN", "searchKeyword", r + "롤")), "resultList").get(0).get("regYn"));
		api("/sys/deleteAuthorRole.do", token, map("authorCode", "ROLE_USER", "roleCode", r));
		assertEquals("N", rows(api("/sys/AuthorRoleList.do", token, q), "resultList").get(0).get("regYn"));
	}

	@Test
	void departmentsAndTheAuthoritiesOfTheirUsers() throws Exception {
		String token = admin();
		String d = uid("ORGNZT_T");
		assertEquals(1, api("/sys/addDeptManage.do", token, map("orgnztId", d, "orgnztNm", d + "부서", "orgnztDc", "설명")).get("iResult"));
		assertNotEquals(200, apiCall("/sys/addDeptManage.do", token, map("orgnztId", d, "orgnztNm", "dup")).statusCode());
		Map<String, Object> list = api("/sys/selectDeptManageList.do", token, page("searchKeyword", d + "부서"));
		assertEquals(1, list.get("totCnt"));
		assertEquals(d, rows(list, "resultList").get(0).get("orgnztId").toString().trim());
		assertEquals(1, api("/sys/updtDeptManage.do", token, map("orgnztId", d, "orgnztNm", d + "부서2", "orgnztDc", "x")).get("iResult"));
		assertEquals(d + "부서2", sub(api("/sys/getDeptManage.do", token, map("orgnztId", d)), "resultMap").get("orgnztNm"));
		Map<String, Object> found = api("/sys/DeptSearchList.do", token, page("searchKeyword", d + "부서2"));
		assertEquals(1, found.get("totCnt"));
		// The department search returns the id under deptCode rather than orgnztId.
		assertEquals(d, rows(found, "resultList").get(0).get("deptCode").toString().trim());

		String id = uid("da");
		String uniqId = insertUser(token, id, "Right1!", null);
		// insertUser sends no organization, so the department is set directly in the employee
		// table before DeptAuthorList can find the user.
		sql("UPDATE COMTNEMPLYRINFO SET ORGNZT_ID = ? WHERE ESNTL_ID = ?", d, uniqId);
		Map<String, Object> body = map("deptAuthorVO", page("deptCode", d), "authorManageVO", map());
		Map<String, Object> users = api("/sys/DeptAuthorList.do", token, body);
		assertEquals(1, users.get("totCnt"));
		assertEquals(List.of(uniqId, "N"), List.of(rows(users, "resultListDept").get(0).get("uniqId"), rows(users, "resultListDept").get(0).get("regYn")));
		assertFalse(rows(users, "resultListAll").isEmpty());
		// As with user authorities, regYns N inserts and Y updates. The update replaces ROLE_USER
		// with ROLE_ADMIN, as the list then shows.
		assertEquals(1, api("/sys/DeptAuthorInsert.do", token, map("userIds", uniqId, "authorCodes", "ROLE_USER", "regYns", "N")).get("iInSucc"));
		assertEquals("ROLE_USER-", claims(login(id, "Right1!")).get("authorities"));
		assertEquals(1, api("/sys/DeptAuthorInsert.do", token, map("userIds", uniqId, "authorCodes", "ROLE_ADMIN", "regYns", "Y")).get("iUpSucc"));
		assertEquals("ROLE_ADMIN", rows(api("/sys/DeptAuthorList.do", token, body), "resultListDept").get(0).get("authorCode"));
		assertEquals(1, api("/sys/DeptAuthorDelete.do", token, map("userIds", uniqId + ";")).get("iDeSucc"));
		assertEquals("N", rows(api("/sys/DeptAuthorList.do", token, body), "resultListDept").get(0).get("regYn"));

		assertEquals(1, api("/sys/removeDeptManage.do", token, map("orgnztId", d)).get("iResult"));
		assertNull(api("/sys/getDeptManage.do", token, map("orgnztId", d)).get("resultMap"));
	}
}
