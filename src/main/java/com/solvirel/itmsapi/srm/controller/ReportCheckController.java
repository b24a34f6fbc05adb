/*
 * Spring REST controller for check reports: list, detail, create, update, delete, approval
 * request, approval, rejection, setup data for a new report, approver lookup per service, and form
 * lookup. Each handler logs the call, reads the JSON body as a LinkedHashMap, hands the work to
 * ReportCheckService, and returns a LinkedHashMap body through ResultData.ok. SvcDeskService
 * supplies linked incident data and HomeService supplies the caller's user groups. Write endpoints
 * report their outcome in the body as resultCd "0" or "-1" with a resultMsg, not through a
 * different return path. Only the list and detail endpoints read the access token.
 */
package com.solvirel.itmsapi.srm.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.domain.TokenInfo;
import com.solvirel.itmsapi.srm.service.HomeService;
import com.solvirel.itmsapi.srm.service.ReportCheckService;
import com.solvirel.itmsapi.srm.service.SvcDeskService;

import java.util.Arrays;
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

// srm - ReportCheck
@RestController
@Slf4j
public class ReportCheckController {

	/**
	 * Handles every report query and write in this controller: lists, counts, bodies, sharings,
	 * assets, approvals, forms and the approval workflow calls.
	 */
	@Autowired
    ReportCheckService reportCheckService;
	
	/**
	 * Used only to load an incident by its sequence, for the incident number in the detail view
	 * and the incident record in the setup data.
	 */
	@Autowired
	SvcDeskService svcDeskService;
	
	/**
	 * Used only in the detail endpoint, where getMyUserGroups returns the caller's groups as one
	 * comma-separated string.
	 */
	@Autowired
	HomeService homeService;
	
    /**
     * Lists reports for the current user. The same requestMap drives both the list query and the
     * count query, so both see the same filters.
     */
    @ResponseBody
	@RequestMapping(value = "/srm/searchReportCheck.do")
	public ResponseEntity<ResultData> searchReport(@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/searchReportCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<"); 
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		// toString is called on the token without a null check, so a request without token info
		// fails here with a NullPointerException.
		log.info("tokenInfo [{}]", tokenInfo.toString());
		log.info("tokenInfo [{}]", tokenInfo.getAuthorities());
		// 강제로 추가 
		requestMap.put("reqUser", tokenInfo.getUniqId());
		// 검사보고서 목록 
		List<LinkedHashMap<String, Object>> resultList = reportCheckService.searchReport(requestMap);
		// 검사보고서 목록 카운트 
		int totCnt = reportCheckService.searchReportCount(requestMap);
		
		// totCnt comes from its own count query, not from resultList.size(), so the two can differ
		// if the list query returns only part of the matches.
		resBody.put("resultList", resultList);
		resBody.put("totCnt", totCnt);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/searchReportCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>"); 
		return ResultData.ok(resBody);
    }
    
    // IN: inReportSeq , OUT: .
    @ResponseBody
    @RequestMapping(value = "/srm/getReportWithBodyCheck.do")
    public ResponseEntity<ResultData> getReportWithBodyCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
    		HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getReportWithBodyCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<"); 
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());
		
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
		
		// The token gives both the authorities string and the user id used below. The inReportSeq
		// cast on the next statement unboxes an Integer, so the field must arrive as a JSON
		// number; a string such as "5" throws ClassCastException.
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
		
        // 보고서 번호 
        int inReportSeq = (int) requestMap.get("inReportSeq");
        
        // 보고서 
		LinkedHashMap<String, Object> resultReportCheck = reportCheckService.getReportWithBody(inReportSeq);
		// ITMS 연계
		int inIncidentSeq = 0;
		// 장애 순번
		if ( resultReportCheck.get("inIncidentSeq") != null ) {
			// The null check before this means a report with no linked incident keeps
			// inIncidentSeq at 0 and skips the lookup below.
			inIncidentSeq = CommonUtil.zeroConvert(resultReportCheck.get("inIncidentSeq"));
		}
		
		String incidentId = "";
		// Only a positive sequence triggers the incident lookup; otherwise incidentId stays "" in
		// the response.
		if ( inIncidentSeq > 0 ) {
			LinkedHashMap<String, Object> tempMap = svcDeskService.getIncidentBySeq(inIncidentSeq);
			// The incident's vcIncidentNum is sent back as incidentId, next to the report's own
			// numeric link.
			incidentId = (String) tempMap.get("vcIncidentNum");
		}
		
        // 보고서 공유 정보 
		List<LinkedHashMap<String, Object>> resultSharings = reportCheckService.getReportSharing(inReportSeq);
		
		// Joins the sharing groups' vcUserGroup values with commas in list order. For example,
		// rows G1 and G2 give "G1,G2", and no rows give "".
		String stxt = "";
		for (LinkedHashMap<String, Object> tempMap : resultSharings) {
			if ( stxt.equals("") ) {
				stxt = (String) tempMap.get("vcUserGroup");
			} else {
				stxt = stxt + "," + (String) tempMap.get("vcUserGroup");
			}
		}
		
		// 보고서 자산 정보 
		List<LinkedHashMap<String, Object>> resultAssets = reportCheckService.getReportAssets(inReportSeq);
		// 결재요청 정보 
		List<LinkedHashMap<String, Object>> resultApprovals = reportCheckService.getReportApproval(inReportSeq);
		
		// The authorities string is only searched as text below; the user id is compared with
		// several report and approval fields.
		String strRole = tokenInfo.getAuthorities();
		// 사용자 번호 
		String sessUserSeq = tokenInfo.getUniqId();
		// 검사 요청 여부
		int approvalReq = 0;
		// 승인 프로세스가 보고서의 상태가 검사요청에서 사용자가 승인프로세스 처리자이면서 미처리 상태이면  
		if ( (int) resultReportCheck.get("inReportStatus") == 1 ) {
			// approvalReq becomes 1 only when the report status is 1 and at least one approval row
			// has inStatus 1 and inUserSeq equal to the caller's id. The loop stops at the first
			// match.
			for (LinkedHashMap<String, Object> app : resultApprovals) {
				if ( (int) app.get("inStatus") == 1 ) {
					if ( app.get("inUserSeq").equals(sessUserSeq) ) {
						approvalReq = 1;
						break;
					}
				}
			}
		}
		
		// 권한 처리 - 관리자 권한 
		int privTemplSeq = 0;
		// This is a substring test on the whole authorities string, so "ROLE_USER,ROLE_ADMIN"
		// gives privTemplSeq 1, while a string without that text leaves it at 0.
		if ( strRole.indexOf("ROLE_ADMIN") > -1 ) {
			privTemplSeq = 1;
		}
		// 권한을 새정의 mine : 내가 작성한 보고서, super : 보고서 관리자, nothing : 아무것도 아닌 거
		String privType = "";
		
		// 권한 처리 
		if (privTemplSeq == 1 || privTemplSeq == 2) {
			// privTemplSeq is only ever set to 0 or 1 above, so "super" is given exactly to
			// callers whose authorities contain ROLE_ADMIN.
			privType = "super";
		} else {
			// 작성자 본인 여부
			if ( resultReportCheck.get("inRegUser").equals(sessUserSeq) ){
				// "mine" means the report's inRegUser equals the caller's id; every other
				// non-admin caller gets "nothing" and goes through the access check below.
				privType = "mine";
			} else {
				privType = "nothing";
			}
		}

		// 조회 권한 (목록과 같이 관리자, 작성자, 작업 담당자, 결재자, 공유 그룹만)
		List<String> myGroups = Arrays.asList(homeService.getMyUserGroups(sessUserSeq).split(","));
		// Access is refused only when every test fails: privType is "nothing", the caller is not
		// inTaskUser, the caller appears in no approval row, and none of the report's sharing
		// groups is among the caller's groups. For example, a user in "G1,G2" viewing a report
		// shared with G2 passes. "mine" and "super" always pass.
		if ( privType.equals("nothing") && !sessUserSeq.equals(resultReportCheck.get("inTaskUser"))
				&& resultApprovals.stream().noneMatch(app -> sessUserSeq.equals(app.get("inUserSeq")))
				&& resultSharings.stream().noneMatch(sh -> myGroups.contains(sh.get("vcUserGroup"))) ) {
			// A refusal still goes out through ResultData.ok, with only resultCd and resultMsg and
			// no report data. The success path below sets no resultCd at all.
			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "보고서 조회 권한이 없습니다.");
			return ResultData.ok(resBody);
		}

		// 공유 텍스트 
		resBody.put("sharingTxt", stxt);
		
		// 결재요청 여부 처리 
		resBody.put("approvalReq", approvalReq);
		
		// 권한을 새정의 mine : 내가 작성한 보고서, super : 보고서 관리자, nothing : 아무것도 아닌 거 
		resBody.put("privType", privType);
		
		// itms 장애 관리 id 전달
		resBody.put("incidentId", incidentId);
		
		// 보고서 
		resBody.put("resultReportCheck", resultReportCheck);
		// 보고서의 공유 
		resBody.put("resultSharings", resultSharings);
		// 보고서 자산
		resBody.put("resultAssets", resultAssets);
		// 결재요청
		resBody.put("resultApprovals", resultApprovals);
		
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getReportWithBodyCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>");
		
        return ResultData.ok(resBody);
    }
    
    /**
     * Creates a report from five parts of the body: reportVo, reqApprovalMap, assetList,
     * approvalsList and fileList. A missing key reaches the service as null, and the casts are
     * unchecked, so a wrong JSON shape fails only when the service uses that part.
     */
    @ResponseBody
    @RequestMapping(value = "/srm/addReportCheck.do")
    public ResponseEntity<ResultData> addReportCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
                                              HttpServletRequest request, HttpServletResponse response)
            throws Exception {
			log.info("\n\n\n\n\n");
			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/addReportCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
			log.info("getRequestURI       [{}]", request.getRequestURI());
			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
			
			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
			
			// 보고서 정보 
			LinkedHashMap<String, Object> reportVoMap = (LinkedHashMap<String, Object>) requestMap.get("reportVo");
			// 결재선 정보 
			LinkedHashMap<String, Object> reqApprovalMap = (LinkedHashMap<String, Object>) requestMap.get("reqApprovalMap");
			// 대상 자산 정보 
			List<LinkedHashMap<String, Object>> assetList = (List<LinkedHashMap<String, Object>>) requestMap.get("assetList");
			// 승인 정보 
			List<LinkedHashMap<String, Object>> approvalsList = (List<LinkedHashMap<String, Object>>) requestMap.get("approvalsList");
			// 첨부 파일 정보 
			List<LinkedHashMap<String, Object>> fileList = (List<LinkedHashMap<String, Object>>) requestMap.get("fileList");
			
			// addReport returns a map; iSucc must be an Integer because it is unboxed on the next
			// line, and inReportSeq carries the new report's sequence.
			LinkedHashMap<String, Object> returnMap = reportCheckService.addReport(reportVoMap, assetList, approvalsList, fileList, reqApprovalMap);
			// A positive iSucc sends back the new inReportSeq; any other value sends inReportSeq
			// -1 with resultCd "-1".
			if ( (int) returnMap.get("iSucc") > 0 ) {
				resBody.put("resultCd", "0");
	        	resBody.put("resultMsg", "정상적으로 등록되었습니다.");
	        	resBody.put("inReportSeq", returnMap.get("inReportSeq"));
			} else {
				resBody.put("resultCd", "-1");
	        	resBody.put("resultMsg", "보고서 등록중 오류가 발생 하였습니다.");
	        	resBody.put("inReportSeq", -1);
			}
			
			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/addReportCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>");
			
        return ResultData.ok(resBody);
    }
    
    /**
     * Reads the same five body parts as the create endpoint and passes them in the same order to
     * updateReport.
     */
    @ResponseBody
    @RequestMapping(value = "/srm/updateReportCheck.do")
    public ResponseEntity<ResultData> updateReportCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
                                              HttpServletRequest request, HttpServletResponse response)
            throws Exception {
			log.info("\n\n\n\n\n");
			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/updateReportCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
			log.info("getRequestURI       [{}]", request.getRequestURI());
			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
			
			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
			
			// 보고서 정보 
			LinkedHashMap<String, Object> reportVoMap = (LinkedHashMap<String, Object>) requestMap.get("reportVo");
			// 결재선 정보 
			LinkedHashMap<String, Object> reqApprovalMap = (LinkedHashMap<String, Object>) requestMap.get("reqApprovalMap");
			// 대상 자산 정보 
			List<LinkedHashMap<String, Object>> assetList = (List<LinkedHashMap<String, Object>>) requestMap.get("assetList");
			// 승인 정보 
			List<LinkedHashMap<String, Object>> approvalsList = (List<LinkedHashMap<String, Object>>) requestMap.get("approvalsList");
			// 첨부 파일 정보 
			List<LinkedHashMap<String, Object>> fileList = (List<LinkedHashMap<String, Object>>) requestMap.get("fileList");
			
			// Success is any positive count returned by the service; zero or a negative value
			// gives resultCd "-1".
			int iSucc = reportCheckService.updateReport(reportVoMap, assetList, approvalsList, fileList, reqApprovalMap);
			if ( iSucc > 0 ) {
				resBody.put("resultCd", "0");
	        	resBody.put("resultMsg", "정상적으로 수정되었습니다.");
			} else {
				resBody.put("resultCd", "-1");
	        	resBody.put("resultMsg", "보고서 수정중 오류가 발생 하였습니다.");
			}
			
			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/updateReportCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>");
			
        return ResultData.ok(resBody);
    }
    
    /**
     * Deletion uses only the reportVo part of the body; any other keys are ignored.
     */
    @ResponseBody
    @RequestMapping(value = "/srm/deleteReportCheck.do")
    public ResponseEntity<ResultData> deleteReportCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
                                              HttpServletRequest request, HttpServletResponse response)
            throws Exception {
			log.info("\n\n\n\n\n");
			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/deleteReportCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
			log.info("getRequestURI       [{}]", request.getRequestURI());
			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
			
			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
			
			// 보고서 정보 
			LinkedHashMap<String, Object> reportVoMap = (LinkedHashMap<String, Object>) requestMap.get("reportVo");
			
			// A positive return counts as success; zero or below gives resultCd "-1".
			int iSucc = reportCheckService.deleteReport(reportVoMap);
			if ( iSucc > 0 ) {
				resBody.put("resultCd", "0");
	        	resBody.put("resultMsg", "정상적으로 수정되었습니다.");
			} else {
				resBody.put("resultCd", "-1");
	        	resBody.put("resultMsg", "보고서 삭제중 오류가 발생 하였습니다.");
			}
			
			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/deleteReportCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>");
			
        return ResultData.ok(resBody);
    }
    
    /**
     * Passes the whole request body to procApprovalReport without reading any key here, so the
     * service defines the expected fields.
     */
    @ResponseBody
    @RequestMapping(value = "/srm/procApprovalReportCheck.do")
    public ResponseEntity<ResultData> procApprovalReportCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
    		HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    			log.info("\n\n\n\n\n");
    			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/procApprovalReportCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
    			log.info("getRequestURI       [{}]", request.getRequestURI());
    			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
    			
    			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
    			
    			// Only the sign of the result matters: above zero gives resultCd "0", anything
    			// else gives "-1".
    			int iSucc = reportCheckService.procApprovalReport(requestMap);
    			if ( iSucc > 0 ) {
    				resBody.put("resultCd", "0");
    	        	resBody.put("resultMsg", "정상적으로 승인요청 되었습니다.");
    			} else {
    				resBody.put("resultCd", "-1");
    	        	resBody.put("resultMsg", "검검보고서 승인요청중 오류가 발생 하였습니다.");
    			}

    			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/procApprovalReportCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>"); 
    			return ResultData.ok(resBody);
    }
    
    // IN: inReportSeq , OUT: .
    @ResponseBody
    @RequestMapping(value = "/srm/procApprovalCheck.do")
    public ResponseEntity<ResultData> procApprovalCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
    		HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    			// Approves a report, then sends back the report status as it stands after the
    			// approval.
    			log.info("\n\n\n\n\n");
    			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/procApprovalCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
    			log.info("getRequestURI       [{}]", request.getRequestURI());
    			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
    			
    			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
    			
    			int iSucc = reportCheckService.procApproval(requestMap);
    			// 상태를 반환한다.
    			int inReportSeq = CommonUtil.zeroConvert(requestMap.get("inReportSeq"));
    			
    			// The report is read again after procApproval so its inReportStatus reflects the
    			// approval just made. It is read even when the approval fails, but its status is
    			// sent only on success; otherwise resultInReportStatus is -1.
    			LinkedHashMap<String, Object> vo = reportCheckService.getReportWithBody(inReportSeq);
    			
    			if ( iSucc > 0 ) {
    				resBody.put("resultCd", "0");
    	        	resBody.put("resultMsg", "정상적으로 승인 되었습니다.");
    	        	resBody.put("resultInReportStatus", CommonUtil.zeroConvert(vo.get("inReportStatus")));
    			} else {
    				resBody.put("resultCd", "-1");
    	        	resBody.put("resultMsg", "점검보고서 승인중 오류가 발생 하였습니다.");
    	        	resBody.put("resultInReportStatus", -1);
    			}

    			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/procApprovalCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>"); 
    			return ResultData.ok(resBody);
    }
    
    /**
     * Passes the whole body to rejectReport; a positive return counts as success.
     */
    @ResponseBody
    @RequestMapping(value = "/srm/rejectReportCheck.do")
    public ResponseEntity<ResultData> rejectReportCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
    		HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    			log.info("\n\n\n\n\n");
    			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/rejectReportCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
    			log.info("getRequestURI       [{}]", request.getRequestURI());
    			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
    			
    			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
    			
    			int iSucc = reportCheckService.rejectReport(requestMap);
    			if ( iSucc > 0 ) {
    				resBody.put("resultCd", "0");
    	        	resBody.put("resultMsg", "정상적으로 반려 되었습니다.");
    			} else {
    				resBody.put("resultCd", "-1");
    	        	resBody.put("resultMsg", "점검보고서 반려중 오류가 발생 하였습니다.");
    			}

    			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/rejectReportCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>"); 
    			return ResultData.ok(resBody);
    }
    
    /**
     * Collects the setup data for a new report, optionally based on a linked incident named by
     * inIncidentSeq.
     */
    @ResponseBody
    @RequestMapping(value = "/srm/getInitReportCheck.do")
    public ResponseEntity<ResultData> getInitReportCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
    		HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    			log.info("\n\n\n\n\n");
    			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getInitReportCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
    			log.info("getRequestURI       [{}]", request.getRequestURI());
    			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
    			
    			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
    			
    			// ITMS 연계 장애 정보
    			int inIncidentSeq = CommonUtil.zeroConvert(requestMap.get("inIncidentSeq"));
    			// Starts as an empty map, so when inIncidentSeq is 0 or missing the get calls
    			// below read null instead of throwing.
    			LinkedHashMap<String, Object> resultIncident = new LinkedHashMap<String, Object>();;
    			if ( inIncidentSeq > 0 ) {
    				resultIncident = svcDeskService.getIncidentBySeq(inIncidentSeq);
    			}
    			// The service code comes from the linked incident, if there is one, and drives the
    			// service list on the next step.
    			int inServiceCode = CommonUtil.zeroConvert(resultIncident.get("inServiceCode"));
    			
    			// 서비스 목록 
    			List<LinkedHashMap<String, Object>> resultService = reportCheckService.getServiceCombo(inServiceCode);
    			// 작업 구분 목록 
    			LinkedHashMap<String, Object> resultTask = reportCheckService.getTaskCategory(0);
    			// 보고서 양식 목록 
    			List<LinkedHashMap<String, Object>> resultForm = reportCheckService.getReportForms(resultTask);

    			// ITMS 연계 장애 데이터를 반환한다.
    			resBody.put("resultIncident", resultIncident);
    			resBody.put("resultService", resultService);
    			// resultTask is the task category result for 0, and it is also the input that
    			// produced resultForm, so the form list depends on it.
    			resBody.put("resultTask", resultTask);
    			resBody.put("resultForm", resultForm);

    			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getInitReportCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>"); 
    			return ResultData.ok(resBody);
    }
    
    // IN: inServiceCode , OUT: .
    @ResponseBody
    @RequestMapping(value = "/srm/getSvcApprovalListCheck.do")
    public ResponseEntity<ResultData> getSvcApprovalListCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
    		HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    			// Lists approvers for one service; inServiceCode is read from the body through
    			// zeroConvert.
    			log.info("\n\n\n\n\n");
    			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getSvcApprovalListCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
    			log.info("getRequestURI       [{}]", request.getRequestURI());
    			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
    			
    			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
    			// 서비스 코드
    			int inServiceCode = CommonUtil.zeroConvert(requestMap.get("inServiceCode"));
    			log.info("inServiceCode [{}]", inServiceCode);
    			
    			// The list is returned as is under resultList, with no resultCd.
    			List<LinkedHashMap<String, Object>> resultList = reportCheckService.getSvcApprovalList(inServiceCode);
    			resBody.put("resultList", resultList);

    			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getSvcApprovalListCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>"); 
    			return ResultData.ok(resBody);
    }
    
    @ResponseBody
    @RequestMapping(value = "/srm/getReportFormCheck.do")
    public ResponseEntity<ResultData> getReportFormCheck(@RequestBody LinkedHashMap<String, Object> requestMap,
    		HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    			// Passes the whole body to getReportForm, so the service decides which keys select
    			// the form.
    			log.info("\n\n\n\n\n");
    			log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getReportFormCheck.do <<<<<<<<<<<<<<<<<<<<<<<<<");
    			log.info("getRequestURI       [{}]", request.getRequestURI());
    			log.info("입력값 확인 requestMap [{}]", requestMap.toString());
    			
    			LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
    			
    			LinkedHashMap<String, Object> resultMap = reportCheckService.getReportForm(requestMap);
    			
    			// The form comes back under resultMap, with no success or error code added.
    			resBody.put("resultMap", resultMap);

    			log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getReportFormCheck.do >>>>>>>>>>>>>>>>>>>>>>>>>"); 
    			return ResultData.ok(resBody);
    }
}
