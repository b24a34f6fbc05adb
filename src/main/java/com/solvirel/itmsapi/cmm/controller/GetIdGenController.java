/*
 * Issues the next identifier from one of nine named EgovIdGnrService beans, chosen by the
 * request's "IdName" value, and returns it as "strGenId" in a ResultData body. Each bean is
 * injected by name with @Resource, and the dispatch compares IdName with those same bean names, so
 * adding a generator needs both a new field and a new branch. Each call to getNextStringId moves
 * the chosen generator on, so every request uses up one id.
 */
package com.solvirel.itmsapi.cmm.controller;

import com.solvirel.baseapi.common.util.ResultData;

import java.util.LinkedHashMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
public class GetIdGenController {

	@Resource(name = "egovUsrCnfrmIdGnrService")			 //시스템 사용자 확인키 ID 생성
    private EgovIdGnrService idgenUseService;	
	@Resource(name = "egovDeptManageIdGnrService")			 //부서 ID 생성
    private EgovIdGnrService egovDeptManageIdGnrService;		  
	@Resource(name = "egovGroupIdGnrService")				 //그룹 ID 생성
    private EgovIdGnrService egovGroupIdGnrService;	
	@Resource(name = "egovBBSMstrIdGnrService")				 //게시판 ID 생성
    private EgovIdGnrService egovBBSMstrIdGnrService;		  
	@Resource(name = "egovFileIdGnrService")				 //파일 ID 생성
    private EgovIdGnrService egovFileIdGnrService;		  
	@Resource(name = "egovRoleIdGnrService")				 //롤 ID 생성
    private EgovIdGnrService egovRoleIdGnrService;		  
	@Resource(name = "prsnlPortletIdGnrService")            //개인 포틀릿 ID 생성
    private EgovIdGnrService prsnlPortletIdGnrService;
	@Resource(name = "portletImgIdGnrService")         //포틀릿이미지 ID
    private EgovIdGnrService portletImgIdGnrService;
	@Resource(name = "egovAnswerNoGnrService")
    private EgovIdGnrService egovAnswerNoGnrService;
	
	
	@ResponseBody
	@RequestMapping("/cmm/GetIdGen.do")
	public ResponseEntity<ResultData> GetIdGen(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/GetIdGen.do <<<<<<<<<<<<<<<<<<<<<<<<<");
	    log.info("getRequestURI       [{}]", request.getRequestURI());
	    log.info("입력값 확인 requestMap [{}]", requestMap.toString());
	    
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
		
		// The cast expects IdName to arrive as a JSON string, so a number raises
		// ClassCastException. A missing key leaves null, and the equals call below then throws
		// NullPointerException.
		String strGetIdName = (String)requestMap.get("IdName");
		
		// 요청된 ID 생성 서비스 이름에 따라 다음 ID를 발급한다
		String strGenId = "";
		// The comparison is exact and case-sensitive: "egovFileIdGnrService" matches, but
		// "EgovFileIdGnrService" falls through to the empty result.
		if (strGetIdName.equals("egovUsrCnfrmIdGnrService")) {
			strGenId = idgenUseService.getNextStringId();
		} else if (strGetIdName.equals("egovDeptManageIdGnrService")) {
			strGenId = egovDeptManageIdGnrService.getNextStringId();
		} else if (strGetIdName.equals("egovGroupIdGnrService")) {
			strGenId = egovGroupIdGnrService.getNextStringId();
		} else if (strGetIdName.equals("egovBBSMstrIdGnrService")) {
			strGenId = egovBBSMstrIdGnrService.getNextStringId();
		} else if (strGetIdName.equals("egovFileIdGnrService")) {
			strGenId = egovFileIdGnrService.getNextStringId();
		} else if (strGetIdName.equals("egovRoleIdGnrService")) {
			strGenId = egovRoleIdGnrService.getNextStringId();
		} else if (strGetIdName.equals("prsnlPortletIdGnrService")) {
			strGenId = prsnlPortletIdGnrService.getNextStringId();
		} else if (strGetIdName.equals("portletImgIdGnrService")) {
			strGenId = portletImgIdGnrService.getNextStringId();
		} else if (strGetIdName.equals("egovAnswerNoGnrService")) {
			strGenId = egovAnswerNoGnrService.getNextStringId();
		}		
		// Only the generated id is returned; the requested name is not echoed back.
		resBody.put("strGenId", strGenId);

	    log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/GetIdGen.do >>>>>>>>>>>>>>>>>>>>>>>>>");			
		return ResultData.ok(resBody);
	}
}
