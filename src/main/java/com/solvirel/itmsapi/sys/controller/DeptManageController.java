/*
 * Serves HTTP endpoints under /sys that list, fetch, add, update and remove department groups.
 * Each handler passes the JSON request body, as an ordered map, straight to DeptManageService.
 * Every handler runs the same steps: log the URI and input, call the service, put the outcome
 * under a fixed key in a new ordered map, and return that map through ResultData.ok. The handlers
 * share only the injected service, keep no state of their own and need no call order. Exceptions
 * from the service are not caught here and propagate out of each handler.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.DeptManageService;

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
 * 부서 그룹 관리 controller
 */
@RestController
@Slf4j
public class DeptManageController {
	/**
	 * Injected by Spring; this single service instance backs every handler in the class.
	 */
	@Autowired
	DeptManageService deptManageService;

	/**
	 * 부서 그룹목록을 조회한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/selectDeptManageList.do")
	public ResponseEntity<ResultData> selectDeptManageList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Five blank lines set each request apart in the log before its start banner.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/selectDeptManageList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		// The whole body is logged as received, so every field the client sends ends up in the
		// log.
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// The list and the count are two separate service calls, both given the same unchanged
		// request map.
		List<LinkedHashMap<String, Object>> resultList = deptManageService.selectDeptManageList(requestMap);
		// The count is returned alongside the list rather than derived from it, so it need not
		// equal resultList's size.
		int totCnt = deptManageService.selectDeptManageListTotCnt(requestMap);

		// The keys resultList and totCnt are what the client reads. LinkedHashMap keeps insertion
		// order, so resultList is serialized before totCnt.
		resBody.put("resultList", resultList);
		resBody.put("totCnt", totCnt);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/selectDeptManageList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		// There is no branch on an empty list or a zero count; both are wrapped and returned as
		// they are.
		return ResultData.ok(resBody);
	}

	/**
	 * 부서 그룹 하나를 조회한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/getDeptManage.do")
	public ResponseEntity<ResultData> selectDeptManage(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/getDeptManage.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// Whatever the service returns, including null when it finds nothing, is stored under
		// resultMap unchecked.
		LinkedHashMap<String, Object> resultMap = deptManageService.selectDeptManage(requestMap);
		resBody.put("resultMap", resultMap);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/getDeptManage.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

	/**
	 * 부서 그룹단건 Data를 저장한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/addDeptManage.do")
	public ResponseEntity<ResultData> insertDeptManage(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/addDeptManage.do <<<<<<<<<<<<<<<<<<<<<<<<<");  
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// The service's int result goes back to the client under iResult without being checked, so
		// the client alone decides whether the add took effect.
		int iResult = deptManageService.insertDeptManage(requestMap);
		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/addDeptManage.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

	/**
	 * 부서 그룹단건 Data를 저장한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/updtDeptManage.do")
	public ResponseEntity<ResultData> updateDeptManage(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/updtDeptManage.do <<<<<<<<<<<<<<<<<<<<<<<<<");  
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// As with add, the update result is passed through under iResult with no check on its
		// value.
		int iResult = deptManageService.updateDeptManage(requestMap);
		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/updtDeptManage.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

	/**
	 * 부서 그룹 단건 Data를 삭제한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/removeDeptManage.do")
	public ResponseEntity<ResultData> deleteDeptManage(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/removeDeptManage.do <<<<<<<<<<<<<<<<<<<<<<<<<"); 
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// The delete result is returned under iResult unchecked; this layer adds no existence or
		// permission test.
		int iResult = deptManageService.deleteDeptManage(requestMap);
		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/removeDeptManage.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

}
