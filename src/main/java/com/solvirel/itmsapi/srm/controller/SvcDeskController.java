/*
 * Exposes the service desk's incident workflow as JSON endpoints: listing, reading, creating,
 * editing, deleting, approving, rejecting and completing incidents, plus lookup data for the
 * incident form. Each handler takes the request body as a LinkedHashMap and, where needed, reads
 * the caller's TokenInfo from the request. It then delegates to SvcDeskService,
 * AdminServiceService or ArticleCommentService and packs the results into a fresh LinkedHashMap
 * wrapped by ResultData.ok. Write operations report their outcome only through resultCd ("0"
 * success, "-1" failure) and resultMsg in the body, not through the HTTP status. The handlers
 * share no state beyond the injected services.
 */
package com.solvirel.itmsapi.srm.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.domain.TokenInfo;
import com.solvirel.itmsapi.bbs.service.ArticleCommentService;
import com.solvirel.itmsapi.rem.service.AdminServiceService;
import com.solvirel.itmsapi.srm.service.SvcDeskService;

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
 * Each handler builds its own response map and keeps nothing between calls, so concurrent requests
 * share only the injected service beans.
 */
@Slf4j
@RestController
public class SvcDeskController {

	/**
	 * SvcDeskService carries every incident read and write. AdminServiceService is used only by
	 * the form lookup, and ArticleCommentService only for the comment list returned with a single
	 * incident.
	 */
	@Autowired
	SvcDeskService svcDeskService;
	@Autowired
	AdminServiceService adminServiceService;
	@Autowired
	ArticleCommentService articleCommentService;
	
	
	
	/**
	 * <pre>
	 * 1. MethodName : 서비스 데스크 조회 목록
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/searchIncident.do")
	public ResponseEntity<ResultData> searchIncident(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/searchIncident.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		log.info("tokenInfo [{}]", tokenInfo.toString());
		log.info("tokenInfo [{}]", tokenInfo.getAuthorities());
		// reqUser comes from the token's ESNTL_ID and overwrites any value the client sent. It is
		// put into requestMap before both queries, so the list and the count run with the same
		// filter.
		requestMap.put("reqUser", tokenInfo.getStrESNTL_ID());
		
		List<LinkedHashMap<String, Object>> resultList = svcDeskService.searchIncident(requestMap);
		// The count is a separate service call on the same map, so totCnt is the total number of
		// matches and not the size of resultList.
		int totCnt = svcDeskService.searchIncidentCount(requestMap);
		
		resBody.put("resultList", resultList);
		resBody.put("totCnt", totCnt);
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/searchIncident.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 조회하기
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/getIncidentBySeq.do")
	public ResponseEntity<ResultData> getIncidentBySeq(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getIncidentBySeq.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		
		// inIncidentSeq must arrive as a JSON integer, which Jackson maps to Integer. A string
		// value throws ClassCastException and a missing one throws NullPointerException on
		// unboxing. The other handlers go through CommonUtil.zeroConvert instead of casting.
		int inIncidentSeq = (Integer)requestMap.get("inIncidentSeq");
		LinkedHashMap<String, Object> resultIncident = svcDeskService.getIncidentBySeq(inIncidentSeq);
		// inDevUser is passed through CommonUtil.nvl and written back into the map before the
		// transfer and privilege checks below call equals on it.
		resultIncident.put("inDevUser", CommonUtil.nvl(resultIncident.get("inDevUser")));
		List<LinkedHashMap<String, Object>> resultSharings = svcDeskService.getIncidentSharing(inIncidentSeq);
		// Joins every sharing row's vcUserGroup into one comma-separated string; rows A, B, C give
		// "A,B,C", and no rows leave it empty. The empty-string test marks the first element, so
		// no leading comma is written.
		String stxt = "";
		for(LinkedHashMap<String, Object> tempMap : resultSharings) {
			if(stxt.equals("")) {
				stxt = (String)tempMap.get("vcUserGroup");
			}else {
				stxt += ","+ (String)tempMap.get("vcUserGroup");
			}
		}
		
		List<LinkedHashMap<String, Object>> resultReports = svcDeskService.getReportByIncident(inIncidentSeq);
		List<LinkedHashMap<String, Object>> resultApprovals = svcDeskService.getApproval(inIncidentSeq);
		
		String strRole = tokenInfo.getAuthorities();
		String sessUserSeq = tokenInfo.getUniqId();
		int privTemplSeq = 0;		//super(1), admin(2) 
		// The test is a substring match on the whole authorities string, so any authority
		// containing ROLE_ADMIN sets privTemplSeq to 1; otherwise it stays 0. It feeds
		// transfer_avail and privType below.
		if(strRole.indexOf("ROLE_ADMIN") > -1) {
			privTemplSeq = 1;
		}
		
		int transfer_avail = 0;
		//개발자 지정 , 관리자 권한 처리
		if((Integer)resultIncident.get("inIncidentStatus") == 3 && (Integer)resultIncident.get("inCompleted") == 0) {
			if( resultIncident.get("inDevUser").equals(sessUserSeq) || privTemplSeq == 1 || privTemplSeq == 2) {	//개발자 , 관리자 확인
				transfer_avail = 1;
			}
		}

		//등록자 수정 가능 여부
		int editDifficulty = 0;
		// The registrant may edit only while inCompleted is 0. The check uses equals, so the
		// stored inRegUser must match the uniqId String in both value and type.
		if(resultIncident.get("inRegUser").equals(sessUserSeq) && (Integer)resultIncident.get("inCompleted") == 0) {
			editDifficulty = 1;
		}
		
		List<LinkedHashMap<String, Object>> resultTransgers = svcDeskService.getTransgerInfo(inIncidentSeq);
		
		int approvalReq = 0;
		// approvalReq shows whether the caller has a pending approval on this incident, and it is
		// checked only while the status is 1. The loop stops at the first row with inStatus 1
		// whose inUserSeq equals the caller. With rows (inStatus 2, caller) and (inStatus 1,
		// caller), the second row sets it to 1.
		if((Integer)resultIncident.get("inIncidentStatus") == 1) {		//접수 일때
			for(LinkedHashMap<String, Object> app : resultApprovals){	//승인요청이 나한테 들어 왔는지
				if((Integer)app.get("inStatus") == 1) {
					if(app.get("inUserSeq").equals(sessUserSeq)) {
						approvalReq = 1;
						break;
					}
				}
			}
		}
		
		
		String privType = "";

		//이 건에 대한 수정/ 승인 / 반려 권한 체크
		if(privTemplSeq == 1 || privTemplSeq == 2) {
			privType = "super";
		}else{
			if(resultIncident.get("inRegUser").equals(sessUserSeq)) {
				privType = "mine";
			}else if ( resultIncident.get("inChargeUser").equals(sessUserSeq)) {
				privType = "incharge";
			}else if ( resultIncident.get("inDevUser").equals(sessUserSeq)) {
				privType = "developer";
			}else {
				privType = "nothing";
			}
			
		}
		// Comments are read from the article comment store. bbsId is INCIDENT, the incident
		// sequence is the article id, and the caller's uniqId is passed as esntlId.
		LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
		inMap.put("bbsId", "INCIDENT");
		inMap.put("nttId", inIncidentSeq);
		inMap.put("esntlId", sessUserSeq);
		List<LinkedHashMap<String, Object>> resultCnList = articleCommentService.selectArticleCommentList(inMap);

		// Derived flags and raw lists are returned side by side; the client gets both sharingTxt
		// and the resultSharings rows it was built from.
		resBody.put("sharingTxt", stxt);
		resBody.put("transfer_avail", transfer_avail);
		resBody.put("editDifficulty", editDifficulty);
		resBody.put("approvalReq", approvalReq);
		resBody.put("privType", privType);
		resBody.put("resultIncident", resultIncident);
		resBody.put("resultSharings", resultSharings);
		resBody.put("resultReports", resultReports);
		resBody.put("resultApprovals", resultApprovals);
		resBody.put("resultTransgers", resultTransgers);
		resBody.put("resultCnList", resultCnList);
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getIncidentBySeq.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 추가
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/addIncident.do")
	public ResponseEntity<ResultData> addIncident(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/addForm.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// Jackson turns nested JSON objects into LinkedHashMap and arrays into List, and these
		// casts rely on that. A key absent from the body gives null, which is passed to the
		// service unchanged.
		LinkedHashMap<String, Object> incidentVoMap = (LinkedHashMap<String, Object>) requestMap.get("incidentVo");
		LinkedHashMap<String, Object> reqApprovalMap = (LinkedHashMap<String, Object>) requestMap.get("reqApprovalMap");
		List<LinkedHashMap<String, Object>> approvalsList = (List<LinkedHashMap<String, Object>>) requestMap.get("approvalsList");
		List<LinkedHashMap<String, Object>> fileList = (List<LinkedHashMap<String, Object>>) requestMap.get("fileList");
		
		
		
		// The service returns both the outcome count iSucc and the generated inIncidentSeq. The id
		// is exposed only when iSucc is positive; otherwise -1 is sent in its place.
		LinkedHashMap<String, Object> returnMap = svcDeskService.addIncident(incidentVoMap, approvalsList, fileList, reqApprovalMap);

		int iSucc = (Integer)returnMap.get("iSucc"); 
		if(iSucc > 0) {
			resBody.put("resultCd", "0");
			resBody.put("resultMsg", "정상적으로 등록되었습니다.");
			resBody.put("inIncidentSeq", returnMap.get("inIncidentSeq"));
		}else {
			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "서비스 등록중 오류가 발생 하였습니다.");
			resBody.put("inIncidentSeq", -1);
		}
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/addForm.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 수정
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/updateIncident.do")
	public ResponseEntity<ResultData> updateIncident(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/updateIncident.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		
		LinkedHashMap<String, Object> incidentVoMap = (LinkedHashMap<String, Object>) requestMap.get("incidentVo");
		LinkedHashMap<String, Object> reqApprovalMap = (LinkedHashMap<String, Object>) requestMap.get("reqApprovalMap");
		List<LinkedHashMap<String, Object>> approvalsList = (List<LinkedHashMap<String, Object>>) requestMap.get("approvalsList");
		List<LinkedHashMap<String, Object>> fileList = (List<LinkedHashMap<String, Object>>) requestMap.get("fileList");
		
		
		
		//관리자, 등록자만 수정
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		// Permission is checked against the stored incident, not against the body: the caller
		// needs ROLE_ADMIN or must be the stored registrant. The null check stops an unknown
		// sequence from throwing for non-admins, who are then simply refused. Admins proceed to
		// the update whether or not the incident was found.
		LinkedHashMap<String, Object> resultIncident = svcDeskService.getIncidentBySeq(CommonUtil.zeroConvert(incidentVoMap.get("inIncidentSeq")));
		boolean editable = tokenInfo.getAuthorities().indexOf("ROLE_ADMIN") > -1 || (resultIncident != null && resultIncident.get("inRegUser").equals(tokenInfo.getUniqId()));
		// A refused edit sets iSucc to 0, so the client gets the same resultCd "-1" and message as
		// a failed update.
		int iSucc = editable ? svcDeskService.updateIncident(incidentVoMap, approvalsList, fileList, reqApprovalMap) : 0;
		if(iSucc > 0) {
			resBody.put("resultCd", "0");
			resBody.put("resultMsg", "정상적으로 수정되었습니다.");
		}else {
			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "인스던트 수정중 오류가 발생 하였습니다.");
		}

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/updateIncident.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 삭제
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/deleteIncident.do")
	public ResponseEntity<ResultData> deleteIncident(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/deleteIncident.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		
		LinkedHashMap<String, Object> incidentVoMap = (LinkedHashMap<String, Object>) requestMap.get("incidentVo");
		
		// The sequence is read from the nested incidentVo and converted with
		// CommonUtil.zeroConvert, not cast; the same value is used for both the permission lookup
		// and the delete.
		int inIncidentSeq = CommonUtil.zeroConvert(incidentVoMap.get("inIncidentSeq"));
		//관리자, 등록자만 삭제
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		LinkedHashMap<String, Object> resultIncident = svcDeskService.getIncidentBySeq(inIncidentSeq);
		// Same rule as for updates: the caller needs ROLE_ADMIN or must be the stored registrant,
		// and the null guard refuses non-admins on unknown sequences.
		boolean deletable = tokenInfo.getAuthorities().indexOf("ROLE_ADMIN") > -1 || (resultIncident != null && resultIncident.get("inRegUser").equals(tokenInfo.getUniqId()));
		// A refused delete sets iSucc to 0 and is reported exactly like a failed delete.
		int iSucc = deletable ? svcDeskService.deleteIncident(inIncidentSeq) : 0;
		if(iSucc > 0) {
			resBody.put("resultCd", "0");
			resBody.put("resultMsg", "정상적으로 삭제되었습니다.");
		}else {
			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "인스던트 삭제중 오류가 발생 하였습니다.");
		}

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/deleteIncident.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 승인(사용자) 혹은 승인요청
	 * 2. ClassName  : SvcDeskController
	 * 3. Comment    : 이 함수는 인시던트에 승인을 요청하는 함수입니다. 
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/procApprovalIncident.do")
	public ResponseEntity<ResultData> procApprovalIncident(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/procApprovalIncident.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		
		// Only reqApprovalMap is forwarded, and this handler reads no token, so any check on who
		// may request approval is left to SvcDeskService.procApprovalIncident.
		LinkedHashMap<String, Object> reqApprovalMap = (LinkedHashMap<String, Object>) requestMap.get("reqApprovalMap");
		
		
		int iSucc = svcDeskService.procApprovalIncident(reqApprovalMap);
		if(iSucc > 0) {
			resBody.put("resultCd", "0");
			resBody.put("resultMsg", "정상적으로 승인요청 되었습니다.");
		}else {
			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "인스던트 승인요청중 오류가 발생 하였습니다.");
		}

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/procApprovalIncident.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 승인(관리자)
	 * 2. ClassName  : SvcDeskController
	 * 3. Comment    : 이 함수는 인시던트에 승인을 하는 함수입니다. 
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/approvalIncident.do")
	public ResponseEntity<ResultData> procApproval(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/approvalIncident.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		//결재자는 토큰의 사용자 (결재 차례인 본인만 승인)
		requestMap.put("inUserSeq", CommonUtil.getAccessTokenInfo(request).getUniqId());
		int iSucc = svcDeskService.procApproval(requestMap);
		// The incident is re-read after procApproval, so resultIncidentStatus shows the status
		// after this approval step. On failure, -1 is sent in its place.
		LinkedHashMap<String, Object> resultIncident = svcDeskService.getIncidentBySeq(CommonUtil.zeroConvert(requestMap.get("inIncidentSeq")));
		
		if(iSucc > 0) {
			resBody.put("resultCd", "0");
			resBody.put("resultMsg", "정상적으로 승인 되었습니다.");
			resBody.put("resultIncidentStatus", resultIncident.get("inIncidentStatus"));
		}else {
			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "인스던트 승인중 오류가 발생 하였습니다.");
			resBody.put("resultIncidentStatus", -1);
		}

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/approvalIncident.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	
	
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 반려
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/rejectIncident.do")
	public ResponseEntity<ResultData> rejectIncident(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/rejectIncident.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		//결재자는 토큰의 사용자 (결재 차례인 본인만 반려)
		requestMap.put("inUserSeq", CommonUtil.getAccessTokenInfo(request).getUniqId());
		int iSucc = svcDeskService.rejectIncident(requestMap);
		if(iSucc > 0) {
			resBody.put("resultCd", "0");
			resBody.put("resultMsg", "정상적으로 반려 되었습니다.");
		}else {
			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "인스던트 반려중 오류가 발생 하였습니다.");
		}

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/rejectIncident.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 완료처리
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/completedIncident.do")
	public ResponseEntity<ResultData> completedIncident(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/completedIncident.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// The completion data arrives nested under "completed" and is passed to the service whole;
		// this handler makes no token check.
		LinkedHashMap<String, Object> completedMap = (LinkedHashMap<String, Object>) requestMap.get("completed");
		int iSucc = svcDeskService.completedIncident(completedMap);
		
		if(iSucc > 0) {
			resBody.put("resultCd", "0");
			resBody.put("resultMsg", "정상적으로 처리완료 되었습니다.");
		}else {
			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "인스던트 처리완료중 오류가 발생 하였습니다.");
		}

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/completedIncident.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	/**
	 * <pre>
	 * 1. MethodName : 인시던트 추가시 필요 데이터 조회
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/getIncidentForm.do")
	public ResponseEntity<ResultData> getIncidentForm(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getIncidentForm.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// The same service code drives both lookups: the service record itself and its default
		// approval rows.
		int inServiceCode = CommonUtil.zeroConvert(requestMap.get("inServiceCode"));
		LinkedHashMap<String, Object> resultService = adminServiceService.getServiceBySeq(inServiceCode);
		List<LinkedHashMap<String, Object>> resultApprovals = adminServiceService.getDefApprovals(inServiceCode);
		
		resBody.put("resultService", resultService);
		resBody.put("resultApprovals", resultApprovals);
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getIncidentForm.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}
	
	
	
	/**
	 * <pre>
	 * 1. MethodName : 서비스 콤보 목록 조회
	 * 2. ClassName  : SvcDeskController
	 * </pre>
	 */
	@ResponseBody
	@RequestMapping("/srm/getServiceCombo.do")
	public ResponseEntity<ResultData> getServiceCombo(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/searchIncident.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// The code is converted with zeroConvert and logged before the combo query. The resulting
		// list is returned unchanged under resultList.
		int inServiceCode = CommonUtil.zeroConvert(requestMap.get("inServiceCode"));
		log.info("inServiceCode [{}]", inServiceCode);
		List<LinkedHashMap<String, Object>> resultList = svcDeskService.getServiceCombo(inServiceCode);

		resBody.put("resultList", resultList);
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/searchIncident.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		return ResultData.ok(resBody);
	}

}
