/*
 * Serves the asset management pages and AJAX endpoints of a front end that stores no asset data
 * itself. Each handler turns its request into a map, sends it through RestApiCallUtil to a backend
 * path, and copies chosen keys of the reply into a Spring model for a view or into a JSON map.
 * List pages set eGovFrame paging indexes on the search object before querying, then feed the
 * returned total back into PaginationInfo. Insert and update first store uploaded files with
 * EgovFileMngUtil, so one backend body carries both the asset fields and the new file records. The
 * forms also get three levels of category lists, each narrowed by its parent code, and the SM_001
 * common code list.
 */
package com.solvirel.itmsfront.rem.controller;

import com.solvirel.basefront.common.egov.util.EgovDateUtil;
import com.solvirel.basefront.common.egov.util.EgovFileMngUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.basefront.domain.FileVO;
import com.solvirel.itmsfront.cmm.domain.ComDefaultCodeVO;
import com.solvirel.itmsfront.rem.domain.AssetVo;
import com.solvirel.itmsfront.rem.domain.ResourceManage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.egovframe.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Holds only injected collaborators and keeps no per-request state in fields; each handler builds
 * its own bodyMap, returnMap and response map.
 */
@Slf4j
@Controller
public class ResourceManagerController {

    /** EgovMessageSource */
    @Resource(name = "egovMessageSource")
    EgovMessageSource egovMessageSource;

    /** 파일관련 */
    @Resource(name = "EgovFileMngUtil")
    private EgovFileMngUtil fileUtil;
    
    /** EgovPropertyService */
    @Resource(name = "propertiesService")
    protected EgovPropertyService propertyService;
    
    /** RestService */
    @Resource(name = "RestApiCallUtil")
    private RestApiCallUtil restApiCallUtil;

    /**
     * 자원관리 페이지를 조회한다.
     *
     * @param resourceManage
     * @param model
     * @param request
     * @return "uritms-tiles2/rem/ResourceList"
     * @throws Exception
     */
    @RequestMapping(value = "/rem/SelectResource.do")
    public String SelectResource(@ModelAttribute("resourceManage") ResourceManage resourceManage,
            ModelMap model, HttpServletRequest request) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/SelectResource.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();

        // 페이징처리
        PaginationInfo paginationInfo = new PaginationInfo();
        // PaginationInfo derives the record window from page number and page size: pageIndex 3
        // with pageUnit 10 gives firstRecordIndex 20 and lastRecordIndex 30. These are copied onto
        // the search object so the backend query can cut out that slice of rows.
        paginationInfo.setCurrentPageNo(resourceManage.getPageIndex());
        paginationInfo.setRecordCountPerPage(resourceManage.getPageUnit());
        paginationInfo.setPageSize(resourceManage.getPageSize());
        resourceManage.setFirstIndex(paginationInfo.getFirstRecordIndex());
        resourceManage.setLastIndex(paginationInfo.getLastRecordIndex());
        resourceManage.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
        // Converted only after the indexes are set; converting earlier would send the backend a
        // search object without its first and last index.
        bodyMap = ConvertUtils.convertToMapAll(resourceManage);
        // 리스트 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/searchAsset.do");
        // The reply must carry resultList and totCnt, and totCnt must arrive as an Integer; if it
        // is missing or another number type, the int cast throws and the page is not rendered.
        List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
        int totCnt = (int) returnMap.get("totCnt");
        // The total is set only after the query because only the backend knows it; PaginationInfo
        // needs it to work out the total page count and the last page number.
        paginationInfo.setTotalRecordCount(totCnt);
        // Rows come back as generic maps and are bound onto ResourceManage objects before they
        // reach the list view.
        List<ResourceManage> resourceList = ConvertUtils.convertToValueObjectsAll(resultList, ResourceManage.class);

        model.addAttribute("resourceList", resourceList);
        model.addAttribute("paginationInfo", paginationInfo);
        model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));

        // 대분류 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate1List.do");
        List<Map<String, Object>> resultCate1 = (List<Map<String, Object>>) returnMap.get("resultCate1");
        model.addAttribute("resultCate1", resultCate1);

        // 공통코드
        ComDefaultCodeVO voComCode = new ComDefaultCodeVO();
        voComCode = new ComDefaultCodeVO();
        // SM_001 is the common code group asked of the code-detail service; its list is read from
        // the reply under the key resultList_SM_001, which carries the same group id.
        voComCode.setCodeId("SM_001");
        bodyMap = ConvertUtils.convertToMap(voComCode);
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");
        List<Map<String, Object>> listComCode = new ArrayList<Map<String, Object>>();
        List<?> chglistComCode = new ArrayList<ComDefaultCodeVO>();
        listComCode = (List<Map<String, Object>>) returnMap.get("resultList_SM_001");
        // Turns the code rows into ComDefaultCodeVO objects for the SM_001_result model attribute.
        chglistComCode = ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
        model.addAttribute("SM_001_result", chglistComCode);

        log.info("<<<<<<<<<<<<<<< /rem/SelectResource.do >>>>>>>>>>>>>>>");

        return "uritms-tiles2/rem/ResourceList";
    }

    /**
     * 자원관리 이력 페이지를 조회한다.
     *
     * @param resourceManage
     * @param model
     * @param request
     * @return "uritms-popup1/rem/ResourceHistListPopup"
     * @throws Exception
     */
    @RequestMapping(value = "/rem/SelectResourceHist.do")
    public String SelectResourceHist(@ModelAttribute("resourceManage") ResourceManage resourceManage,
            ModelMap model, HttpServletRequest request) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/SelectResourceHist.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();

        // 페이징처리
        PaginationInfo paginationInfo = new PaginationInfo();
        // Same paging setup as SelectResource, applied to the history query at its own backend
        // path.
        paginationInfo.setCurrentPageNo(resourceManage.getPageIndex());
        paginationInfo.setRecordCountPerPage(resourceManage.getPageUnit());
        paginationInfo.setPageSize(resourceManage.getPageSize());
        resourceManage.setFirstIndex(paginationInfo.getFirstRecordIndex());
        resourceManage.setLastIndex(paginationInfo.getLastRecordIndex());
        resourceManage.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
        bodyMap = ConvertUtils.convertToMapAll(resourceManage);
        // 리스트 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/searchAssetHist.do");
        List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
        int totCnt = (int) returnMap.get("totCnt");
        paginationInfo.setTotalRecordCount(totCnt);

        // History rows go to the popup as raw maps, with no conversion to ResourceManage, so the
        // view reads the backend's own keys; no message, categories or codes are added.
        model.addAttribute("resourceList", resultList);
        model.addAttribute("paginationInfo", paginationInfo);
        
        log.info("<<<<<<<<<<<<<<< /rem/SelectResourceHist.do >>>>>>>>>>>>>>>");

        return "uritms-popup1/rem/ResourceHistListPopup";
    }

    /**
     * 자원등록 페이지를 조회한다.
     *
     * @param resourceManage
     * @param model
     * @return "uritms-tiles2/rem/ResourceInsert"
     * @throws Exception
     */
    @RequestMapping(value = "/rem/insertViewResource.do")
    public String insertViewResource(@ModelAttribute("resourceManage") ResourceManage resourceManage,
            ModelMap model) throws Exception {

        // Prepares an empty registration form: category lists, the SM_001 codes and default dates,
        // with no asset lookup.
        log.info(">>>>>>>>>>>>>>> /rem/insertViewResource.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();

        // 대분류 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate1List.do");
        // The large category list is requested with an empty body, since nothing has been chosen
        // yet.
        List<Map<String, Object>> resultCate1 = (List<Map<String, Object>>) returnMap.get("resultCate1");
        
        // 중분류 조회
        bodyMap.put("inCate1", "1");
        // The initial middle category list is for large category "1", and the small list below is
        // for the pair "1" and "1".
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate2List.do");
        List<Map<String, Object>> resultCate2 = (List<Map<String, Object>>) returnMap.get("resultCate2");
        
        // 소분류 조회
        bodyMap.put("inCate1", "1");
        bodyMap.put("inCate2", "1");
        // bodyMap accumulates keys, so the small category call carries both inCate1 and inCate2.
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate3List.do");
        List<Map<String, Object>> resultCate3 = (List<Map<String, Object>>) returnMap.get("resultCate3");

        // 공통코드
        ComDefaultCodeVO voComCode = new ComDefaultCodeVO();
        voComCode = new ComDefaultCodeVO();
        voComCode.setCodeId("SM_001");
        // Replaces bodyMap entirely, so the category keys are not sent to the code service.
        bodyMap = ConvertUtils.convertToMap(voComCode);
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");
        List<Map<String, Object>> listComCode = new ArrayList<Map<String, Object>>();
        List<?> chglistComCode = new ArrayList<ComDefaultCodeVO>();
        listComCode = (List<Map<String, Object>>) returnMap.get("resultList_SM_001");
        chglistComCode = ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
        
        // 오늘날짜 조회
        String strCurDate = EgovDateUtil.getToday();
        // Purchase date and maintenance start default to today, maintenance finish to twelve
        // months later via addMonth, and dtEos to the fixed value 2999-12-31, each formatted with
        // dashes for the date pickers.
        String datePicker_dtPurchaseDatetime = EgovDateUtil.formatDate(strCurDate, "-");
        String datePicker_dtMasStart = EgovDateUtil.formatDate(strCurDate, "-");
        String datePicker_dtMasFinish = EgovDateUtil.formatDate(EgovDateUtil.addMonth(strCurDate, 12), "-");
        String datePicker_DT_EOS = EgovDateUtil.formatDate("2999-12-31", "-");

        model.addAttribute("resultCate1", resultCate1);
        model.addAttribute("resultCate2", resultCate2);
        model.addAttribute("resultCate3", resultCate3);
        model.addAttribute("resourceManage", resourceManage);
        model.addAttribute("SM_001_result", chglistComCode);
        model.addAttribute("dtPurchaseDatetime",  datePicker_dtPurchaseDatetime);
        model.addAttribute("dtMasStart",  datePicker_dtMasStart);
        model.addAttribute("dtMasFinish",  datePicker_dtMasFinish);
        model.addAttribute("dtEos",  datePicker_DT_EOS);
        
        log.info("<<<<<<<<<<<<<<< /rem/insertViewResource.do >>>>>>>>>>>>>>>");

        return "uritms-tiles2/rem/ResourceInsert";
    }

    /**
     * 자원을 등록한다(파일 포함).
     *
     * @param multiRequest
     * @param assetVo
     * @param request
     * @param response
     * @return LinkedHashMap<String, Object>
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/insertResource.do")
    public LinkedHashMap<String, Object> insertResource(final MultipartHttpServletRequest multiRequest,
            @ModelAttribute("AssetVo") AssetVo assetVo,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/insertResource.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // 파라메터 확인
        log.info(" inResourceManage TxUsage =>"+assetVo.getTxAssetDesc());

        String _atchFileId = "";

        // 파일등록
        List<FileVO> _result = null;
        // Only the multipart part named file_1 is read, and the size of its first entry decides:
        // an empty first entry skips the upload and leaves atchFileId unset, even if later entries
        // hold data.
        List<MultipartFile> multiFiles = multiRequest.getFiles("file_1");
        if (!multiFiles.isEmpty() && multiFiles.get(0).getSize() > 0) {
            // parseFileInf gets the ASSET_ prefix, a starting serial of 0 and an empty group id;
            // the group id reported on the first returned FileVO is then tied to the asset.
            _result = fileUtil.parseFileInf(multiFiles, "ASSET_", 0, "", "");
            _atchFileId = _result.get(0).getAtchFileId();
            assetVo.setAtchFileId(_atchFileId);
        }

        // Stays an empty list when nothing was uploaded, so the backend body always holds a
        // fileList key.
        List<Map<String, Object>> fileList = new ArrayList<Map<String, Object>>();
        if (_result != null) {
            for (FileVO fileVo : _result) {
                log.info("file fileVo : {}", fileVo.toString());
                Map<String, Object> fileMap = ConvertUtils.convertToMap(fileVo);
                fileList.add(fileMap);
            }
        }

        // Null or empty InParentSeq, InRemainPrice and InPhysical are sent as "0"; a value made
        // only of spaces does not count as empty here and is passed on as is.
        if (assetVo.getInParentSeq() == null || assetVo.getInParentSeq().equals("")) {
            assetVo.setInParentSeq("0");
        }
        if (assetVo.getInRemainPrice() == null || assetVo.getInRemainPrice().equals("")) {
            assetVo.setInRemainPrice("0");
        }
        if (assetVo.getInPhysical() == null || assetVo.getInPhysical().equals("")) {
            assetVo.setInPhysical("0");
        }
        
        // The backend body nests the asset fields under assetVo next to fileList instead of
        // flattening them into one level.
        bodyMap.put("assetVo", ConvertUtils.convertToMapAll(assetVo));
        bodyMap.put("fileList", fileList);
        // 삽입
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/insertResource.do");

        // The backend answers the new asset's key as resultSeq, or -1 when it stored no row: the
        // reply is resultCd "0" only for a stored asset, else "-1" with a failure message.
        boolean bInserted = (int) returnMap.get("resultSeq") > 0;
        // A resultSeq of 0 also counts as failure, since only values above 0 give resultCd "0";
        // the cast needs resultSeq present as an Integer.
        resBody.put("resultCd", bInserted ? "0" : "-1");
        resBody.put("resultMsg", bInserted ? "정상" : "자산 등록중 오류가 발생 하였습니다.");

        log.info("<<<<<<<<<<<<<<< /rem/insertResource.do >>>>>>>>>>>>>>>");
        return resBody;

    }

    /**
     * 자원을 수정한다(파일 포함).
     *
     * @param multiRequest
     * @param assetVo
     * @param request
     * @param response
     * @return LinkedHashMap<String, Object>
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/updateAsset.do")
    public LinkedHashMap<String, Object> updateAsset(final MultipartHttpServletRequest multiRequest,
            @ModelAttribute("AssetVo") AssetVo assetVo,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/updateAsset.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // 파일등록
        String _atchFileId = assetVo.getAtchFileId();
        List<MultipartFile> multiFiles = multiRequest.getFiles("file_1");
        log.info(" _atchFileId =>"+_atchFileId);
        // With no usable first file the whole file branch is skipped: bodyMap stays empty apart
        // from assetVo, and AtchFileInUpGb keeps whatever the form sent.
        if (!multiFiles.isEmpty() && multiFiles.get(0).getSize() > 0) {
            List<FileVO> _result = null;
            List<Map<String, Object>> fileList = new ArrayList<Map<String, Object>>();
            // Existing group: the backend reports the current maximum serial, and numbering of the
            // new files continues from it, so a result of 3 is passed as the starting serial; the
            // asset is marked "U".
            if (_atchFileId != null && !"".equals(_atchFileId)) {
                // 최대 SN 구하기
                FileVO fvo = new FileVO();
                fvo.setAtchFileId(_atchFileId);
                // bodyMap is replaced by the FileVO map here, and fileList and assetVo are later
                // put into that same map, so this update body also carries the FileVO fields.
                bodyMap = ConvertUtils.convertToMap(fvo);
                returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/getMaxFileSN.do");
                // The int cast needs the backend to return result as an Integer; a missing value
                // throws before any file is stored.
                int _cnt = (int) returnMap.get("result");
                _result = fileUtil.parseFileInf(multiFiles, "ASSET_", _cnt, _atchFileId, "");
                assetVo.setAtchFileInUpGb("U");
            } else {
                // New group: numbering starts at 0, the group id taken from the first parsed file
                // is stored on the asset, and the asset is marked "I".
                _result = fileUtil.parseFileInf(multiFiles, "ASSET_", 0, _atchFileId, "");
                _atchFileId = _result.get(0).getAtchFileId();
                assetVo.setAtchFileId(_atchFileId);
                assetVo.setAtchFileInUpGb("I");
            }

            for (FileVO fileVo : _result) {
                Map<String, Object> fileMap = ConvertUtils.convertToMap(fileVo);
                fileList.add(fileMap);
            }
            bodyMap.put("fileList", fileList);
        }

        // Same blank-to-"0" defaults as insertResource, applied whether or not a file was
        // uploaded.
        if (assetVo.getInParentSeq() == null || assetVo.getInParentSeq().equals("")) {
            assetVo.setInParentSeq("0");
        }
        if (assetVo.getInRemainPrice() == null || assetVo.getInRemainPrice().equals("")) {
            assetVo.setInRemainPrice("0");
        }
        if (assetVo.getInPhysical() == null || assetVo.getInPhysical().equals("")) {
            assetVo.setInPhysical("0");
        }
        
        bodyMap.put("assetVo", ConvertUtils.convertToMapAll(assetVo));

        // 업데이트
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/updateAsset.do");

        // resultCd and resultMsg are relayed unchanged; unlike insertResource, this handler makes
        // no success test of its own.
        resBody.put("resultCd", returnMap.get("resultCd"));
        resBody.put("resultMsg", returnMap.get("resultMsg"));

        log.info("<<<<<<<<<<<<<<< /rem/updateAsset.do >>>>>>>>>>>>>>>");

        return resBody;

    }

    /**
     * 자원을 삭제한다.
     *
     * @param multiRequest
     * @param assetVo
     * @param request
     * @param response
     * @return LinkedHashMap<String, Object>
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/deleteAsset.do")
    public LinkedHashMap<String, Object> deleteAsset(final MultipartHttpServletRequest multiRequest,
            @ModelAttribute("AssetVo") AssetVo assetVo,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Because the handler takes a MultipartHttpServletRequest, Spring can bind it only to a
        // multipart request; a plain form post fails before the body runs.
        log.info(">>>>>>>>>>>>>>> /rem/deleteAsset.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // 삭제
        bodyMap.put("assetVo", ConvertUtils.convertToMapAll(assetVo));
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/deleteAsset.do");

        resBody.put("resultCd", returnMap.get("resultCd"));
        resBody.put("resultMsg", returnMap.get("resultMsg"));

        log.info("<<<<<<<<<<<<<<< /rem/deleteAsset.do >>>>>>>>>>>>>>>");

        return resBody;

    }

    /**
     * 자원 단건 정보를 조회한다.
     *
     * @param resourceManage
     * @param request
     * @param response
     * @param model
     * @return "uritms-tiles2/rem/ResourceDetail"
     * @throws Exception
     */
    @RequestMapping(value = "/rem/getAssetInfo.do")
    public String getAssetInfo(@ModelAttribute("resourceManage") ResourceManage resourceManage,
            HttpServletRequest request, HttpServletResponse response,
            ModelMap model) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/getAssetInfo.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();

        // 자원 정보 조회
        int iInAssetSeq = resourceManage.getInAssetSeq();
        bodyMap.put("inAssetSeq", iInAssetSeq);
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getAssetInfo.do");
        Map<String, Object> resultAsset = (Map<String, Object>) returnMap.get("resultAsset");
        List<Map<String, Object>> resultAssetReport = (List<Map<String, Object>>) returnMap.get("resultAssetReport");

        // 대분류 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate1List.do");
        // The large category list is requested with the inAssetSeq body still in place.
        List<Map<String, Object>> resultCate1 = (List<Map<String, Object>>) returnMap.get("resultCate1");
        
        // 중분류 조회
        bodyMap.put("inCate1", resultAsset == null ? "1" : resultAsset.get("inCate1"));
        // The dropdowns are filled for the asset's own large and middle categories.
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate2List.do");
        List<Map<String, Object>> resultCate2 = (List<Map<String, Object>>) returnMap.get("resultCate2");
        
        // 소분류 조회
        bodyMap.put("inCate2", resultAsset == null ? "1" : resultAsset.get("inCate2"));
        // By now bodyMap holds inAssetSeq, inCate1 and inCate2 together, because each put adds to
        // the same map; when no asset came back, both codes are "1".
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate3List.do");
        List<Map<String, Object>> resultCate3 = (List<Map<String, Object>>) returnMap.get("resultCate3");

        // 공통코드
        ComDefaultCodeVO voComCode = new ComDefaultCodeVO();
        voComCode = new ComDefaultCodeVO();
        
        voComCode.setCodeId("SM_001");
        // bodyMap is replaced, dropping the asset and category keys before the code lookup.
        bodyMap = ConvertUtils.convertToMap(voComCode);
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");
        List<Map<String, Object>> listComCode = new ArrayList<Map<String, Object>>();
        List<?> chglistComCode = new ArrayList<ComDefaultCodeVO>();
        listComCode = (List<Map<String, Object>>) returnMap.get("resultList_SM_001");
        chglistComCode = ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);        

        // resultAsset is null when the backend returns no asset, and the view then receives a null
        // attribute.
        model.addAttribute("resultAsset", resultAsset);
        model.addAttribute("resultAssetReport", resultAssetReport);
        model.addAttribute("resultCate1", resultCate1);
        model.addAttribute("resultCate2", resultCate2);
        model.addAttribute("resultCate3", resultCate3);
        model.addAttribute("SM_001_result", chglistComCode);

        log.info("<<<<<<<<<<<<<<< /rem/getAssetInfo.do >>>>>>>>>>>>>>>");

        return "uritms-tiles2/rem/ResourceDetail";
    }

    /**
     * 대분류 목록을 JSON형태로 반환
     *
     * @param requestMap
     * @param request
     * @param response
     * @return LinkedHashMap<String, Object>
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getCate1List.do")
    public LinkedHashMap<String, Object> getCate1List(@RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/getCate1List.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // 파라메터 확인
        bodyMap = requestMap;

        // 대분류 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate1List.do");
        // The JSON body from the page is forwarded unchanged; only resultCate1 is copied back, and
        // it becomes null in the response if the backend omits it.
        List<Map<String, Object>> resultCate1 = (List<Map<String, Object>>) returnMap.get("resultCate1");

        resBody.put("resultCate1", resultCate1);

        log.info("<<<<<<<<<<<<<<< /rem/getCate1List.do >>>>>>>>>>>>>>>");

        return resBody;
    }

    /**
     * 중분류 목록을 JSON형태로 반환
     *
     * @param requestMap
     * @param request
     * @param response
     * @return LinkedHashMap<String, Object>
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getCate2List.do")
    public LinkedHashMap<String, Object> getCate2List(@RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/getCate2List.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // 파라메터 확인
        bodyMap = requestMap;

        // 중분류 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate2List.do");
        // As with getCate1List, whatever keys the body holds, such as the inCate1 used by the form
        // handlers above, are forwarded unchanged and only resultCate2 is returned.
        List<Map<String, Object>> resultCate2 = (List<Map<String, Object>>) returnMap.get("resultCate2");

        resBody.put("resultCate2", resultCate2);

        log.info("<<<<<<<<<<<<<<< /rem/getCate2List.do >>>>>>>>>>>>>>>");

        return resBody;
    }

    /**
     * 소분류 목록을 JSON형태로 반환
     *
     * @param requestMap
     * @param request
     * @param response
     * @return LinkedHashMap<String, Object>
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/getCate3List.do")
    public LinkedHashMap<String, Object> getCate3List(@RequestBody LinkedHashMap<String, Object> requestMap,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/getCate3List.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // 파라메터 확인
        bodyMap = requestMap;

        // 소분류 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getCate3List.do");
        // The body is forwarded unchanged, so it must carry whatever parent codes the backend
        // expects, such as inCate1 and inCate2; only resultCate3 is returned.
        List<Map<String, Object>> resultCate3 = (List<Map<String, Object>>) returnMap.get("resultCate3");

        resBody.put("resultCate3", resultCate3);

        log.info("<<<<<<<<<<<<<<< /rem/getCate3List.do >>>>>>>>>>>>>>>");

        return resBody;
    }

    /**
     * 자원목록 chkbox 팝업 리스트
     *
     * @param resourceManage
     * @param model
     * @param request
     * @return "uritms-popup1/rem/ResourceListPopup"
     * @throws Exception
     */
    @RequestMapping(value = "/rem/SelectResourcePopup.do")
    public String SelectResourcePopup(@ModelAttribute("resourceManage") ResourceManage resourceManage,
            ModelMap model, HttpServletRequest request) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/SelectResourcePopup.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();

        // 페이징처리
        PaginationInfo paginationInfo = new PaginationInfo();
        // Same paging and search as SelectResource against the same backend path, but this popup
        // gets no categories, code list or message.
        paginationInfo.setCurrentPageNo(resourceManage.getPageIndex());
        paginationInfo.setRecordCountPerPage(resourceManage.getPageUnit());
        paginationInfo.setPageSize(resourceManage.getPageSize());
        resourceManage.setFirstIndex(paginationInfo.getFirstRecordIndex());
        resourceManage.setLastIndex(paginationInfo.getLastRecordIndex());
        resourceManage.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
        bodyMap = ConvertUtils.convertToMapAll(resourceManage);
        // 리스트 조회
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/searchAsset.do");
        List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
        // As in SelectResource, totCnt must come back as an Integer or the cast throws.
        int totCnt = (int) returnMap.get("totCnt");
        paginationInfo.setTotalRecordCount(totCnt);
        List<ResourceManage> resourceList = ConvertUtils.convertToValueObjectsAll(resultList, ResourceManage.class);

        model.addAttribute("resourceList", resourceList);
        model.addAttribute("paginationInfo", paginationInfo);

        log.info("<<<<<<<<<<<<<<< /rem/SelectResourcePopup.do >>>>>>>>>>>>>>>");

        return "uritms-popup1/rem/ResourceListPopup";
    }

    /**
     * 자원ID 중복을 체크한다.
     *
     * @param assetVo
     * @param request
     * @param response
     * @return LinkedHashMap<String, Object>
     * @throws Exception
     */
    @ResponseBody
    @RequestMapping(value = "/rem/checkAssetIdDup.do")
    public LinkedHashMap<String, Object> checkAssetIdDup(@ModelAttribute("AssetVo") AssetVo assetVo,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        log.info(">>>>>>>>>>>>>>> /rem/checkAssetIdDup.do <<<<<<<<<<<<<<<");
        Map<String, Object> bodyMap = new LinkedHashMap<>();
        Map<String, Object> returnMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // 자원ID 중복 확인
        bodyMap.put("vcAssetId", assetVo.getVcAssetId());
        // Only vcAssetId is sent, whatever else the form bound to AssetVo.
        returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/checkAssetIdDup.do");
        // The backend's integer result is returned as iDup without interpretation, so the calling
        // page decides what a given count means; a missing result makes the cast throw.
        int iDup = (int) returnMap.get("result");

        resBody.put("iDup", iDup);

        log.info("<<<<<<<<<<<<<<< /rem/checkAssetIdDup.do >>>>>>>>>>>>>>>");

        return resBody;
    }
}
