/*
 * REST endpoints for administering service request forms: listing with a total count, loading one
 * service with its default approval line, and adding, updating and deleting a form. Handlers log
 * the URI and body, pull values out of the deserialized JSON map, call AdminServiceService, and
 * return a map through ResultData.ok. Add and update pass a nested adminServiceVo map and an
 * approvalsList to the service together. Delete first asks the service for a count of dependent
 * records and deletes only when that count is not positive. Results use resultCd "0" for success,
 * "-1" for failure and "1" for a blocked delete.
 */
package com.solvirel.itmsapi.rem.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.rem.service.AdminServiceService;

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

@Slf4j
@RestController
public class AdminServiceController {

    @Autowired
    AdminServiceService adminServiceService;

    /**
     * 운영 서비스제공 목록 불러오기
     *
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/searchAdminService.do")
    public ResponseEntity<ResultData> searchAdminService(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        // As in every handler here, the mapping has no method restriction, so any HTTP method is
        // accepted, and the required @RequestBody rejects a request without a JSON body.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/searchAdminService.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // The same requestMap feeds both the list query and the count query, so both receive
        // identical search parameters, but they run as two separate reads.
        List<LinkedHashMap<String, Object>> resultList = this.adminServiceService.searchAdminService(requestMap);
        int totCnt = this.adminServiceService.searchAdminServiceCount(requestMap);

        resBody.put("resultList", resultList);
        resBody.put("totCnt", totCnt);
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/searchAdminService.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 서비스 단건 및 기본 결재선 조회
     *
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getServiceBySeq.do")
    public ResponseEntity<ResultData> getServiceBySeq(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/getServiceBySeq.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // The code must arrive as a JSON integer: Jackson maps small whole numbers to Integer, so
        // a string value throws ClassCastException, a value outside int range arrives as Long and
        // also fails the cast, and a missing key throws NullPointerException on unboxing.
        int inServiceCode = (Integer) requestMap.get("inServiceCode");

        // The same code drives two reads, the service row and its list of default approvals, which
        // are returned side by side.
        LinkedHashMap<String, Object> resultService = this.adminServiceService.getServiceBySeq(inServiceCode);
        List<LinkedHashMap<String, Object>> resultApprovals = this.adminServiceService.getDefApprovals(inServiceCode);

        resBody.put("resultService", resultService);
        resBody.put("resultApprovals", resultApprovals);
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/getServiceBySeq.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 서비스 신청양식 등록
     *
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/addForm.do")
    public ResponseEntity<ResultData> addForm(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/addForm.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // Jackson deserializes nested JSON objects into LinkedHashMap and arrays into ArrayList,
        // which is why these unchecked casts hold; an absent key yields null, and that null is
        // passed on to the service.
        LinkedHashMap<String, Object> adminServiceVoMap = (LinkedHashMap<String, Object>) requestMap.get("adminServiceVo");
        List<LinkedHashMap<String, Object>> approvalsList = (List<LinkedHashMap<String, Object>>) requestMap.get("approvalsList");

        // The service receives the form fields and the approval rows together and returns one int;
        // only a positive value counts as success.
        int iSucc = this.adminServiceService.addForm(adminServiceVoMap, approvalsList);


        if (iSucc > 0) {
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 등록되었습니다.");
        } else {
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "서비스 등록중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/addForm.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 서비스 신청양식 변경
     *
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/updateForm.do")
    public ResponseEntity<ResultData> updateForm(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/updateForm.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // Same payload shape as addForm: adminServiceVo holds the form and approvalsList holds its
        // approval line.
        LinkedHashMap<String, Object> adminServiceVoMap = (LinkedHashMap<String, Object>) requestMap.get("adminServiceVo");
        List<LinkedHashMap<String, Object>> approvalsList = (List<LinkedHashMap<String, Object>>) requestMap.get("approvalsList");

        // A positive result means success; anything else is reported with resultCd "-1".
        int iSucc = this.adminServiceService.updateForm(adminServiceVoMap, approvalsList);


        if (iSucc > 0) {
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 등록되었습니다.");
        } else {
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "서비스 변경중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/updateForm.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 서비스 신청양식 삭제
     *
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/serviceDelete.do")
    public ResponseEntity<ResultData> serviceDelete(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/serviceDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // Unlike getServiceBySeq, the code sits inside the nested adminServiceVo map; if that map
        // is absent, the get on the next line throws NullPointerException.
        LinkedHashMap<String, Object> adminServiceVo = (LinkedHashMap<String, Object>) requestMap.get("adminServiceVo");

        int inServiceCode = CommonUtil.zeroConvert(adminServiceVo.get("inServiceCode"));

        // A positive count of dependent records blocks the delete, e.g. iCnt 2 yields resultCd "1"
        // and serviceDelete is never called.
        int iCnt = this.adminServiceService.checkBeforeDelete(inServiceCode);

        // Stays 0 on the blocked path, where it is never read.
        int iSucc = 0;

        if (iCnt > 0) {
            resBody.put("resultCd", "1");
            resBody.put("resultMsg", "해당 서비스로 등록된 서비스데스크 접수 내역 또는 보고서가 존재합니다.\n서비스데스크 접수 내역 및 보고서를 삭제해야 서비스 삭제가 가능합니다.");
        } else {
            // Reached only when iCnt is zero or negative; the service's int is then read as
            // success when it is positive.
            iSucc = this.adminServiceService.serviceDelete(inServiceCode);
            if (iSucc > 0) {
                resBody.put("resultCd", "0");
                resBody.put("resultMsg", "정상적으로 삭제되었습니다.");
            } else {
                resBody.put("resultCd", "-1");
                resBody.put("resultMsg", "서비스 등록중 오류가 발생 하였습니다.");
            }
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/serviceDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        // All three outcomes, including the blocked delete, return through ResultData.ok and
        // differ only in resultCd and resultMsg.
        return ResultData.ok(resBody);
    }

}
