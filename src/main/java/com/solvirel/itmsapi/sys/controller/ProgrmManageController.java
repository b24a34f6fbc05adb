/*
 * Exposes program-management records over HTTP. Each handler takes the JSON request body as an
 * ordered map, logs it, and passes the map (or one value from it) to the injected
 * ProgrmManageService. It then places the service result under a fixed key in a new LinkedHashMap
 * that ResultData.ok turns into the response. The handlers share no state beyond the service field
 * and need no call order among themselves. The list and search handlers both run the list query
 * and the count query on the same map, while the other handlers return a single service value.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.ProgrmManageService;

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
 * 프로그램에 대한 관리 요청을 처리하기 위한 Controller 클래스
 * 
 */
@Slf4j
@RestController
public class ProgrmManageController {

	@Autowired
	ProgrmManageService progrmManageService;
	
	
	/*****************************************************************************
	 * 프로그램 목록 조회
	 * 프로그램 목록과 전체 건수를 조회한다.
	 *****************************************************************************/
	@RequestMapping("/sys/ProgramListManageSelect.do")
	public @ResponseBody ResponseEntity<ResultData> selectProgrmList(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		// @RequestMapping names no HTTP method, so any method reaches this handler, and the
		// required @RequestBody makes Spring reject a bodiless request before this code runs; the
		// blank-line log only separates requests in the log output.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sym/ProgramListManageSelect.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		// A LinkedHashMap keeps insertion order, so resultList is serialized ahead of totCnt in
		// the response body.
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// Both queries get the same unmodified requestMap, so whatever filter keys the client
		// sends shape both the row list and the count; totCnt comes from its own query rather than
		// from listBoard.size().
		List<LinkedHashMap<String, Object>> listBoard = progrmManageService.selectProgrmList(requestMap);
		int totCnt = progrmManageService.selectProgrmListTotCnt(requestMap);
		
		resBody.put("resultList", listBoard);
		resBody.put("totCnt", totCnt);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sym/ProgramListManageSelect.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		// Any exception from the service leaves through throws Exception, so resBody is returned
		// only after both service calls succeed.
		return ResultData.ok(resBody);
	}
	
	
	
	/*****************************************************************************
	 * 프로그램 상세항목 조회
	 * 프로그램 상세항목 조회하여 지정된값 가져오기 
	 *****************************************************************************/
	@RequestMapping("/sys/ProgramListDetailSelect.do")
	public @ResponseBody ResponseEntity<ResultData> selectProgrmDetail(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/ProgramListDetailSelect.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// The service decides which keys in requestMap select the row; its result is stored as
		// returned under progrmManageVO, and LinkedHashMap.put accepts null as well.
		LinkedHashMap<String, Object> voProgDtl = progrmManageService.selectProgrm_D(requestMap);
		
		resBody.put("progrmManageVO", voProgDtl);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/ProgramListDetailSelect.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	/*****************************************************************************
	 * 프로그램 상세항목 등록
	 * 신규 프로그램을 등록한다.
	 *****************************************************************************/
	@RequestMapping("/sys/ProgramListRegist.do")
	public @ResponseBody ResponseEntity<ResultData> ProgramListRegist(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/ProgramListDetailSelect.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// The insert count is passed back unchanged as iResult through ResultData.ok, whether it
		// is zero or not.
		int iResult = progrmManageService.insertProgrm(requestMap);
		resBody.put("iResult", iResult);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/ProgramListDetailSelect.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	/*****************************************************************************
	 * 프로그램 상세항목 수정
	 * 기존의 프로그램을 수정한다.
	 *****************************************************************************/
	@RequestMapping("/sys/ProgramListDetailSelectUpdt.do")
	public @ResponseBody ResponseEntity<ResultData> updateProgrmList(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/ProgramListDetailSelectUpdt.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// Same pattern as the insert: the whole body goes to the service and its count is returned
		// as iResult.
		int iResult = progrmManageService.updateProgrm(requestMap);
		resBody.put("iResult", iResult);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/ProgramListDetailSelectUpdt.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

	
	/*****************************************************************************
	 * 프로그램 상세항목 삭제
	 * 선택한 프로그램을 삭제한다.
	 *****************************************************************************/
	@RequestMapping("/sys/ProgramListManageDelete.do")
	public @ResponseBody ResponseEntity<ResultData> deleteProgrmList(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/ProgramListDetailSelectUpdt.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// The whole requestMap is forwarded here, unlike the batch delete below, which sends the
		// service a single string.
		int iResult = progrmManageService.deleteProgrm(requestMap);
		resBody.put("iResult", iResult);
		
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/ProgramListDetailSelectUpdt.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
		
	/*****************************************************************************
	 * 프로그램 목록 일괄 삭제
	 * 체크된 프로그램 파일명 목록으로 프로그램을 삭제한다.
	 *****************************************************************************/
	@RequestMapping("/sys/ProgrmManageListDelete.do")
	public @ResponseBody ResponseEntity<ResultData> deleteProgrmManageList(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/ProgrmManageListDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// Only this value is read and the other keys are ignored. If the key is absent, the
		// service gets null. If the JSON value is not a string (an array arrives as a List), the
		// cast throws ClassCastException before any delete runs.
		String checkedProgrmFileNmForDel = (String) requestMap.get("checkedProgrmFileNmForDel");

		int iResult = progrmManageService.deleteProgrmManageList(checkedProgrmFileNmForDel);
		resBody.put("iResult", iResult);
		
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/ProgrmManageListDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	/**
	 * 프로그램목록 검색
	 */
	@RequestMapping("/sys/ProgramListSearchNew.do")
	public @ResponseBody ResponseEntity<ResultData> selectProgrmListSearchNew(
			@RequestBody LinkedHashMap<String,Object> requestMap,
			HttpServletRequest request, HttpServletResponse response
			) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/EgovProgramListSearchNew.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]",request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]",requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// These are the same two service calls as selectProgrmList, but the rows go under
		// list_progrmmanage instead of resultList, so clients of the two endpoints read different
		// keys.
		List<LinkedHashMap<String, Object>> listBoard = progrmManageService.selectProgrmList(requestMap);
		int totCnt = progrmManageService.selectProgrmListTotCnt(requestMap);
		
		resBody.put("list_progrmmanage", listBoard);
		resBody.put("totCnt", totCnt);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/EgovProgramListSearchNew.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
}
