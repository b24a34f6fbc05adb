/*
 * Exposes the asset-management HTTP endpoints under /rem. Each handler reads a JSON body that has
 * been bound to a LinkedHashMap and logs the URI and input. It then delegates to
 * ResourceManagerService and puts the results into a fresh LinkedHashMap that ResultData.ok wraps
 * as the response. The list endpoints pass the same request map to a row query and to a count
 * query, so paging and filter keys apply to both. The write endpoints turn the service's returned
 * row count into either a key or a resultCd/resultMsg pair.
 */
package com.solvirel.itmsapi.rem.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.rem.service.ResourceManagerService;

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
 * Lombok's Slf4j generates the static log field that every handler uses for its entry and exit
 * banners.
 */
@Slf4j
@RestController
public class ResourceManagerController {
    /**
     * The field is injected by Spring and shared by all handlers, and the controller keeps no
     * other state between requests.
     */
    @Autowired
    ResourceManagerService resourceManagerService;

    /**
     * 자산 리스트 조회
     * @param requestMap
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/searchAsset.do")
    public ResponseEntity<ResultData> searchAsset(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/searchAsset.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]",requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The row list and the total count both come from the same requestMap, so the count
        // reflects the same filters as the page. This lets a client compute page numbers from
        // totCnt.
        List<LinkedHashMap<String, Object>> resultList = resourceManagerService.searchAsset(requestMap);
        int totCnt = resourceManagerService.searchAssetCount(requestMap);

        resBody.put("resultList",resultList);
        resBody.put("totCnt",totCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/searchAsset.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 자산 변화내역 리스트 조회
     * @param requestMap
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/searchAssetHist.do")
    public ResponseEntity<ResultData> searchAssetHist(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/searchAssetHist.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]",requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The history list and its count are built from the same map, as in searchAsset, so totCnt
        // matches the filtered history rather than just the returned page.
        List<LinkedHashMap<String, Object>> resultList = resourceManagerService.searchAssetHist(requestMap);
        int totCnt = resourceManagerService.searchAssetHistCount(requestMap);

        resBody.put("resultList",resultList);
        resBody.put("totCnt",totCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/searchAssetHist.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 자산 정보 조회
     * @param requestMap
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/getAssetInfo.do")
    public ResponseEntity<ResultData> getAssetInfo(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/getAssetInfo.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]",requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // Casting straight to int requires inAssetSeq to arrive as a JSON integer that Jackson
        // binds to Integer. A quoted string causes a ClassCastException, and a missing key causes
        // a NullPointerException during unboxing.
        int inAssetSeq = (int)requestMap.get("inAssetSeq");

        // The asset row and its reports are fetched by the same key in two separate calls. A
        // client gets resultAsset and resultAssetReport side by side, with no join done here.
        LinkedHashMap<String, Object> resultAsset = resourceManagerService.getAssetInfo(inAssetSeq);
        List<LinkedHashMap<String, Object>> resultAssetReport = resourceManagerService.getReportByAsset(inAssetSeq);

        resBody.put("resultAsset",resultAsset);
        resBody.put("resultAssetReport",resultAssetReport);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/getAssetInfo.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 자산 IT번호 중복체크
     * @param requestMap
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/checkAssetIdDup.do")
    public ResponseEntity<ResultData> checkAssetIdDup(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/checkAssetIdDup.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]",requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // A missing vcAssetId yields null, which is passed on to the service unchanged.
        String vcAssetId = (String)requestMap.get("vcAssetId");

        // The service's integer is returned as-is under the key result. How the client reads it
        // depends on the checkAssetIdDup query.
        int iDup = resourceManagerService.checkAssetIdDup(vcAssetId);

        resBody.put("result",iDup);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/checkAssetIdDup.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }
    /**
     * 자산 신규등록&관리
     * @param requestMap
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/insertResource.do")
    public ResponseEntity<ResultData> insertResource(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/insertResource.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]",requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The assetVo field must be a JSON object, and fileList must be a JSON array of objects,
        // or these casts fail. If fileList is absent, it reaches addAssetVo as null.
        LinkedHashMap<String, Object> assetVoMap = (LinkedHashMap<String, Object>)requestMap.get("assetVo");
        List<LinkedHashMap<String, Object>> fileList = (List<LinkedHashMap<String, Object>>)requestMap.get("fileList");

        int iSucc = resourceManagerService.addAssetVo(assetVoMap, fileList);

        // The value -1 is returned when nothing was saved. For example, iSucc = 0 leaves resultSeq
        // at -1, while iSucc = 1 replaces it with the key looked up by asset ID.
        int inAssetSeq = -1; // 저장결과 pk
        if (iSucc > 0){
            // The new key is found by re-querying with vcAssetId rather than taken from the
            // insert, so the ID must be present in assetVo. Calling toString on a missing ID
            // throws a NullPointerException.
            inAssetSeq = resourceManagerService.getAssetSeqById(assetVoMap.get("vcAssetId").toString());
        }

        resBody.put("resultSeq", inAssetSeq);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/insertResource.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 자산 관리내용 수정
     * @param requestMap
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/updateAsset.do")
    public ResponseEntity<ResultData> updateAsset(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/updateAsset.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]",requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The client sends the same shape as for insertResource, with the asset fields under
        // assetVo and attachments under fileList, and both are handed to updateAssetVo together.
        LinkedHashMap<String, Object> assetVoMap = (LinkedHashMap<String, Object>)requestMap.get("assetVo");

        List<LinkedHashMap<String, Object>> fileList = (List<LinkedHashMap<String, Object>>)requestMap.get("fileList");

        int iSucc = resourceManagerService.updateAssetVo(assetVoMap, fileList);

        // Any positive affected count counts as success. The result is reported in the body as the
        // string "0" or "-1", while the HTTP response itself is still built by ResultData.ok.
        if (iSucc > 0) {
            resBody.put("resultCd","0");
            resBody.put("resultMsg","정상적으로 수정되었습니다.");
        }else{
            resBody.put("resultCd","-1");
            resBody.put("resultMsg","자산 수정중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/updateAsset.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * 자산 삭제
     * @param requestMap
     * @return
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value="/rem/deleteAsset.do")
    public ResponseEntity<ResultData> deleteAsset(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception{
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /rem/deleteAsset.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]",request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]",requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // Deletion reads the key from inside the assetVo object rather than from the top level of
        // the body, unlike getAssetInfo.
        LinkedHashMap<String, Object> assetVoMap = (LinkedHashMap<String, Object>)requestMap.get("assetVo");

        // The key is normalised through CommonUtil.zeroConvert instead of being cast directly, so
        // a value that is not an Integer is handed to that helper.
        int iAssetSeq = CommonUtil.zeroConvert(assetVoMap.get("inAssetSeq"));

        int iSucc = resourceManagerService.deleteAsset(iAssetSeq);

        // The outcome mirrors updateAsset: if deleteAsset affects at least one row, the body gets
        // "0" with a success message, and otherwise it gets "-1" with an error message.
        if (iSucc > 0) {
            resBody.put("resultCd","0");
            resBody.put("resultMsg","정상적으로 삭제되었습니다.");
        }else{
            resBody.put("resultCd","-1");
            resBody.put("resultMsg","자산 삭제중 오류가 발생 하였습니다.");
        }

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /rem/deleteAsset.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }
}
