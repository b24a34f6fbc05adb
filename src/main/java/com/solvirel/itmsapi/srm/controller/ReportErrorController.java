/*
 * Exposes the error-report HTTP endpoints under /srm: listing, reading one report with its
 * details, creating, updating, deleting, requesting approval, approving, rejecting, and loading
 * the data for the entry form. Each handler logs the request, copies values from the JSON body
 * map, calls ReportErrorService (and sometimes SvcDeskService or HomeService), and puts the
 * results into a new LinkedHashMap wrapped by ResultData.ok. Write handlers report outcome through
 * resultCd "0" or "-1" and resultMsg in the body, not through the HTTP status. The detail read is
 * the only place that decides access: it combines the caller's token with the report's author,
 * task user, approval line and sharing groups.
 */
package com.solvirel.itmsapi.srm.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.domain.TokenInfo;
import com.solvirel.itmsapi.srm.service.HomeService;
import com.solvirel.itmsapi.srm.service.ReportErrorService;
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

/**
 * Spring creates one instance of this controller and shares it across requests, so handlers keep
 * all per-request data in local variables and the class holds only the injected services.
 */
@Slf4j
@RestController
public class  ReportErrorController {

    /**
     * Performs every report query and write used here: list and count, body, sharing, assets,
     * approvals, forms, service combos, and the approval workflow steps.
     */
    @Autowired
    ReportErrorService reportErrorService;
    
    /**
     * Used only to load an incident by its sequence number, either to show the linked incident key
     * on a report or to prefill a new report.
     */
    @Autowired
    SvcDeskService svcDeskService;
    
    /**
     * Used only to fetch the caller's user groups as one comma-separated string for the sharing
     * check in the detail read.
     */
    @Autowired
    HomeService homeService;
    
    
    /**
     * @methodName searchReportError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 보고서 조회 
     */
    @ResponseBody
    @RequestMapping(value = "/srm/searchReportError.do")
    public ResponseEntity<ResultData> searchReportError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // The blank lines and the banner mark where each request starts and ends in the log, so
        // one call's lines can be picked out of a busy log.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/searchReportError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        // This logs the body before reqUser is added at the next steps, so the logged map shows
        // only what the client sent.
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody       = new LinkedHashMap<String, Object>();
        
        // The caller's identity comes from the access token on the request, not from the body; a
        // request without a usable token fails here before any query runs.
        TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
        log.info("tokenInfo [{}]",tokenInfo.toString());
        log.info("tokenInfo [{}]",tokenInfo.getAuthorities());
        
        // Writing the token's id into the request map replaces any reqUser the client sent, so the
        // list is always filtered for the logged-in user.
        requestMap.put("reqUser", tokenInfo.getUniqId());
        
        // The list and the count get the same map, reqUser included, so totCnt is counted under
        // exactly the same criteria as resultList.
        List<LinkedHashMap<String, Object>> resultList = reportErrorService.searchReport(requestMap); 
        int totCnt = reportErrorService.searchReportCount(requestMap);
        
        // The body holds two keys: resultList holds the rows and totCnt holds the count from the
        // separate count query.
        resBody.put("resultList", resultList);
        resBody.put("totCnt", totCnt);
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/searchReportError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }


    /**
     * @methodName getReportWithBodyError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 보고서 상세정보 
     */
    @ResponseBody
    @RequestMapping(value = "/srm/getReportWithBodyError.do")
    public ResponseEntity<ResultData> getReportWithBodyError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // Same logging banner as the other handlers; the raw body is logged before any value is
        // read from it.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getReportWithBodyError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody  = new LinkedHashMap<String, Object>();
        // The token is read once here and used later both for the authority string and for the
        // user id that the ownership, approval and sharing checks compare against.
        TokenInfo                     tokenInfo = CommonUtil.getAccessTokenInfo(request);
        
        // The body must carry inReportSeq as a JSON integer: the plain int cast throws on a
        // missing value (null unboxing) or on a string such as "12".
        int inReportSeq = (int)requestMap.get("inReportSeq"); // 보고서 PK
        
        // 1.보고서 본문 
        LinkedHashMap<String, Object> resultReportError = reportErrorService.getReportWithBody(inReportSeq);
        
        // These keep their defaults of 0 and "" when the report has no linked incident, and the
        // client then gets an empty incidentId.
        int    inIncidentSeq = 0;          // 장애 seq
        String incidentId    = "";         // 장애 Key
        // The null check comes first so that reports with no incident never reach zeroConvert or
        // the incident lookup.
        if (resultReportError.get("inIncidentSeq") != null) {
            inIncidentSeq = CommonUtil.zeroConvert(resultReportError.get("inIncidentSeq"));
        }
        // Only a positive sequence triggers the incident lookup; vcIncidentNum from that row is
        // cast to String and becomes the incidentId sent to the client.
        if (inIncidentSeq > 0) {
            LinkedHashMap<String, Object> tempMap = svcDeskService.getIncidentBySeq(inIncidentSeq);
            incidentId = (String) tempMap.get("vcIncidentNum");
        }

        // 2.보고서 공유자 string
        List<LinkedHashMap<String, Object>> resultSharings = reportErrorService.getReportSharing(inReportSeq);
        String stxt = "";
        // Builds a comma-joined list of sharing group names in query order, for example groups A,
        // B and C give "A,B,C", and no sharing rows give "".
        for (LinkedHashMap<String, Object> tempMap: resultSharings  ) {
            if (stxt.equals("")) {
                stxt = (String) tempMap.get("vcUserGroup");
            } else {
                stxt = stxt + "," + (String)tempMap.get("vcUserGroup");
            }
        }

        // 3.장비보고서 
        List<LinkedHashMap<String, Object>> resultAssets = reportErrorService.getReportAssets(inReportSeq);

        // 4.결재정보 
        List<LinkedHashMap<String, Object>> resultApprovals = reportErrorService.getReportApproval(inReportSeq);

        // 5-1.보고서 권한 (구분 : inReportStatus == 1 즉 승인대기 이면서 액션이 가능한 approval line 이면 [1])
        String strRole         = tokenInfo.getAuthorities();           // 로그인유저의 권한 리스트
        // Ownership, task-user, approver and sharing checks below all compare against this String
        // id with equals, so stored user keys match only when they are Strings with the same text.
        String sessUserSeq     = tokenInfo.getUniqId();                // 로그인유저 PK
        int    privTemplSeq    = 0;                                    // 1 admin
        int    approvalReq     = 0;                                    // 승인/반려/기각 기능을 가질수있는 권한인가
        // approvalReq becomes 1 only when the report status is 1 and some approval row with
        // inStatus 1 belongs to the caller. For example, rows (0,"u1") and (1,"u2") give 1 for
        // "u2" and 0 for "u1"; any other report status gives 0 whatever the rows are.
        if ((int)resultReportError.get("inReportStatus") == 1) {
            for (LinkedHashMap<String, Object> app: resultApprovals ) {
                if ((int)app.get("inStatus") == 1) {
                    if (app.get("inUserSeq").equals(sessUserSeq)) {
                        approvalReq = 1;
                        break;
                    }
                }
            }
        }

        // 5-2. 조회 권한 (구분, 내역확인해서)
        if (strRole.indexOf("ROLE_ADMIN") > (-1)) { privTemplSeq = 1; }

        /*  privType 구분 
        *   1.관리자 & 회사관리자   [super]
        *   2.내가 작성한 보고서   [mine]
        *   3.그외                [nothing]
        */
        String privType = "";
        // privTemplSeq is 1 when the authority string contains "ROLE_ADMIN" anywhere as a
        // substring, and that gives "super". Otherwise the author named in inRegUser gets "mine",
        // and everyone else gets "nothing" and must pass the check below.
        if ( privTemplSeq == 1 || privTemplSeq == 2 ) {
            privType = "super"; 
        } else {
            if (resultReportError.get("inRegUser").equals(sessUserSeq)) {
                privType = "mine";
            } else {
                privType = "nothing";
            }
        }

        // 5-3. 조회 권한 (목록과 같이 관리자, 작성자, 작업 담당자, 결재자, 공유 그룹만)
        List<String> myGroups = Arrays.asList(homeService.getMyUserGroups(sessUserSeq).split(","));
        // A caller marked "nothing" is still let through as the report's task user, as anyone on
        // the approval line, or as a member of a group the report is shared with. The groups come
        // from splitting HomeService's comma list and must match vcUserGroup exactly, for example
        // "G1,G2" matches a sharing row "G2".
        if (privType.equals("nothing") && !sessUserSeq.equals(resultReportError.get("inTaskUser"))
                && resultApprovals.stream().noneMatch(app -> sessUserSeq.equals(app.get("inUserSeq")))
                && resultSharings.stream().noneMatch(sh -> myGroups.contains(sh.get("vcUserGroup")))) {
            // A refused read still returns HTTP OK with resultCd "-1" and no report data, so
            // clients must check resultCd; every lookup above has already run by this point.
            resBody.put("resultCd",   "-1");
            resBody.put("resultMsg",  "보고서 조회 권한이 없습니다.");
            return ResultData.ok(resBody);
        }

        // 6.return Value
        resBody.put("sharingTxt",       stxt);                
        // approvalReq tells the client whether to offer the approve and reject actions, and
        // privType tells it the caller's view level; both come from the rules above.
        resBody.put("approvalReq",      approvalReq);           // 승인요청권한   0 or 1
        resBody.put("privType",         privType);              // super, mine, nothing
        resBody.put("incidentId",       incidentId);            // 장애 id
        // The full report row, sharing rows, asset rows and approval rows are returned as loaded,
        // next to the derived sharingTxt and incidentId.
        resBody.put("resultReportError",resultReportError); 
        resBody.put("resultSharings",   resultSharings); 
        resBody.put("resultAssets",     resultAssets); 
        resBody.put("resultApprovals",  resultApprovals); 
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getReportWithBodyError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }



    /**
     * @methodName addReportError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 보고서 신규등록
     */
    @ResponseBody
    @RequestMapping(value = "/srm/addReportError.do")
    public ResponseEntity<ResultData> addReportError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // The create handler takes no token and adds no caller id, so everything stored comes from
        // the body the client sends.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/addReportError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object>              resBody         = new LinkedHashMap<String, Object>();
        // The body is split into the report fields, an approval-request map, and asset, approver
        // and file lists. A missing part comes back as null and is passed to the service as it is,
        // and a part of the wrong JSON shape fails its cast here.
        LinkedHashMap<String, Object>              reportVoMap     = (LinkedHashMap<String, Object>             )requestMap.get("reportVo");
        LinkedHashMap<String, Object>              reqApprovalMap  = (LinkedHashMap<String, Object>             )requestMap.get("reqApprovalMap");
        List        <LinkedHashMap<String, Object>>assetList       = (List        <LinkedHashMap<String, Object>>)requestMap.get("assetList");
        List        <LinkedHashMap<String, Object>>approvalsList   = (List        <LinkedHashMap<String, Object>>)requestMap.get("approvalsList");
        List        <LinkedHashMap<String, Object>>fileList        = (List        <LinkedHashMap<String, Object>>)requestMap.get("fileList");
       
        // 1.dbProcess
        LinkedHashMap<String, Object> returnMap = reportErrorService.addReport(reportVoMap, assetList, approvalsList, fileList, reqApprovalMap);

        // 2.return value
        if ((int)returnMap.get("iSucc") > 0) {
            // When iSucc is positive the new report's key from the service is sent back, so the
            // client can open or edit the report it just saved.
            resBody.put("resultCd",   "0");
            resBody.put("resultMsg",  "정상적으로 등록되었습니다.");
            resBody.put("inReportSeq", returnMap.get("inReportSeq")); 
        } else {
            // On failure the body still returns inReportSeq as -1, so clients can rely on the key
            // being present in both cases.
            resBody.put("resultCd",   "-1");
            resBody.put("resultMsg",  "보고서 등록중 오류가 발생 하였습니다.");
            resBody.put("inReportSeq", -1); 
        }
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/addReportError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }

    /**
     * @methodName updateReportError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 보고서 수정
     */
    @ResponseBody
    @RequestMapping(value = "/srm/updateReportError.do")
    public ResponseEntity<ResultData> updateReportError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // The update handler reads the body the same way as the create handler and passes the same
        // five parts to updateReport.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/updateReportError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object>              resBody         = new LinkedHashMap<String, Object>();
        // The report key that says which row to change is expected inside reportVo, since no
        // separate key is read from the body here.
        LinkedHashMap<String, Object>              reportVoMap     = (LinkedHashMap<String, Object>             )requestMap.get("reportVo");
        LinkedHashMap<String, Object>              reqApprovalMap  = (LinkedHashMap<String, Object>             )requestMap.get("reqApprovalMap");
        List        <LinkedHashMap<String, Object>>assetList       = (List        <LinkedHashMap<String, Object>>)requestMap.get("assetList");
        List        <LinkedHashMap<String, Object>>approvalsList   = (List        <LinkedHashMap<String, Object>>)requestMap.get("approvalsList");
        List        <LinkedHashMap<String, Object>>fileList        = (List        <LinkedHashMap<String, Object>>)requestMap.get("fileList");
       
        // 1.dbProcess 
        int iSucc = reportErrorService.updateReport(reportVoMap, assetList, approvalsList,fileList, reqApprovalMap);

        // 2.return values
        if (iSucc > 0) {
            // Any positive count from updateReport counts as success; zero or a negative value
            // yields resultCd "-1".
            resBody.put("resultCd",   "0"); 
            resBody.put("resultMsg",  "정상적으로 수정되었습니다."); 
        } else {
            resBody.put("resultCd",   "-1"); 
            resBody.put("resultMsg",  "보고서 수정중 오류가 발생 하였습니다."); 
        }
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/updateReportError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }


    /**
     * @methodName deleteReportError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 보고서 삭제
     */
    @ResponseBody
    @RequestMapping(value = "/srm/deleteReportError.do")
    public ResponseEntity<ResultData> deleteReportError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // The delete handler sends only the reportVo map to the service, so the report key has to
        // be in it; other parts of the body are ignored.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/deleteReportError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object>              resBody         = new LinkedHashMap<String, Object>();
        LinkedHashMap<String, Object>              reportVoMap     = (LinkedHashMap<String, Object>)requestMap.get("reportVo");
        
        // 1.dbProcess 
        int iSucc = reportErrorService.deleteReport(reportVoMap);

        // 2.return values
        if (iSucc > 0) {
            // Success is decided the same way as for updates: a positive count from deleteReport.
            resBody.put("resultCd",   "0");
            resBody.put("resultMsg",  "정상적으로 수정되었습니다.");
        } else {
            resBody.put("resultCd",   "-1");
            resBody.put("resultMsg",  "보고서 삭제중 오류가 발생 하였습니다.");
        }
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/deleteReportError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }




    /**
     * @methodName procApprovalReportError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 승인요청
     */
    @ResponseBody
    @RequestMapping(value = "/srm/procApprovalReportError.do")
    public ResponseEntity<ResultData> procApprovalReportError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // The approval request passes the whole body to the service unchanged, so the service
        // decides which keys it reads.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/procApprovalReportError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();  // return body
        
        // 2.dbProcess 
        int iSucc = reportErrorService.procApprovalReport(requestMap);

        // 3.return values
        if (iSucc > 0) {
            // resultCd "0" is set only when procApprovalReport returns a positive count.
            resBody.put("resultCd",   "0"); 
            resBody.put("resultMsg",  "정상적으로 승인요청 되었습니다."); 
        } else {
            resBody.put("resultCd",   "-1"); 
            resBody.put("resultMsg",  "검검보고서 승인요청중 오류가 발생 하였습니다."); 
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/procApprovalReportError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }




    /**
     * @methodName procApprovalError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 보고서 승인
     */
    @ResponseBody
    @RequestMapping(value = "/srm/procApprovalError.do")
    public ResponseEntity<ResultData> procApprovalError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // The approval handler hands the whole body to procApproval and then reads the report
        // again to report its status afterward.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/procApprovalError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
       
        LinkedHashMap<String, Object> resBody       = new LinkedHashMap<String, Object>();  // return body 

        // 2.dbProcess 
        int iSucc = reportErrorService.procApproval(requestMap);

        // 3-1.check report status
        int inReportSeq   = CommonUtil.zeroConvert(requestMap.get("inReportSeq"));
        // The report is read again after procApproval so the status reflects the approval just
        // recorded, for example whether the report left the waiting state; reading it before the
        // call would return the old status.
        LinkedHashMap<String, Object> vo = reportErrorService.getReportWithBody(inReportSeq);

        // 3-2.return values
        if (iSucc > 0) { 
            // resultInReportStatus carries that fresh status on success and -1 on failure, even
            // though the report is reread in both cases.
            resBody.put("resultCd",   "0"); 
            resBody.put("resultMsg",  "정상적으로 승인 되었습니다."); 
            resBody.put("resultInReportStatus", CommonUtil.zeroConvert(vo.get("inReportStatus"))); 
        } else {
            resBody.put("resultCd",   "-1"); 
            resBody.put("resultMsg",  "점검보고서 승인중 오류가 발생 하였습니다."); 
            resBody.put("resultInReportStatus", -1); 
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/procApprovalError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }



    /**
     * @methodName rejectReportError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 보고서 반려
     */
    @ResponseBody
    @RequestMapping(value = "/srm/rejectReportError.do")
    public ResponseEntity<ResultData> rejectReportError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // Rejection passes the whole body to rejectReport and returns no status, unlike the
        // approval handler.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/rejectReportError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();  // return body
        
        // 2.dbProcess 
        int iSucc = reportErrorService.rejectReport(requestMap);
        
        // 3.return values
        if (iSucc > 0) {
            // As with the other writes, only a positive count from the service gives resultCd "0".
            resBody.put("resultCd",   "0"); 
            resBody.put("resultMsg",  "정상적으로 반려 되었습니다."); 
        } else {
            resBody.put("resultCd",   "-1"); 
            resBody.put("resultMsg",  "점검보고서 반려중 오류가 발생 하였습니다."); 
        }
        

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/rejectReportError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }

    /**
     * @methodName getInitReportError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 점검 보고서 등록, 수정 화면 진입시 데이터 반환
     */
    @ResponseBody
    @RequestMapping(value = "/srm/getInitReportError.do")
    public ResponseEntity<ResultData> getInitReportError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // The entry-form loader optionally loads an incident, then the service choices, a task
        // category and the report forms for that category.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getInitReportError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();  // return body

        // This 0 is the only argument ever passed to getTaskCategory here, so the task category
        // lookup never depends on the request.
        int inInt            = 0;
        
        int    inIncidentSeq = CommonUtil.zeroConvert(requestMap.get("inIncidentSeq"));  // 장애 PK
        // When no incident sequence is given the map stays empty, so the later service-code read
        // gets null from it instead of failing on a null map.
        LinkedHashMap<String, Object> resultIncident = new LinkedHashMap<String, Object>();  // 장애 정보
     
        // 2.get incident
        if (inIncidentSeq > 0) { resultIncident = svcDeskService.getIncidentBySeq(inIncidentSeq); }

        // 3.get service combo
        int inServiceCode       = CommonUtil.zeroConvert(resultIncident.get("inServiceCode")); 
        // The service combo is built from the incident's service code, so a report opened from an
        // incident starts from that incident's service.
        List<LinkedHashMap<String, Object>> resultService = reportErrorService.getServiceCombo(inServiceCode);
    
        // 4.get Task
        LinkedHashMap<String, Object> resultTask = reportErrorService.getTaskCategory(inInt);
       
        // 5.get form
        List<LinkedHashMap<String, Object>> resultForm = reportErrorService.getReportForms(resultTask);

        // The client receives the incident (empty when none), the service list, the task category
        // map and the forms list.
        resBody.put("resultIncident",  resultIncident); 
        resBody.put("resultService",   resultService); 
        resBody.put("resultTask",      resultTask); 
        resBody.put("resultForm",      resultForm); 

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getInitReportError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }

    /**
     * @methodName getSvcApprovalListError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 서비스내 유저 정보 조회
     */
    @ResponseBody
    @RequestMapping(value = "/srm/getSvcApprovalListError.do")
    public ResponseEntity<ResultData> getSvcApprovalListError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // Looks up the approver candidates for a single service whose code comes from the body.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getSvcApprovalListError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object>                      resBody = new LinkedHashMap<String, Object>();

        // The service code is read through zeroConvert and logged before the lookup.
        int inServiceCode = CommonUtil.zeroConvert(requestMap.get("inServiceCode"));
        log.info("inServiceCode [{}]", inServiceCode);
        
        // 3.get serviceinfo
        List<LinkedHashMap<String, Object>> resultList = reportErrorService.getSvcApprovalList(inServiceCode);

        // The list is returned under resultList with no filtering or access check in this handler.
        resBody.put("resultList", resultList);
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getSvcApprovalListError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
               
    }


    
    /**
     * @methodName getReportFormError 
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     * @comment 점검항목 요청
     */
    @ResponseBody
    @RequestMapping(value = "/srm/getReportFormError.do")
    public ResponseEntity<ResultData> getReportFormError(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception  {
        // Fetches the check items for one report form and passes the whole body to the service,
        // which picks the keys it needs.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getReportFormError.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();  // return body
   
        LinkedHashMap<String, Object> resultMap = reportErrorService.getReportForm(requestMap);
        
        // The service's single map is returned unchanged under resultMap.
        resBody.put("resultMap", resultMap);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getReportFormError.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody); 
    }



}
