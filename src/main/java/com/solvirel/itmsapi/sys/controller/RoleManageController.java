/*
 * Serves role-group management over JSON: a list with its total count, the detail view, data for
 * the registration screen, insert, update, single delete and bulk delete. Each handler logs the
 * request and calls RoleManageService. The screen-building handlers also call AuthorManageService
 * for the full author list and CmmUseService for the common codes of group COM029. The collected
 * values go back in an ordered map wrapped by ResultData.ok. The three injected services are the
 * only shared state, and no handler relies on another having run first.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.CmmUseService;
import com.solvirel.itmsapi.sys.service.AuthorManageService;
import com.solvirel.itmsapi.sys.service.RoleManageService;

import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 권한그룹 관련 컨트롤러
 */
@Slf4j
@RestController
public class RoleManageController {

	/**
	 * Spring injects this field. It handles all role-group reads and writes.
	 */
	@Autowired
	RoleManageService roleManageService;

	/**
	 * Used only for the COM029 common-code list that selectRole, insertRoleView and insertRole
	 * return.
	 */
	@Autowired
	CmmUseService cmmUseService;

	/**
	 * Supplies the full author list for the detail and registration screens.
	 */
	@Autowired
	AuthorManageService authorManageService;

	/*
	 * 권한그룹 관리 > 목록조회
	 */
	@ResponseBody
	@RequestMapping("/sys/RoleList.do")
	public ResponseEntity<ResultData> selectRoleList(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/RoleList.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();

		// The rows and totCnt come from two separate service calls on the same request map, and
		// the controller does not compare them.
		List<LinkedHashMap<String,Object>> resultList = roleManageService.selectRoleList(requestMap);
		int totCnt = roleManageService.selectRoleListTotCnt(requestMap);

		resBody.put("resultList", resultList);
		resBody.put("totCnt", totCnt);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/RoleList.do");

		return ResultData.ok(resBody);
	}

	/*
	 * 권한그룹 세부조회
	 */
	@ResponseBody
	@RequestMapping("/sys/Role.do")
	public ResponseEntity<ResultData> selectRole(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/Role.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		
		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();
		// The body must hold nested objects under authorManageVO and roleManageVO. Jackson turns a
		// nested JSON object inside a Map into a LinkedHashMap, which is why these casts succeed.
		// A missing key yields null, which is handed to the service as it is.
		LinkedHashMap<String,Object> authorManageMap = (LinkedHashMap<String, Object>) requestMap.get("authorManageVO");
		LinkedHashMap<String,Object> roleManageMap = (LinkedHashMap<String, Object>) requestMap.get("roleManageVO");
		LinkedHashMap<String,Object> codeInMap = new LinkedHashMap<String,Object>();
		// The code lookup uses a new map holding only codeId, so its result does not depend on
		// anything in the request.
		codeInMap.put("codeId","COM029");
		// The three lookups do not depend on each other. Their order matters only because an
		// exception from an earlier one skips the later ones.
		List<LinkedHashMap<String,Object>> authorManageList = authorManageService.selectAuthorAllList(authorManageMap);
		LinkedHashMap<String,Object> roleManageOutMap = roleManageService.selectRole(roleManageMap);
		List<LinkedHashMap<String,Object>> codeOutList = cmmUseService.selectCmmCodeDetail(codeInMap);
		
		resBody.put("authorManageList", authorManageList);
		resBody.put("roleManageOutMap", roleManageOutMap);
		resBody.put("codeOutList", codeOutList);


		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/Role.do");

		return ResultData.ok(resBody);
	}

	/*
	 * 권한그룹 등록화면 이동
	 */
	@ResponseBody
	@RequestMapping("/sys/RoleInsertView.do")
	public ResponseEntity<ResultData> insertRoleView(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/RoleInsertView.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();
		// Same as selectRole without the role lookup: only authorManageVO is read from the body.
		LinkedHashMap<String,Object> authorManageMap = (LinkedHashMap<String, Object>) requestMap.get("authorManageVO");
		LinkedHashMap<String,Object> codeInMap = new LinkedHashMap<String,Object>();
		codeInMap.put("codeId","COM029");
		List<LinkedHashMap<String,Object>> authorManageList = authorManageService.selectAuthorAllList(authorManageMap);
		List<LinkedHashMap<String,Object>> codeOutList = cmmUseService.selectCmmCodeDetail(codeInMap);
		
		resBody.put("authorManageList", authorManageList);
		resBody.put("codeOutList", codeOutList);


		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/RoleInsertView.do");

		return ResultData.ok(resBody);
	}

	/*
	 * 권한그룹 등록
	 */
	@ResponseBody
	@RequestMapping("/sys/RoleInsert.do")
	public ResponseEntity<ResultData> insertRole(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/RoleInsert.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();

		LinkedHashMap<String,Object> codeInMap = new LinkedHashMap<String,Object>();

		codeInMap.put("codeId","COM029");
		// The code list is read before the insert, so a failure in the code lookup means
		// insertRole is never called.
		List<LinkedHashMap<String,Object>> codeOutList = cmmUseService.selectCmmCodeDetail(codeInMap);
		// insertRole receives the whole body, and the map it returns goes back under roleManage.
		LinkedHashMap<String,Object> roleManage = roleManageService.insertRole(requestMap);

		resBody.put("roleManage", roleManage);
		// The code list goes out under "codeOutList", as in selectRole and insertRoleView.
		resBody.put("codeOutList", codeOutList);


		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/RoleInsert.do");

		return ResultData.ok(resBody);
	}


	/*
	 * 권한그룹 수정
	 */
	@ResponseBody
	@RequestMapping("/sys/RoleUpdate.do")
	public ResponseEntity<ResultData> updateRole(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/RoleUpdate.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();

		// The count from the service is reported as iResult without a check, the same as in
		// deleteRole below.
		int iResult = roleManageService.updateRole(requestMap);

		resBody.put("iResult", iResult);


		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/RoleUpdate.do");

		return ResultData.ok(resBody);
	}

	/*
	 * 권한그룹 삭제
	 */
	@ResponseBody
	@RequestMapping("/sys/RoleDelete.do")
	public ResponseEntity<ResultData> deleteRole(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/RoleDelete.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();

		// A single delete hands the whole body to the service. The bulk variant below passes only
		// the roleCodes string.
		int iResult = roleManageService.deleteRole(requestMap);

		resBody.put("iResult", iResult);


		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/RoleDelete.do");

		return ResultData.ok(resBody);
	}

	/*
	 * 권한그룹 리스트 삭제
	 */
	@ResponseBody
	@RequestMapping("/sys/RoleListDelete.do")
	public ResponseEntity<ResultData> deleteRoleList(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> {} <<<<<<<<<<<<<<<<<<<<<<<<<", "/sys/RoleListDelete.do");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String,Object> resBody = new LinkedHashMap<>();
		
		// roleCodes must be a JSON string, because any other JSON type fails this cast with
		// ClassCastException.
		String roleCodeslist = (String)requestMap.get("roleCodes");
		String[] roleCodeList = roleCodeslist.split(";");
		
		// roleCodes is read from the map again and passed to the service as one string. Its int
		// result is returned as iResult without a check.
		int iResult = roleManageService.deleteRoleList((String) requestMap.get("roleCodes"));

		
		resBody.put("iResult", iResult);


		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< {} >>>>>>>>>>>>>>>>>>>>>>>>>", "/sys/RoleListDelete.do");

		return ResultData.ok(resBody);
	}
}
