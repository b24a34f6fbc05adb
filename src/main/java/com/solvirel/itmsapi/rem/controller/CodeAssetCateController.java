/*
 * Serves three levels of code lists over HTTP. Each handler reads a JSON body into an ordered map,
 * logs it, asks the injected service for rows and returns them inside a response map under a fixed
 * key. The three single-level handlers pass the whole request map through, so the service decides
 * which keys filter the result. The full-list handler only logs the body and returns all three
 * levels in one response. Handlers share nothing but the service reference, so calls may arrive in
 * any order.
 */
package com.solvirel.itmsapi.rem.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.rem.service.CodeAssetCateService;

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
public class CodeAssetCateController {

    /**
     * Field-injected by Spring; every handler calls through it, so the controller only works as a
     * Spring-managed bean.
     */
    @Autowired
    CodeAssetCateService codeAssetCateService;
    
    /**
     * 코드 관련 Class 1 리스트 조회
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getCate1List.do")
    public ResponseEntity<ResultData> getCate1List(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        // The blank lines and opening banner only mark where one request's log entries start; the
        // closing banner before the return pairs with it.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/getCate1List.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        // @RequestBody is required by default in Spring, so a request without a body is rejected
        // before this method runs and requestMap is non-null here.
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The request map reaches the service unchanged, and the returned list goes into the body
        // as is, whether it is empty or not.
        List<LinkedHashMap<String, Object>> resultCate1 = codeAssetCateService.getCate1list(requestMap);
        
        //Response 반환 부분
        resBody.put("resultCate1", resultCate1);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/getCate1List.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        // The body holds exactly one key, resultCate1, so the client reads the rows from that name
        // inside the ResultData wrapper.
        return ResultData.ok(resBody);
        }
    

    /**
     * 코드  관련 Class 2 리스트 조회
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getCate2List.do")
    public ResponseEntity<ResultData> getCate2List(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/getCate2List.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // Same flow as the level-1 handler, but the rows come from the level-2 query and are
        // returned under resultCate2.
        List<LinkedHashMap<String, Object>> resultCate2 = codeAssetCateService.getCate2list(requestMap);
        
        //Response 반환 부분
        resBody.put("resultCate2", resultCate2);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/getCate2List.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
        }
    
    /**
     * 코드  관련 Class 3 리스트 조회
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getCate3List.do")
    public ResponseEntity<ResultData> getCate3List(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/getCate3List.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // Same flow again for level 3, with the rows returned under resultCate3.
        List<LinkedHashMap<String, Object>> resultCate3 = codeAssetCateService.getCate3list(requestMap);
        
        //Response 반환 부분
        resBody.put("resultCate3", resultCate3);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/getCate3List.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
        }
    
    /**
     * 코드  관련 Class 전체 리스트 조회
     * @param requestMap
     * @param request [HttpServletRequest]
     * @param response [HttpServletResponse]
     * @return ResponseEntity 
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getCateListFull.do")
    public ResponseEntity<ResultData> getCateListFull(@RequestBody LinkedHashMap<String,Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/getCateListFull.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        // Unlike the other handlers, this one never passes requestMap to the service, so no filter
        // in the body changes the result.
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        
        // The three full lists are fetched by separate no-argument calls, one per level, in the
        // order 1, 2, 3.
        List<LinkedHashMap<String, Object>> resultCate1 = codeAssetCateService.getCate1listFull();
        List<LinkedHashMap<String, Object>> resultCate2 = codeAssetCateService.getCate2listFull();
        List<LinkedHashMap<String, Object>> resultCate3 = codeAssetCateService.getCate3listFull();

        //Response 반환 부분
        resBody.put("resultCate1", resultCate1);
        resBody.put("resultCate2", resultCate2);
        // The keys match those of the single-level endpoints, so a client can read either response
        // with the same names; here all three keys are always present.
        resBody.put("resultCate3", resultCate3);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/getCateListFull.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
        }
    
    
}
