/*
 * Serves HTTP endpoints under /sys for groups: listing, searching, fetching one, inserting,
 * updating, deleting one and deleting several. Every handler logs the URI and the request body,
 * calls GroupManageService, stores the result under a fixed key in a new ordered map, and returns
 * it via ResultData.ok. Most handlers hand the whole body map to the service. The bulk delete
 * instead pulls out only its groupIds value and passes that string on. The handlers share just the
 * injected service and can be called in any order. Service exceptions are not caught and reach the
 * caller.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.GroupManageService;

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
 * 그룹 관리 controller
 */
@RestController
@Slf4j
public class GroupManageController {
	/**
	 * Spring-injected service shared by all handlers in this controller.
	 */
	@Autowired
	GroupManageService groupManageService;

	/**
	 * 그룹목록을 조회한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/GroupList.do")
	public ResponseEntity<ResultData> selectGroupList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Blank lines and the banner mark where this request's log entries begin.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/GroupList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// Rows and total count come from two calls on the same criteria map; the count does not
		// depend on the rows fetched.
		List<LinkedHashMap<String, Object>> resultList = groupManageService.selectGroupList(requestMap);
		int totCnt = groupManageService.selectGroupListTotCnt(requestMap);

		// resultList and totCnt are the response keys, kept in this order by LinkedHashMap.
		resBody.put("resultList", resultList);
		resBody.put("totCnt", totCnt);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/GroupList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}


	/**
	 * 검색 그룹목록을 조회한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/GroupSearchList.do")
	public ResponseEntity<ResultData> selectGroupSearchList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/GroupSearchList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// Makes exactly the same two service calls as the plain group list, so both endpoints
		// return the same result for the same body.
		List<LinkedHashMap<String, Object>> resultList = groupManageService.selectGroupList(requestMap);
		int totCnt = groupManageService.selectGroupListTotCnt(requestMap);

		resBody.put("resultList", resultList);
		resBody.put("totCnt", totCnt);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/GroupSearchList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}



	/**
	 * 그룹 그룹단건 Data를 저장한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/GroupInsert.do")
	public ResponseEntity<ResultData> insertGroup(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/GroupInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// Unlike update and delete, insert returns a map rather than an int, and the client
		// receives it under resultMap.
		LinkedHashMap<String, Object> resultMap  = groupManageService.insertGroup(requestMap);
		resBody.put("resultMap", resultMap);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/GroupInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}


	/**
	 * 그룹 수정을 한다.
	 *
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/GroupUpdate.do")
	public ResponseEntity<ResultData> updateGroup(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/GroupUpdate.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// The updated-row result is returned under iResult as given; this handler never inspects
		// it.
		int  iResult  = groupManageService.updateGroup(requestMap);
		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/GroupUpdate.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}


	/**
	 * 그룹 단건 삭제를 한다.
	 *
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/GroupDelete.do")
	public ResponseEntity<ResultData> deleteGroup(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/GroupDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// Single delete hands the full body to the service and returns its int result under
		// iResult.
		int iResult = groupManageService.deleteGroup(requestMap);
		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/GroupDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}


	/**
	 * 그룹 여러개 삭제를 한다.
	 *
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/GroupListDelete.do")
	public ResponseEntity<ResultData> deleteGroupList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/GroupListDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// groupIds must arrive as a JSON string. An array or number makes this cast throw
		// ClassCastException, while a missing key gives null, which is passed on unchanged.
		String groupIds = (String)requestMap.get("groupIds");


		// Only the groupIds string reaches the service; every other field in the body is ignored
		// for this call.
		int iResult = groupManageService.deleteGroupList(groupIds);
		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/GroupListDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}


	/**
	 * 그룹 Data를 조회한다.
	 */
	@ResponseBody
	@RequestMapping(value = "/sys/Group.do")
	public ResponseEntity<ResultData> selectGroup(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/Group.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		/* Body Data Set */
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

		// The service's map, null included, is stored under resultMap; nothing here reports an
		// error when the service finds no group.
		LinkedHashMap<String, Object> resultMap = groupManageService.selectGroup(requestMap);
		resBody.put("resultMap", resultMap);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/Group.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		// Like the other handlers, this path has no error branch of its own.
		return ResultData.ok(resBody);
	}

}
