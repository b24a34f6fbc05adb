/*
 * Serves the common-code screens under /sys, mostly by handing the JSON request map to
 * CmmnCodeManageService and wrapping the result in a response map passed to ResultData.ok. List,
 * detail, update-view, update and delete each make one or two service calls with the unchanged
 * request map. Registration looks the code up first and inserts only on a miss. The
 * registration-view path differs: it ignores the body and asks CmmnClCodeManageService for a fixed
 * first page of classification codes. Handlers log the URI and body on entry and a closing banner
 * on exit, and share no state.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.CmmnClCodeManageService;
import com.solvirel.itmsapi.sys.service.CmmnCodeManageService;
import com.solvirel.itmsapi.sys.service.CmmnDetailCodeManageService;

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
 * @Class Name : CcmCmmnCodeManageController.java
 * @Description : 공통 코드 CRUD
 */

@RestController
@Slf4j
public class CcmCmmnCodeManageController {

    @Autowired
    CmmnDetailCodeManageService cmmnDetailCodeManageService;
    /**
     * Only the registration view uses this, to supply the classification-code list.
     */
    @Autowired
    CmmnClCodeManageService cmmnClCodeManageService;
    /**
     * Target of every other handler, which hands it the client's request map unchanged.
     */
    @Autowired
    CmmnCodeManageService cmmnCodeManageService;

    /**
     * This lists common codes through cmmnCodeManageService. resultList
     * and totCnt are both queried with the same request map.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/SelectCcmCmmnCodeList.do")
    public ResponseEntity<ResultData> selectCmmnCodeList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/SelectCcmCmmnCodeList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        // The full request map is logged at info level before any service call, so the input
        // appears in the log even if the call then throws.
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        List<LinkedHashMap<String, Object>> resultList = cmmnCodeManageService.selectCmmnCodeList(requestMap);
        int totCnt = cmmnCodeManageService.selectCmmnCodeListTotCnt(requestMap);

        // These response keys match the classification-code list endpoint, so both list screens
        // read the same shape.
        resBody.put("resultList", resultList);
        resBody.put("totCnt", totCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/SelectCcmCmmnCodeList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Builds data for the registration form without using the body; requestMap is only logged.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/RegistCcmCmmnCodeView.do")
    public ResponseEntity<ResultData> insertCmmnCodeView(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/RegistCcmCmmnCodeView.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // A new map replaces requestMap, so any filters or paging the client sends are dropped and
        // the list call gets only firstIndex 0 and recordCountPerPage 10.
        LinkedHashMap<String, Object> inMap = new LinkedHashMap<>();
        inMap.put("firstIndex", 0);
        inMap.put("recordCountPerPage", 10);
        List<LinkedHashMap<String, Object>> CmmnCodeList = cmmnClCodeManageService.selectCmmnClCodeList(inMap);

        // Despite its key name, CmmnCodeList holds rows from the classification-code service, not
        // common codes.
        resBody.put("CmmnCodeList", CmmnCodeList);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/RegistCcmCmmnCodeView.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }


    /**
     * Uses the same duplicate guard as classification-code registration. A non-null detail lookup
     * yields resultMsgCode comSymCcmCcc.validate.codeCheck and iResult 0. A null lookup runs
     * insertCmmnCode and returns its result with an empty message code.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/RegistCcmCmmnCode.do")
    public ResponseEntity<ResultData> insertCmmnCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/RegistCcmCmmnCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        String strReturnMsgCode = "";

        // The same request map is both the lookup key and the insert data, so it has to hold the
        // code's identifying fields for the check to find an existing row.
        LinkedHashMap<String, Object> existMap = cmmnCodeManageService.selectCmmnCodeDetail(requestMap);

        int iResult = 0;

        // Only null counts as absent; an empty map returned by the service would still block the
        // insert.
        if (existMap != null) {
            strReturnMsgCode = "comSymCcmCcc.validate.codeCheck";
        } else {
            iResult = cmmnCodeManageService.insertCmmnCode(requestMap);
        }

        resBody.put("resultMsgCode", strReturnMsgCode);
        resBody.put("iResult", iResult);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/RegistCcmCmmnCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }


    /**
     * Applies the update directly with the body's values and returns the service's int result;
     * there is no prior lookup.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/UpdateCcmCmmnCode.do")
    public ResponseEntity<ResultData> updateCmmnCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UpdateCcmCmmnCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        int iResult = cmmnCodeManageService.updateCmmnCode(requestMap);

        resBody.put("iResult", iResult);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UpdateCcmCmmnCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Returns the single record under resultMap, which is null when the service finds nothing.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/SelectCcmCmmnCodeDetail.do")
    public ResponseEntity<ResultData> selectCmmnCodeDetail(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/SelectCcmCmmnCodeDetail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        LinkedHashMap<String, Object> resultMap = cmmnCodeManageService.selectCmmnCodeDetail(requestMap);

        resBody.put("resultMap", resultMap);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/SelectCcmCmmnCodeDetail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }


    /**
     * Read-only despite the name: it makes the same detail lookup and returns the same response
     * shape as SelectCcmCmmnCodeDetail.do.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/UpdateCcmCmmnCodeView.do")
    public ResponseEntity<ResultData> updateCmmnCodeView(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UpdateCcmCmmnCodeView.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        LinkedHashMap<String, Object> resultMap = cmmnCodeManageService.selectCmmnCodeDetail(requestMap);

        resBody.put("resultMap", resultMap);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UpdateCcmCmmnCodeView.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }


    /**
     * Deletes using the body's keys and returns the service's int result as iResult; unlike
     * registration, nothing is looked up first.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/RemoveCcmCmmnCode.do")
    public ResponseEntity<ResultData> deleteCmmnCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/RemoveCcmCmmnCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        int iResult = cmmnCodeManageService.deleteCmmnCode(requestMap);

        resBody.put("iResult", iResult);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/RemoveCcmCmmnCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }
}
