/*
 * Maps six request paths under /sys onto CmmnClCodeManageService. Each handler reads the JSON body
 * into an ordered map, logs the URI and input, and passes that same map to the service. It then
 * wraps the result in a fresh map and returns it through ResultData.ok. Listing returns rows plus
 * a total count, the detail and update-view paths return one record under resultMap, and the write
 * paths return the service's int result under iResult. Registration looks the code up first and
 * inserts only when nothing is found, and handlers keep no state between requests.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.CmmnClCodeManageService;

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
 * @Class Name : CcmCmmnClCodeManageController.java
 * @Description : 공통 분류 코드 CRUD
 */

@RestController
@Slf4j
public class CcmCmmnClCodeManageController {

    /**
     * Every handler in this class passes the raw request map to this service, so the keys a body
     * needs are set by the service methods and are not checked here.
     */
    @Autowired
    CmmnClCodeManageService cmmnClCodeManageService;

    /**
     * Returns a page of rows and a count; both service calls receive the same map, so any filter
     * keys in it shape both resultList and totCnt.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/SelectCcmCmmnClCodeList.do")
    public ResponseEntity<ResultData> selectCmmnClCodeList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Five blank lines and a banner mark where each request starts in the log, and the whole
        // request map is written at info level.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/SelectCcmCmmnClCodeList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        // Keys put here become the response payload handed to ResultData.ok, in insertion order
        // because LinkedHashMap keeps it.
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        List<LinkedHashMap<String, Object>> resultList = cmmnClCodeManageService.selectCmmnClCodeList(requestMap);
        int totCnt = cmmnClCodeManageService.selectCmmnClCodeListTotCnt(requestMap);

        resBody.put("resultList", resultList);
        resBody.put("totCnt", totCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/SelectCcmCmmnClCodeList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Looks up one classification code by whatever keys the body holds; if the service returns
     * null, resultMap is stored as null rather than left out.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/SelectCcmCmmnClCodeDetail.do")
    public ResponseEntity<ResultData> selectCmmnClCodeDetail(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/SelectCcmCmmnClCodeDetail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        LinkedHashMap<String, Object> resultMap = cmmnClCodeManageService.selectCmmnClCodeDetail(requestMap);

        resBody.put("resultMap", resultMap);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/SelectCcmCmmnClCodeDetail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Despite the update name this only reads: it calls the same detail lookup as
     * SelectCcmCmmnClCodeDetail.do, returns the same resultMap shape and writes nothing.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/UpdateCcmCmmnClCodeView.do")
    public ResponseEntity<ResultData> updateCmmnClCodeView(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UpdateCcmCmmnClCodeView.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        LinkedHashMap<String, Object> resultMap = cmmnClCodeManageService.selectCmmnClCodeDetail(requestMap);

        resBody.put("resultMap", resultMap);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UpdateCcmCmmnClCodeView.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Checks for an existing code before inserting. If the lookup finds a row, the response holds
     * resultMsgCode comSymCcmCcc.validate.codeCheck with iResult 0; if it returns null,
     * resultMsgCode is empty and iResult is the insert's return value.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/RegistCcmCmmnClCode.do")
    public ResponseEntity<ResultData> insertCmmnClCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/RegistCcmCmmnClCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // An empty string means no validation message, which is how a successful insert is told
        // apart from a rejected duplicate.
        String strReturnMsgCode = "";

        LinkedHashMap<String, Object> existMap = cmmnClCodeManageService.selectCmmnClCodeDetail(requestMap);

        // Stays 0 when the insert is skipped, so 0 together with the message code marks a
        // duplicate.
        int iResult = 0;

        // Only a null lookup counts as absent; the same request map serves as both the search key
        // and the insert data.
        if (existMap != null) {
            strReturnMsgCode = "comSymCcmCcc.validate.codeCheck";
        } else {
            iResult = cmmnClCodeManageService.insertCmmnClCode(requestMap);
        }

        resBody.put("resultMsgCode", strReturnMsgCode);
        resBody.put("iResult", iResult);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/RegistCcmCmmnClCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Passes the body straight to the update and returns the service's int result as iResult, with
     * no lookup beforehand.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/UpdateCcmCmmnClCode.do")
    public ResponseEntity<ResultData> updateCmmnClCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UpdateCcmCmmnClCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        int iResult = cmmnClCodeManageService.updateCmmnClCode(requestMap);
        resBody.put("iResult", iResult);
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UpdateCcmCmmnClCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * Deletes using the body's keys and returns the service's int result as iResult; nothing is
     * looked up first.
     */
    @ResponseBody
    @RequestMapping(value = "/sys/RemoveCcmCmmnClCode.do")
    public ResponseEntity<ResultData> deleteCmmnClCode(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/RemoveCcmCmmnClCode.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        int iResult = cmmnClCodeManageService.deleteCmmnClCode(requestMap);
        resBody.put("iResult", iResult);
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/RemoveCcmCmmnClCode.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }
}
