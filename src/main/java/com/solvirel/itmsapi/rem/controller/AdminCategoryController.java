/*
 * REST endpoints for looking up admin categories and for creating, editing and deleting asset
 * categories. Each handler logs the request URI and JSON body, passes the body map unchanged to
 * AdminCategoryService, and wraps a response map in ResultData.ok. The write handlers turn the
 * service's int result into a resultCd and message: a positive value is success with code "0", and
 * anything else gives "-1". Exceptions from the service are not caught and propagate out of the
 * handler.
 */
package com.solvirel.itmsapi.rem.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.rem.service.AdminCategoryService;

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
public class AdminCategoryController {

    @Autowired
    AdminCategoryService adminCategoryService;

    @ResponseBody
    @RequestMapping(value="/rem/searchAdminCategory.do")
    public ResponseEntity<ResultData> searchAdminCategory(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/searchAdminCategory.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        // requestMap.toString() is evaluated eagerly, even when info logging is off.
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // The list is returned as-is under resultList, with no count or paging data added.
        List<LinkedHashMap<String, Object>> resultList = this.adminCategoryService.searchAdminCategory(requestMap);

        resBody.put("resultList", resultList);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/searchAdminCategory.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 자산분류 등록
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/regAssetCategory.do")
    public ResponseEntity<ResultData> regAssetCategory(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/regAssetCategory.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        // Built fresh per request; resultCd and resultMsg are the only content the client
        // receives.
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // The service's int is read as a count, so zero or a negative value is reported as failure
        // in the body.
        int iSucc = this.adminCategoryService.regAssetCategory(requestMap);

        if(iSucc > 0) {
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 등록되었습니다.");
        } else {
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "자산분류 등록중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/regAssetCategory.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        // Both outcomes return through ResultData.ok, so a failed insert is told apart from
        // success only by resultCd and resultMsg in the body.
        return ResultData.ok(resBody);
    }

    /**
     * 자산분류 수정
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/editAssetCategory.do")
    public ResponseEntity<ResultData> editAssetCategory(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/editAssetCategory.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // Same contract as registration: a positive result is success, and anything else gives
        // resultCd "-1" with an edit-specific message.
        int iSucc = this.adminCategoryService.editAssetCategory(requestMap);

        if(iSucc > 0) {
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 수정되었습니다.");
        } else {
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "자산분류 수정중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/editAssetCategory.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 자산분류 삭제
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/deleteCategory.do")
    public ResponseEntity<ResultData> deleteCategory(
            @RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/deleteCategory.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

        // The delete goes straight to the service with no check for dependent records in this
        // controller; a non-positive result reports resultCd "-1".
        int iSucc = this.adminCategoryService.deleteCategory(requestMap);

        if(iSucc > 0) {
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 삭제되었습니다.");
        } else {
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "자산분류 삭제중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/deleteCategory.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        // Reached only when the service returns normally; any exception skips both the closing log
        // line and the response body.
        return ResultData.ok(resBody);
    }

}
