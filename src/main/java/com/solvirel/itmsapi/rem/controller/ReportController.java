/*
 * Handles report forms over HTTP: listing them, looking one up and adding, updating or deleting
 * one. Each handler takes a JSON body as an ordered map and passes all or part of it to the
 * injected report service. The list handler also makes a second service call for a total count.
 * The write handlers pass on only the nested reportVo map and treat a service result above zero as
 * success. They report the outcome as resultCd "0" or "-1" plus a message, and both outcomes go
 * through the same ResultData.ok wrapper.
 */
package com.solvirel.itmsapi.rem.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.rem.service.ReportService;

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
public class ReportController {

    /**
     * Field-injected by Spring; every handler depends on it, and it is the only state the
     * controller holds.
     */
    @Autowired
    ReportService reportService;
    
    /**
     * 보고서 양식 리스트 조회
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getReportForms.do")
    public ResponseEntity<ResultData> getReportForms(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/getReportForms.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        // @RequestBody is required by default, so a missing body is rejected by Spring before this
        // line and requestMap is non-null.
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();


        // The list and the count are two separate service calls on the same request map. totCnt
        // comes from the count call, not from resultList.size(), so the two values need not be
        // equal.
        List<LinkedHashMap<String, Object>> resultList = reportService.getReportForms(requestMap);
        int totCnt = reportService.getReportFormsCnt(requestMap);
        
        //Response 반환 부분
        resBody.put("resultList", resultList);
        resBody.put("totCnt", totCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/getReportForms.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
        }
    

    /**
     * 보고서  상세 조회
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getReportFormDetail.do")
    public ResponseEntity<ResultData> getReportFormDetail(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/getReportFormDetail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();


        // inReportForm must be present and deserialised as an Integer. A missing key unboxes null
        // and throws NullPointerException. A string or any other numeric type throws
        // ClassCastException. Either exception leaves through the throws clause. Only this id
        // reaches the service; the rest of the map is used only for logging.
        int inReportForm = ((Integer)requestMap.get("inReportForm")).intValue();
        LinkedHashMap<String, Object> resultReport = reportService.getReportFormDetail(inReportForm);
        
        //Response 반환 부분
        resBody.put("resultReport", resultReport);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/getReportFormDetail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
        }
    
    /**
     * 보고서  등록
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/addReportForm.do")
    public ResponseEntity<ResultData> addReportForm(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/addReportForm.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // Only the nested reportVo object is passed on. The cast checks only that the value is a
        // LinkedHashMap, so a missing key hands null to the service and a non-object value throws
        // ClassCastException here.
        LinkedHashMap<String,Object> reportVo = ((LinkedHashMap<String,Object>)requestMap.get("reportVo"));
        int iSucc = reportService.addReportForm(reportVo);
        
        //Response 반환 부분
        if(iSucc>0) {
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 등록되었습니다.");
        }else {
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "보고서양식 등록중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/addReportForm.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        // Both branches return through ResultData.ok, so the client must read resultCd to tell
        // success from failure. An exception thrown by the service skips both branches.
        return ResultData.ok(resBody);
        }
    

    /**
     * 보고서  수정
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/updateReportForm.do")
    public ResponseEntity<ResultData> updateReportForm(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/updateReportForm.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        LinkedHashMap<String,Object> reportVo = ((LinkedHashMap<String,Object>)requestMap.get("reportVo"));
        // Same contract as add: the whole reportVo map goes to the service, and a result above
        // zero means the update took effect.
        int iSucc = reportService.updateReportForm(reportVo);
        
        //Response 반환 부분
        if(iSucc>0) {
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 수정되었습니다.");
        }else {
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "보고서 양식 수정중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/updateReportForm.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
        }
    

    /**
     * 보고서 삭제
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/deleteReportForm.do")
    public ResponseEntity<ResultData> deleteReportForm(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/deleteReportForm.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        LinkedHashMap<String,Object> reportVo = ((LinkedHashMap<String,Object>)requestMap.get("reportVo"));
        // Delete also receives the whole reportVo map rather than a single id, so which fields
        // identify the form to delete is decided in the service.
        int iSucc = reportService.deleteReportForm(reportVo);
        
        //Response 반환 부분
        if(iSucc>0) {
            resBody.put("resultCd", "0");
            resBody.put("resultMsg", "정상적으로 삭제되었습니다.");
        }else {
            resBody.put("resultCd", "-1");
            resBody.put("resultMsg", "보고서 양식 삭제중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/deleteReportForm.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
        }
    
    
}
