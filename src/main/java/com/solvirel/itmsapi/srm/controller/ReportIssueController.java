/*
 * Serves the report endpoints under /srm: a filtered list with a total count, a detail view with a
 * per-caller access decision, create, update and delete, approval request, approval and rejection,
 * and lookups that fill a new report form. Each handler binds the JSON body to an ordered map and
 * passes it, or pieces of it, to ReportIssueService. SvcDeskService supplies incident records and
 * HomeService supplies the caller's user groups. Every path returns through ResultData.ok, so
 * success or failure travels inside the body as resultCd "0" or "-1" with a message, not as an
 * HTTP status. The three injected services are the only shared state, so the handlers need no
 * particular call order.
 */
package com.solvirel.itmsapi.srm.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.domain.TokenInfo;
import com.solvirel.itmsapi.srm.service.HomeService;
import com.solvirel.itmsapi.srm.service.ReportIssueService;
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
 * Holds no per-request state; each handler builds a fresh response map, so handlers can run
 * concurrently without sharing data.
 */
@Slf4j
@RestController
public class ReportIssueController {

    /**
     * Does every report read and write; all handlers call it.
     */
    @Autowired ReportIssueService reportIssueService;
    /**
     * Used to turn an incident sequence into its record, for the incident number in the detail
     * view and for the incident prefill in the init data.
     */
    @Autowired SvcDeskService svcDeskService;
    /**
     * Used only by the detail handler, to fetch the caller's user groups as one comma-separated
     * string.
     */
    @Autowired HomeService homeService;

    /** 검검보고서 조회 ( 리스트 ) */
    @ResponseBody
    @RequestMapping("/srm/searchReportIssue.do")
    public ResponseEntity<ResultData> searchReportIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/searchReportIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        // A LinkedHashMap keeps insertion order, so the response fields appear in the order they
        // are put.
        LinkedHashMap<String, Object> resBody = new LinkedHashMap();
        // start - 입력값 초기화 => session token추출
        TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
        log.info("tokenInfo [{}]", tokenInfo.toString());
        log.info("tokenInfo [{}]", tokenInfo.getAuthorities());
        // The caller's id goes into the filter map and overwrites any reqUser sent by the client,
        // so the list query and the count query below see the same user.
        requestMap.put("reqUser", tokenInfo.getUniqId());

        // start - 주요 로직
        // 보고서 리스트 조회
        List<LinkedHashMap<String, Object>> resultList = reportIssueService.searchReport(requestMap);
        // Counted with the same map as the list, so totCnt reflects exactly the filters used for
        // resultList.
        int totCnt = reportIssueService.searchReportCount(requestMap);

        // end - 주요 로직
        resBody.put("resultList", resultList);
        resBody.put("totCnt", totCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/searchReportIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Returns one report with its incident number, sharing text, assets and approvals, plus flags
     * that describe the caller's relation to it; a caller who fails the access test gets resultCd
     * -1 and none of the report data.
     */
    @ResponseBody
    @RequestMapping("/srm/getReportWithBodyIssue.do")
    public ResponseEntity<ResultData> getReportWithBodyIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getReportWithBodyIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();
        // start - 입력값 초기화 => session token추출
        TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);

        // start - 주요 로직
        // 보고서 상세 조회
        int inReportSeq = (int) requestMap.get("inReportSeq");
        // The report is loaded before any access test. The sequence read just above must arrive as
        // a JSON integer, because the int cast fails for a string value or a missing key.
        LinkedHashMap<String, Object> resultReportIssue =  reportIssueService.getReportWithBody(inReportSeq);

        // When the incident sequence is absent or not positive, the service desk lookup is skipped
        // and incidentId stays an empty string.
        int inIncidentSeq = 0;
        if(resultReportIssue.get("inIncidentSeq") != null){
            inIncidentSeq = CommonUtil.zeroConvert(resultReportIssue.get("inIncidentSeq"));
        }
        String incidentId = "";
        if(inIncidentSeq > 0){
            // The incident's vcIncidentNum becomes incidentId in the response.
            LinkedHashMap<String, Object> tempMap = svcDeskService.getIncidentBySeq(inIncidentSeq);
            incidentId = (String)tempMap.get("vcIncidentNum");
        }

        List<LinkedHashMap<String, Object>> resultSharings = reportIssueService.getReportSharing(inReportSeq);
        // Builds a comma-separated list of shared groups: rows with vcUserGroup A, B and C give
        // "A,B,C", and no rows give an empty string.
        String stxt = "";
        for(LinkedHashMap<String, Object> tempMap : resultSharings){
            if(stxt.equals("")){
                stxt = (String)tempMap.get("vcUserGroup");
            }else{
                stxt = stxt + "," + (String)tempMap.get("vcUserGroup");
            }
        }
        List<LinkedHashMap<String, Object>> resultAssets = reportIssueService.getReportAssets(inReportSeq);
        // The approval rows feed both the approvalReq flag and the access test further down.
        List<LinkedHashMap<String, Object>> resultApprovals = reportIssueService.getReportApproval(inReportSeq);

        String strRole = tokenInfo.getAuthorities();
        String sessUserSeq = tokenInfo.getUniqId();
        // Starts at 0 and becomes 1 for admins; privType treats 1 and 2 the same way.
        int privTemplSeq = 0;
        int approvalReq = 0; // 1:결재요청 , 0: 결재요청 아님
        // approvalReq becomes 1 only when the report status is 1 and one of the caller's approval
        // rows has inStatus 1; the loop stops at the first match. Both casts need Integer values
        // in these fields.
        if((int)resultReportIssue.get("inReportStatus") == 1) { // 결재요청 상태에서만 사용
            for (LinkedHashMap<String, Object> app : resultApprovals) {
                if ((int) app.get("inStatus") == 1 && app.get("inUserSeq").equals(sessUserSeq)) {
                    approvalReq = 1;
                    break;
                }
            }
        }

        // A substring test, so any authority string that contains ROLE_ADMIN, even among several
        // roles, counts as admin.
        if(strRole.indexOf("ROLE_ADMIN")> -1) privTemplSeq = 1;

        // privType is "super" for admins, "mine" when the caller registered the report, and
        // "nothing" otherwise. Only "nothing" goes on to the wider access test.
        String privType = "";
        if(privTemplSeq == 1 || privTemplSeq==2){
            privType = "super";
        }else{
            if(resultReportIssue.get("inRegUser").equals(sessUserSeq)){
                privType = "mine";
            }else{
                privType = "nothing";
            }
        }

        // 조회 권한 (목록과 같이 관리자, 작성자, 작업 담당자, 결재자, 공유 그룹만)
        List<String> myGroups = Arrays.asList(homeService.getMyUserGroups(sessUserSeq).split(","));
        // A "nothing" caller is refused only when all three tests fail: they are not the task
        // user, they appear in no approval row, and none of their groups is a sharing group. For
        // example, a user whose groups are "G1,G2" passes when any sharing row has vcUserGroup G2.
        if(privType.equals("nothing") && !sessUserSeq.equals(resultReportIssue.get("inTaskUser"))
                && resultApprovals.stream().noneMatch(app -> sessUserSeq.equals(app.get("inUserSeq")))
                && resultSharings.stream().noneMatch(sh -> myGroups.contains(sh.get("vcUserGroup")))){
            // The refusal returns before any report data is added to the response, and it still
            // goes out through ResultData.ok, so clients must check resultCd.
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "보고서 조회 권한이 없습니다.");
            return ResultData.ok(resBody);
        }

        // end - 주요 로직
        resBody.put("sharingTxt", stxt);
        // The caller flags go out next to the raw report rows so the client can decide which
        // actions to show.
        resBody.put("approvalReq", approvalReq);
        resBody.put("privType", privType);
        resBody.put("incidentId", incidentId);

        resBody.put("resultReportIssue", resultReportIssue);
        resBody.put("resultSharings", resultSharings);
        resBody.put("resultAssets", resultAssets);
        resBody.put("resultApprovals", resultApprovals);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getReportWithBodyIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /*검검보고서 등록*/
    @ResponseBody
    @RequestMapping("/srm/addReportIssue.do")
    public ResponseEntity<ResultData> addReportIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/addReportIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        // start - 주요 로직
        LinkedHashMap<String, Object> reportVoMap = (LinkedHashMap) requestMap.get("reportVo");
        // Each part is cast to the shape the service expects: reportVo and reqApprovalMap as
        // objects, the rest as arrays. A key the body leaves out reaches addReport as null.
        LinkedHashMap<String, Object> reqApprovalMap = (LinkedHashMap) requestMap.get("reqApprovalMap");
        List<LinkedHashMap<String, Object>> assetList = (List) requestMap.get("assetList");
        List<LinkedHashMap<String, Object>> approvalsList = (List) requestMap.get("approvalsList");
        List<LinkedHashMap<String, Object>> fileList = (List) requestMap.get("fileList");

        // addReport returns a map that carries iSucc and inReportSeq. A positive iSucc is the only
        // test for success.
        LinkedHashMap<String, Object> returnMap = reportIssueService.addReport(reportVoMap, assetList, approvalsList, fileList, reqApprovalMap);

        // end - 주요 로직
        if((int)returnMap.get("iSucc") > 0){
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 등록되었습니다.");
            // The new sequence is sent back so the client can open the saved report; on failure -1
            // takes its place.
            resBody.put("inReportSeq", returnMap.get("inReportSeq"));
        }else{
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "보고서 등록중 오류가 발생 하였습니다.");
            resBody.put("inReportSeq", -1);
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/addReportIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /*검검보고서 수정*/
    @ResponseBody
    @RequestMapping("/srm/updateReportIssue.do")
    public ResponseEntity<ResultData> updateReportIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/updateReportIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        // start - 주요 로직
        LinkedHashMap<String, Object> reportVoMap = (LinkedHashMap) requestMap.get("reportVo");
        // The body has the same shape as for create, but updateReport returns only a count, so no
        // sequence is sent back.
        LinkedHashMap<String, Object> reqApprovalMap = (LinkedHashMap) requestMap.get("reqApprovalMap");
        List<LinkedHashMap<String, Object>> assetList = (List) requestMap.get("assetList");
        List<LinkedHashMap<String, Object>> approvalsList = (List) requestMap.get("approvalsList");
        List<LinkedHashMap<String, Object>> fileList = (List) requestMap.get("fileList");

        int iSucc = reportIssueService.updateReport(reportVoMap, assetList, approvalsList, fileList, reqApprovalMap);

        // end - 주요 로직
        if(iSucc > 0){
            // Any positive count from updateReport counts as success.
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 수정되었습니다.");
        }else{
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "보고서 수정중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/updateReportIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /*검검보고서 삭제*/
    @ResponseBody
    @RequestMapping("/srm/deleteReportIssue.do")
    public ResponseEntity<ResultData> deleteReportIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/deleteReportIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        // start - 주요 로직
        LinkedHashMap<String, Object> reportVoMap = (LinkedHashMap) requestMap.get("reportVo");
        // Only the reportVo object is passed on; a positive count means the report was deleted.
        int iSucc = reportIssueService.deleteReport(reportVoMap);

        // end - 주요 로직
        if(iSucc > 0){
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 삭제되었습니다.");
        }else{
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "보고서 삭제중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/deleteReportIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /*검검보고서 승인요청*/
    @ResponseBody
    @RequestMapping("/srm/procApprovalReportIssue.do")
    public ResponseEntity<ResultData> procApprovalReportIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/procApprovalReportIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        // start - 주요 로직
        int iSucc = reportIssueService.procApprovalReport(requestMap);

        // end - 주요 로직
        if(iSucc > 0){
            // procApprovalReport receives the whole request body, and any positive count is
            // treated as success.
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 승인요청 되었습니다.");
        }else{
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "검검보고서 승인요청중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/procApprovalReportIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /*검검보고서 승인*/
    @ResponseBody
    @RequestMapping("/srm/procApprovalIssue.do")
    public ResponseEntity<ResultData> procApprovalIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/procApprovalIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        // start - 주요 로직
        int iSucc = reportIssueService.procApproval(requestMap);
        // The report is read again after the approval so the client gets the status that results
        // from it. The sequence goes through zeroConvert here rather than an int cast, and the
        // read runs even when the approval count was not positive.
        int inReportSeq = CommonUtil.zeroConvert(requestMap.get("inReportSeq"));
        LinkedHashMap<String, Object> vo = reportIssueService.getReportWithBody(inReportSeq);

        // end - 주요 로직
        if(iSucc > 0){
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 승인 되었습니다.");
            // The refreshed status lets the client tell whether this approval changed the report's
            // status.
            resBody.put("resultInReportStatus", CommonUtil.zeroConvert(vo.get("inReportStatus")));

        }else{
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "점검보고서 승인중 오류가 발생 하였습니다.");
            // On failure the status is sent as -1 instead of the value just read.
            resBody.put("resultInReportStatus", -1);

        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/procApprovalIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /*검검보고서 반려*/
    @ResponseBody
    @RequestMapping("/srm/rejectReportIssue.do")
    public ResponseEntity<ResultData> rejectReportIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/rejectReportIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        // start - 주요 로직
        int iSucc = reportIssueService.rejectReport(requestMap);

        // end - 주요 로직
        if(iSucc > 0){
            // rejectReport receives the whole body; any positive count is reported as success.
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 반려 되었습니다.");
        }else{
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "점검보고서 반려중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/rejectReportIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Collects the defaults for a new report: the linked incident when a positive inIncidentSeq is
     * sent, the service combo for that incident's service, task category 0, and the forms for that
     * category.
     */
    @ResponseBody
    @RequestMapping("/srm/getInitReportIssue.do")
    public ResponseEntity<ResultData> getInitReportIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getInitReportIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        //인시던트 코드로 조회
        int inIncidentSeq = CommonUtil.zeroConvert(requestMap.get("inIncidentSeq"));

        LinkedHashMap<String, Object> resultIncident = new LinkedHashMap<>();
        // Without a positive sequence, resultIncident stays an empty map rather than null, so the
        // get below still runs and resultIncident goes out as an empty object.
        if(inIncidentSeq > 0){
            resultIncident = svcDeskService.getIncidentBySeq(inIncidentSeq);
        }

        int inServiceCode = CommonUtil.zeroConvert(resultIncident.get("inServiceCode"));
        // The incident's service code, or whatever zeroConvert gives for a missing one, chooses
        // the service combo entries.
        List<LinkedHashMap<String, Object>> resultService = reportIssueService.getServiceCombo(inServiceCode);

        // The task category is always requested with 0, and the whole map that comes back is
        // passed to getReportForms.
        LinkedHashMap<String, Object> resultTask = reportIssueService.getTaskCategory(0);
        List<LinkedHashMap<String, Object>> resultForm = reportIssueService.getReportForms(resultTask);

        // end - 주요 로직
        resBody.put("resultIncident", resultIncident);
        resBody.put("resultService", resultService);
        resBody.put("resultTask", resultTask);
        resBody.put("resultForm", resultForm);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getInitReportIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Lists the approval line set up for one service code; the client uses it to fill in approvers
     * before it saves.
     */
    @ResponseBody
    @RequestMapping("/srm/getSvcApprovalListIssue.do")
    public ResponseEntity<ResultData> getSvcApprovalListIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getSvcApprovalListIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        // start - 주요 로직
        // 해당 서비스코드에 해당하는 결재선 리스트 확인
        int inServiceCode = CommonUtil.zeroConvert(requestMap.get("inServiceCode"));
        log.info("inServiceCode [{}]", inServiceCode);
        // The service code read above is the only input here; the returned rows go out unchanged
        // as resultList.
        List<LinkedHashMap<String,Object>> resultList = reportIssueService.getSvcApprovalList(inServiceCode);

        // end - 주요 로직
        resBody.put("resultList", resultList);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getSvcApprovalListIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Returns a single report form chosen by getReportForm, which receives the whole request body
     * as its filter; the result is sent back under resultMap.
     */
    @ResponseBody
    @RequestMapping("/srm/getReportFormIssue.do")
    public ResponseEntity<ResultData> getReportFormIssue(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /srm/getReportFormIssue.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap();

        // start - 주요 로직
        LinkedHashMap<String, Object> resultMap = reportIssueService.getReportForm(requestMap);

        // end - 주요 로직
        resBody.put("resultMap", resultMap);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /srm/getReportFormIssue.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

}
