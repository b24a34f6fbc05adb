/*
 * Front-end Spring MVC controller for report checks that keeps no data of its own. Every handler
 * packs request data into a map, sends it through RestApiCallUtil to a backend path, and unpacks
 * the reply map. Screen handlers copy the reply into the ModelMap and return a tiles or popup view
 * name. AJAX handlers return a LinkedHashMap written as the response body, usually just resultCd
 * and resultMsg. Report bodies travel Base64-encoded between this controller and the backend, so
 * writes encode txReportBody and reads decode it before it reaches a view. After a successful
 * write or approval step (reply resultCd "0"), a notification mail goes out through CommonService
 * inside a try block, so a mail failure never changes the response.
 */
package com.solvirel.itmsfront.srm.controller;

import com.solvirel.basefront.common.egov.util.EgovFileMngUtil;
import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.CommonUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.basefront.domain.FileVO;
import com.solvirel.basefront.domain.TokenInfo;
import com.solvirel.itmsfront.srm.domain.ReportCheckListVo;
import com.solvirel.itmsfront.srm.domain.ReportCheckVo;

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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Slf4j
@Controller
public class ReportCheckController {

	/**
	 * Resolves message keys. Only the list screen uses it, for the select-success message shown
	 * with the results.
	 */
	@Resource(name = "egovMessageSource")
	EgovMessageSource egovMessageSource;
	
	/**
	 * Turns uploaded multipart files into FileVO records that carry an attachment ID. Only the add
	 * and update handlers use it, since they are the only ones that take files.
	 */
	@Resource(name = "EgovFileMngUtil")
	private EgovFileMngUtil fileUtil;

	@Resource(name = "propertiesService")
	protected EgovPropertyService propertyService;

	/**
	 * Carries every backend call in this controller. Each handler passes a body map and a backend
	 * path, then reads the keys it needs from the returned map.
	 */
	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;
	
	/**
	 * Sends the report notification mails. In this controller the second argument is always 1;
	 * only the first argument and the report sequence vary between handlers.
	 */
	@Autowired
	CommonService commonService;

	/**
	 * 보고 확인 리스트 조회
	 *
	 * @param ReportCheckListVo searchVO
	 * @param HttpServletRequest request,
	 * @param HttpServletResponse response,
	 * @param ModelMap model 화면모델
	 * @return String 리턴 JSP경로
	 */
	@RequestMapping(value = "/srm/searchReportCheck.do")
	public String searchReportCheck(@ModelAttribute("searchVO") ReportCheckListVo searchVO
						, HttpServletRequest request, HttpServletResponse response, ModelMap model) throws Exception {

		// Builds one page of the report list. The paging bounds and the status default are written
		// into searchVO before it becomes the request body, so the backend receives firstIndex,
		// lastIndex and recordCountPerPage together with the search filters.
		log.info(">>>>>>>>>>>>>>> /srm/searchReportCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		// PaginationInfo derives record bounds from the page number and page unit. For pageIndex 3
		// and pageUnit 10, getFirstRecordIndex gives 20 and getLastRecordIndex gives 30, and those
		// two values are copied into searchVO below.
		PaginationInfo paginationInfo = new PaginationInfo();
		paginationInfo.setCurrentPageNo(searchVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(searchVO.getPageUnit());	// 한 화면당 보여질 리스트 갯수
		paginationInfo.setPageSize(searchVO.getPageSize());

		searchVO.setFirstIndex(paginationInfo.getFirstRecordIndex());	// 한 화면당 첫 리스트 번호
		searchVO.setLastIndex(paginationInfo.getLastRecordIndex());		// 한 화면당 끝 리스트 번호
		searchVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());	// 한 화면당 보여질 리스트 갯수

		// 전체 보고상태가 선택된 경우
		if (searchVO.getStatus() == null || searchVO.getStatus().equals("")) {
			// A null or empty status filter is widened to the full comma-separated status set.
			// This way the backend always receives an explicit set rather than a blank value.
			searchVO.setStatus("0,1,2,3");
		}
		
		// This conversion must stay after the index and status assignments above; moving it
		// earlier would send the unmodified search values.
		bodyMap = ConvertUtils.convertToMapAll(searchVO);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/searchReportCheck.do");

		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultList = (List<Map<String, Object>>) returnMap.get("resultList");
		// The total count is only known from the reply, so it is set after the call. It must be
		// set before paginationInfo goes into the model, because the page count is derived from
		// it.
		int totCnt = (Integer) returnMap.get("totCnt");
		paginationInfo.setTotalRecordCount(totCnt);

		model.addAttribute("resultList", resultList);
		model.addAttribute("paginationInfo", paginationInfo);
		model.addAttribute("message", egovMessageSource.getMessage("success.common.select"));

		log.info("<<<<<<<<<<<<<<< /srm/searchReportCheck.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/srm/ReportCheckList";
		
	}

	/**
	 * 보고 확인 상세 조회
	 *
	 * @param ReportCheckListVo reportCheckListVo
	 * @param ReportCheckListVo searchVO
	 * @param HttpServletRequest request,
	 * @param HttpServletResponse response,
	 * @param ModelMap model 화면모델
	 * @return String 리턴 JSP경로
	 */
	@RequestMapping(value = "/srm/getReportWithBodyCheck.do")
	public String getReportWithBodyCheck(@ModelAttribute("ReportCheckListVo") ReportCheckListVo reportCheckListVo
				, @ModelAttribute("searchVO") ReportCheckListVo searchVO
				, HttpServletRequest request, HttpServletResponse response, ModelMap model) throws Exception {

		// Loads one report together with its sharing, asset and approval lists. The sequence comes
		// from the bound ReportCheckListVo. searchVO is never read here, but as a model attribute
		// it is still exposed to the view under that name.
		log.info(">>>>>>>>>>>>>>> /srm/getReportWithBodyCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		// The bound sequence is turned into an int with CommonUtil.zeroConvert before it is placed
		// in the request body.
		int inReportSeq = CommonUtil.zeroConvert(reportCheckListVo.getInReportSeq());
		
		bodyMap.put("inReportSeq", inReportSeq);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getReportWithBodyCheck.do");

		@SuppressWarnings("unchecked")
		Map<String, Object> resultReportCheck = (Map<String, Object>) returnMap.get("resultReportCheck");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultSharings = (List<Map<String, Object>>) returnMap.get("resultSharings");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultAssets = (List<Map<String, Object>>) returnMap.get("resultAssets");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultApprovals = (List<Map<String, Object>>) returnMap.get("resultApprovals");

		String sharingTxt = (String) returnMap.get("sharingTxt");
		String privType = (String) returnMap.get("privType");
		String incidentId = (String) returnMap.get("incidentId");
		// The backend value is unboxed into a primitive int by this cast.
		int approvalReq = (int) returnMap.get("approvalReq");

		log.info("sharingTxt     [{}]", sharingTxt);
		log.info("privType       [{}]", privType);
		log.info("approvalReq    [{}]", approvalReq);

		String strReportBody = (String) resultReportCheck.get("txReportBody");
		// The backend holds the body Base64-encoded, as addReportCheck and updateReportCheck send
		// it. It is decoded and written back into the same map, so the view's "resultReport" holds
		// readable text.
		String strReportBodyDec = CommonUtil.base64decode(strReportBody);

		resultReportCheck.put("txReportBody", strReportBodyDec);

		model.addAttribute("sharingTxt", sharingTxt);
		model.addAttribute("privType", privType);
		model.addAttribute("incidentId", incidentId);
		model.addAttribute("approvalReq", approvalReq);
		// The report map is exposed as "resultReport", not under the reply key
		// "resultReportCheck"; views depend on this name.
		model.addAttribute("resultReport", resultReportCheck);
		model.addAttribute("resultSharings", resultSharings);
		model.addAttribute("resultAssets", resultAssets);
		model.addAttribute("resultApprovals", resultApprovals);

		log.info("<<<<<<<<<<<<<<< /srm/getReportWithBodyCheck.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/srm/ReportCheckDetail";
		
	}

	/**
	 * 보고서 프린트 화면 조회
	 *
	 * @param ReportCheckListVo reportCheckListVo
	 * @param ReportCheckListVo searchVO
	 * @param HttpServletRequest request,
	 * @param HttpServletResponse response,
	 * @param ModelMap model 화면모델
	 * @return String 리턴 JSP경로
	 */
	@RequestMapping(value = "/srm/getReportWithBodyCheckPrint.do")
	public String getReportWithBodyCheckPrint(@ModelAttribute("ReportCheckListVo") ReportCheckListVo reportCheckListVo
				, @ModelAttribute("searchVO") ReportCheckListVo searchVO
				, HttpServletRequest request, HttpServletResponse response, ModelMap model) throws Exception {
		
		// Makes the same backend call and builds the same model as getReportWithBodyCheck; only
		// the returned view differs, a popup layout for printing. A change to the detail model
		// keys should be repeated here and in updateViewReportCheck.
		log.info(">>>>>>>>>>>>>>> /srm/getReportWithBodyCheckPrint.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		int inReportSeq = CommonUtil.zeroConvert(reportCheckListVo.getInReportSeq());
		
		bodyMap.put("inReportSeq", inReportSeq);
		// Reuses the detail backend path; there is no separate print path.
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getReportWithBodyCheck.do");

		@SuppressWarnings("unchecked")
		Map<String, Object> resultReportCheck = (Map<String, Object>) returnMap.get("resultReportCheck");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultSharings = (List<Map<String, Object>>) returnMap.get("resultSharings");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultAssets = (List<Map<String, Object>>) returnMap.get("resultAssets");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultApprovals = (List<Map<String, Object>>) returnMap.get("resultApprovals");

		String sharingTxt = (String) returnMap.get("sharingTxt");
		String privType = (String) returnMap.get("privType");
		String incidentId = (String) returnMap.get("incidentId");
		int approvalReq = (int) returnMap.get("approvalReq");

		log.info("sharingTxt     [{}]", sharingTxt);
		log.info("privType       [{}]", privType);
		log.info("approvalReq    [{}]", approvalReq);
		
		// Same Base64 decode of the stored body as on the detail screen.
		String strReportBody = (String) resultReportCheck.get("txReportBody");
		String strReportBodyDec = CommonUtil.base64decode(strReportBody);

		resultReportCheck.put("txReportBody", strReportBodyDec);

		model.addAttribute("sharingTxt", sharingTxt);
		model.addAttribute("privType", privType);
		model.addAttribute("incidentId", incidentId);
		model.addAttribute("approvalReq", approvalReq);
		model.addAttribute("resultReport", resultReportCheck);
		model.addAttribute("resultSharings", resultSharings);
		model.addAttribute("resultAssets", resultAssets);
		model.addAttribute("resultApprovals", resultApprovals);

		log.info("<<<<<<<<<<<<<<< /srm/getReportWithBodyCheckPrint.do >>>>>>>>>>>>>>>");
		return "uritms-popup1/srm/ReportCheckPrintPop";
		
	}

	/**
	 * 보고 확인 등록 화면 조회 - 신규
	 *
	 * @param ReportCheckListVo searchVO
	 * @param HttpServletRequest request,
	 * @param HttpServletResponse response,
	 * @param ModelMap model 화면모델
	 * @return String 리턴 JSP경로
	 */
	@RequestMapping("/srm/insertViewReportCheck.do")
	public String insertViewReportCheck(@ModelAttribute("searchVO") ReportCheckListVo searchVO
					, HttpServletRequest request, HttpServletResponse response, ModelMap model) throws Exception {
		
		// Prepares an empty registration form. The backend init call supplies the service and form
		// choices, plus task and incident data for the incident named by the inIncidentSeq request
		// parameter.
		log.info(">>>>>>>>>>>>>>> /srm/insertViewReportCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		bodyMap.put("inIncidentSeq", CommonUtil.getData(request, "inIncidentSeq"));
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getInitReportCheck.do");
		
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultService = (List<Map<String, Object>>) returnMap.get("resultService");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultForm = (List<Map<String, Object>>) returnMap.get("resultForm");
		@SuppressWarnings("unchecked")
		Map<String, Object> resultTaskMap = (Map<String, Object>) returnMap.get("resultTask");
		@SuppressWarnings("unchecked")
		Map<String, Object> resultIncident = (Map<String, Object>) returnMap.get("resultIncident");

		model.addAttribute("resultService", resultService);
		model.addAttribute("resultTaskMap", resultTaskMap);
		model.addAttribute("resultIncident", resultIncident);
		model.addAttribute("resultForm", resultForm);
		
		// If the returned incident map has no inIncidentSeq, 0 is put in the model so the form
		// always carries a numeric sequence.
		if (resultIncident.get("inIncidentSeq") == null) {
			model.addAttribute("inIncidentSeq", 0);	
		}
		else {
			model.addAttribute("inIncidentSeq", resultIncident.get("inIncidentSeq"));
		}
		
		// All four period fields start at the same current Korea-time string, in the pattern
		// yyyy-MM-dd HH:mm.
		model.addAttribute("dtDownstartDatetime", CommonUtil.getKST("yyyy-MM-dd HH:mm"));		// 준비 기간 시작 일시
		model.addAttribute("dtDownfinishDatetime", CommonUtil.getKST ("yyyy-MM-dd HH:mm"));		// 준비 기간 종료 일시
		model.addAttribute("dtStartDatetime", CommonUtil.getKST ("yyyy-MM-dd HH:mm"));			// 작업 시작 일시
		model.addAttribute("dtFinishDatetime", CommonUtil.getKST ("yyyy-MM-dd HH:mm"));			// 작업 종료 일시

		// 로그인 사용자 정보 가져오기
		TokenInfo tokenInfo = CommonUtil.getTokenInfo();
		// The registrant comes from the login token, not from the request, so the form always
		// shows the signed-in user.
		model.addAttribute("inRegUser", tokenInfo.getUniqId());			// 등록자
		model.addAttribute("vcRegUser", tokenInfo.getUserName());		// 등록자

		log.info("<<<<<<<<<<<<<<< /srm/insertViewReportCheck.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/srm/ReportCheckInsert";
		
	}

	/**
	 * 보고 확인 수정 화면 조회
	 *
	 * @param ReportCheckListVo reportCheckListVo
	 * @param ReportCheckListVo searchVO
	 * @param HttpServletRequest request,
	 * @param HttpServletResponse response,
	 * @param ModelMap model 화면모델
	 * @return String 리턴 JSP경로
	 */
	@RequestMapping("/srm/updateViewReportCheck.do")
	public String updateViewReportCheck(@ModelAttribute("ReportCheckListVo") ReportCheckListVo reportCheckListVo
					, @ModelAttribute("searchVO") ReportCheckListVo searchVO
					, HttpServletRequest request, HttpServletResponse response, ModelMap model) throws Exception {

		// Combines the detail load with form setup. It first runs the same report fetch as
		// getReportWithBodyCheck, then the init call that supplies the service and form choices
		// for the edit screen.
		log.info(">>>>>>>>>>>>>>> /srm/updateViewReportCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();

		int inReportSeq = CommonUtil.zeroConvert(reportCheckListVo.getInReportSeq());
		
		bodyMap.put("inReportSeq", inReportSeq);
		// Same detail path as the view and print handlers.
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getReportWithBodyCheck.do");

		@SuppressWarnings("unchecked")
		Map<String, Object> resultReportCheck = (Map<String, Object>) returnMap.get("resultReportCheck");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultSharings = (List<Map<String, Object>>) returnMap.get("resultSharings");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultAssets = (List<Map<String, Object>>) returnMap.get("resultAssets");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultApprovals = (List<Map<String, Object>>) returnMap.get("resultApprovals");

		String sharingTxt = (String) returnMap.get("sharingTxt");
		String privType = (String) returnMap.get("privType");
		String incidentId = (String) returnMap.get("incidentId");
		int approvalReq = (int) returnMap.get("approvalReq");

		log.info("sharingTxt     [{}]", sharingTxt);
		log.info("privType       [{}]", privType);
		log.info("approvalReq    [{}]", approvalReq);
		
		// Decoded here so the editor shows plain text; updateReportCheck encodes it again on save.
		String strReportBody = (String) resultReportCheck.get("txReportBody");
		String strReportBodyDec = CommonUtil.base64decode(strReportBody);

		resultReportCheck.put("txReportBody", strReportBodyDec);
		
		model.addAttribute("sharingTxt", sharingTxt);
		model.addAttribute("privType", privType);
		model.addAttribute("incidentId", incidentId);
		model.addAttribute("approvalReq", approvalReq);
		model.addAttribute("resultReport", resultReportCheck);
		model.addAttribute("resultSharings", resultSharings);
		model.addAttribute("resultAssets", resultAssets);
		model.addAttribute("resultApprovals", resultApprovals);

		// 초기화
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getInitReportCheck.do");

		// returnMap now holds the init reply. That call reused the same bodyMap, which still holds
		// only inReportSeq, and only resultService and resultForm are taken from its reply.
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultService = (List<Map<String, Object>>) returnMap.get("resultService");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultForm = (List<Map<String, Object>>) returnMap.get("resultForm");
		
		model.addAttribute("resultService", resultService);
		model.addAttribute("resultForm", resultForm);
		
		// 로그인 사용자 정보 가져오기
		TokenInfo tokenInfo = CommonUtil.getTokenInfo();
		// The registrant shown on the edit form is the current login user, not the report's
		// original registrant from the reply.
		model.addAttribute("inRegUser", tokenInfo.getUniqId());			// 등록자
		model.addAttribute("vcRegUser", tokenInfo.getUserName());		// 등록자
		
		log.info("<<<<<<<<<<<<<<< /srm/updateViewReportCheck.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/srm/ReportCheckUpdate";
		
	}

	/**
	 * 보고 확인 등록
	 * 
	 * @param reportCheckVo
	 * @param multiRequest
	 * @param request
	 * @param response
	 * @return LinkedHashMap<String,Object>
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/srm/addReportCheck.do")
	public LinkedHashMap<String, Object> addReportCheck(@ModelAttribute("reportCheckVo") ReportCheckVo reportCheckVo
			, MultipartHttpServletRequest multiRequest
			, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Registers a new report in a single backend call. The call carries the report, its asset
		// list, approver list, uploaded file records and report-request data; mails are then sent
		// based on the reply.
		log.info(">>>>>>>>>>>>>>> /srm/addReportCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// 본문 Base64 인코딩
		String strBody = reportCheckVo.getTxReportBody();
		// Encoded before the VO is converted by convertToMapAll below; the detail handlers decode
		// this same field.
		String strBodyEnc = CommonUtil.base64encode(strBody);

		log.info("strBody    [{}]", strBody);
		log.info("strBodyEnc [{}]", strBodyEnc);
		
		reportCheckVo.setTxReportBody(strBodyEnc);

		String strAssetSeqs = CommonUtil.nvl(request.getParameter("assetSeqs"));
		String strCommentAsset = CommonUtil.nvl(request.getParameter("assetCommnets"));

		log.info("strAssetSeqs    [{}]", strAssetSeqs);
		log.info("strCommentAsset [{}]", strCommentAsset);
		
		// A limit of -1 keeps trailing empty strings, so every position lines up with the matching
		// entry of srCommentAsset. For example, "5,,7," gives ["5","","7",""]. An empty parameter
		// gives [""], which yields no assets.
		String[] srAssetSeqs = strAssetSeqs.split(",", -1);
		String[] srCommentAsset = request.getParameterValues("assetCommnets");	// 자산마다 하나씩 (의견에 쉼표가 들어갈 수 있다)

		List<Map<String, Object>> assetList = new ArrayList<Map<String, Object>>();
		if (srAssetSeqs != null && srAssetSeqs.length > 0) {
			int iSeq = 0;

			for (int i = 0; i < srAssetSeqs.length;  i++) {
				// Blank positions are skipped, but the index keeps counting. In the example above,
				// asset 7 is therefore paired with the third comment value, not the second.
				if (srAssetSeqs[i] == null || srAssetSeqs[i].equals("")) {
					continue;
				}

			    Map<String, Object> mapAsset = new LinkedHashMap<String, Object>();
			    
			    mapAsset.put("inAssetSeq", srAssetSeqs[i]);
			    // Comments are paired by raw position i, so the page must send one assetCommnets
			    // value for every assetSeqs position, including blank ones.
			    mapAsset.put("txComment", srCommentAsset[i]);
			    assetList.add(mapAsset);
			}
		} 

		String strApprovalsId = CommonUtil.nvl(request.getParameter("approvalsId"));
		String strApprovalsName = CommonUtil.nvl(request.getParameter("approvalsName"));

		log.info("strApprovalsId   [{}]", strApprovalsId);
		log.info("strApprovalsName [{}]", strApprovalsName);
		
		// Without a limit, split drops trailing empty strings but keeps inner ones. For example,
		// "11,,12" gives ["11","","12"], and the blank entry is skipped below.
		String[] srApprovalsId = strApprovalsId.split(",");
		String[] srApprovalsName = strApprovalsName.split(",");
		
		List<Map<String, Object>> approvalsList = new ArrayList<Map<String, Object>>();
		if (srApprovalsId != null && srApprovalsId.length > 0) {
			int iSeq = 0;

			for (int i = 0; i < srApprovalsId.length;  i++) {
				if (srApprovalsId[i] == null || srApprovalsId[i].equals("")) {
					continue;
				}

			    Map<String, Object> mapApp = new LinkedHashMap<String, Object>();
			    
			    // idx counts only the approvers that are kept, so in the example 11 gets idx 0 and
			    // 12 gets idx 1. The name, however, is read at the same raw position i as its ID,
			    // so the two parameters must stay aligned.
			    mapApp.put("idx", iSeq++);
			    mapApp.put("inUserSeq", srApprovalsId[i]);
			    mapApp.put("vcUserName", srApprovalsName[i]);
			    approvalsList.add(mapApp);
			}
		} 
		
		// 파일첨부 처리
		List<FileVO> _result = null;
		String _atchFileId = "";

		// Only the multipart part named "file_1" is read.
		final List<MultipartFile> files = multiRequest.getFiles("file_1");
		
		if (!files.isEmpty()) {

			// Only the first file's size is checked. An empty first part, such as an untouched
			// file input, means no file is processed and atchFileId stays unset on the VO.
			if (files.get(0).getSize() > 0) {
		
				// A new attachment group: start number 0 and no existing ID. The attachment ID of
				// the first returned record is copied onto the VO, so the report refers to the
				// whole group.
				_result = fileUtil.parseFileInf(files, "INCID_", 0, "", "");
				_atchFileId = _result.get(0).getAtchFileId();

				reportCheckVo.setAtchFileId(_atchFileId);
			    
			}
		    
		}
		
		List<Map<String, Object>> fileList = new ArrayList<Map<String, Object>>();
		
		// When nothing was uploaded, fileList stays empty; the backend still always receives the
		// fileList key.
		if (_result != null) {
			
			for(FileVO fileVo : _result) {
			    log.info("file fileVo : {}", fileVo.toString());
			    
			    Map<String, Object> fileMap = ConvertUtils.convertToMap(fileVo);
			    fileList.add(fileMap);
			}
			
		}

		Map<String, Object> reqApprovalMap = new LinkedHashMap<String, Object>();

		reqApprovalMap.put("txComment", CommonUtil.getData(request, "reqTxComment"));				// 요청사유
		// The same parameter is read again after the backend call to decide on the report-request
		// mail.
		reqApprovalMap.put("reqApprovalYn", CommonUtil.getData(request, "reqApprovalYn"));			// 보고요청여부 (Y:보고요청)
		// 로그인 사용자 정보 가져오기
		TokenInfo tokenInfo = CommonUtil.getTokenInfo();
		// The requesting user always comes from the login token.
		reqApprovalMap.put("inUserSeq", tokenInfo.getUniqId());
		
		Map<String, Object> reportMap = ConvertUtils.convertToMapAll(reportCheckVo);
		// Set after conversion, so it overrides any inRegUser value bound from the request.
		reportMap.put("inRegUser", tokenInfo.getUniqId());
		
		bodyMap.put("reportVo", reportMap);
		bodyMap.put("assetList", assetList);
		bodyMap.put("approvalsList", approvalsList);
		bodyMap.put("fileList", fileList);
		bodyMap.put("reqApprovalMap", reqApprovalMap);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/addReportCheck.do");

		// resBody is filled before the mail step, so the result the client sees depends only on
		// the backend reply.
		resBody.put("resultCd", returnMap.get("resultCd"));
		resBody.put("resultMsg", returnMap.get("resultMsg"));

		try {
			String strReqApprovalYn = CommonUtil.getData(request, "reqApprovalYn");
			// The new report's sequence comes back as a String and is parsed here. A missing or
			// non-numeric value throws into the catch below, and then no mail is sent.
			int inReportSeq = Integer.parseInt((String) returnMap.get("inReportSeq"));

			// 서비스 담당자가 보고서 등록 시
			if (returnMap.get("resultCd").equals("0")) {
				// Every successful registration sends this mail.
				commonService.sendReportMail(1, 1, inReportSeq);
			}
			
			// 서비스 담당자가 '보고요청' 처리 시
			if (strReqApprovalYn.equals("Y") && returnMap.get("resultCd").equals("0")) {
				// A report that is also submitted as a request (reqApprovalYn "Y") sends a second
				// mail, with first argument 3.
				commonService.sendReportMail(3, 1, inReportSeq);
			}
			
		} catch(Exception e) {
			// Mail errors are only printed; the handler still returns resBody.
			e.printStackTrace();
		}

		log.info("<<<<<<<<<<<<<<< /srm/addReportCheck.do >>>>>>>>>>>>>>>");

		return resBody;
	}

	/**
	 * 보고 확인 수정
	 * 
	 * @param reportCheckVo
	 * @param multiRequest
	 * @param request
	 * @param response
	 * @return LinkedHashMap<String,Object>
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/srm/updateReportCheck.do")
	public LinkedHashMap<String, Object> updateReportCheck(@ModelAttribute("reportCheckVo") ReportCheckVo reportCheckVo
		, MultipartHttpServletRequest multiRequest
		, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Mirrors addReportCheck for an existing report. It differs in three ways: it can append
		// files to an existing attachment group, it sends inReportSeq inside reqApprovalMap, and
		// it takes the mail sequence from the bound VO instead of the reply.
		log.info(">>>>>>>>>>>>>>> /srm/updateReportCheck.do <<<<<<<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// 본문 Base64 인코딩
		String strBody = reportCheckVo.getTxReportBody();
		String strBodyEnc = CommonUtil.base64encode(strBody);

		log.info("strBody    [{}]", strBody);
		log.info("strBodyEnc [{}]", strBodyEnc);
		
		reportCheckVo.setTxReportBody(strBodyEnc);

		String strAssetSeqs = CommonUtil.nvl(request.getParameter("assetSeqs"));
		String strCommentAsset = CommonUtil.nvl(request.getParameter("assetCommnets"));

		log.info("strAssetSeqs    [{}]", strAssetSeqs);
		log.info("strCommentAsset [{}]", strCommentAsset);
		
		// Same positional pairing of assets and comments as in addReportCheck, including trailing
		// blank positions.
		String[] srAssetSeqs = strAssetSeqs.split(",", -1);
		String[] srCommentAsset = request.getParameterValues("assetCommnets");	// 자산마다 하나씩 (의견에 쉼표가 들어갈 수 있다)

		List<Map<String, Object>> assetList = new ArrayList<Map<String, Object>>();
		if (srAssetSeqs != null && srAssetSeqs.length > 0) {
			int iSeq = 0;

			for (int i = 0; i < srAssetSeqs.length;  i++) {
				if (srAssetSeqs[i] == null || srAssetSeqs[i].equals("")) {
					continue;
				}

			    Map<String, Object> mapAsset = new LinkedHashMap<String, Object>();
			    
			    mapAsset.put("inAssetSeq", srAssetSeqs[i]);
			    mapAsset.put("txComment", srCommentAsset[i]);
			    assetList.add(mapAsset);
			}
		} 

		String strApprovalsId = CommonUtil.nvl(request.getParameter("approvalsId"));
		String strApprovalsName = CommonUtil.nvl(request.getParameter("approvalsName"));

		log.info("strApprovalsId   [{}]", strApprovalsId);
		log.info("strApprovalsName [{}]", strApprovalsName);
		
		// Same trailing-empty behaviour and idx numbering as in addReportCheck.
		String[] srApprovalsId = strApprovalsId.split(",");
		String[] srApprovalsName = strApprovalsName.split(",");
		
		List<Map<String, Object>> approvalsList = new ArrayList<Map<String, Object>>();
		if (srApprovalsId != null && srApprovalsId.length > 0) {
			int iSeq = 0;

			for (int i = 0; i < srApprovalsId.length;  i++) {
				if (srApprovalsId[i] == null || srApprovalsId[i].equals("")) {
					continue;
				}

			    Map<String, Object> mapApp = new LinkedHashMap<String, Object>();
			    
			    mapApp.put("idx", iSeq++);
			    mapApp.put("inUserSeq", srApprovalsId[i]);
			    mapApp.put("vcUserName", srApprovalsName[i]);
			    approvalsList.add(mapApp);
			}
		} 
		
		// The atchFileId bound from the request decides the path below: append to the existing
		// attachment group, or create a new one.
		String _atchFileId = reportCheckVo.getAtchFileId();
		
		final List<MultipartFile> files = multiRequest.getFiles("file_1");

		List<Map<String, Object>> fileList = new ArrayList<Map<String, Object>>();
		
		// 파일첨부 처리
		if (!files.isEmpty() && files.get(0).getSize() > 0) {
			
			List<FileVO> _result = null;
		
			if (_atchFileId != null &&  !"".equals(_atchFileId)) {    // 첨부파일 ID가 넘어오면 기존 첨부파일에 이어서 업로드 처리한다.

				FileVO fvo = new FileVO();
				fvo.setAtchFileId(_atchFileId);
				
				bodyMap = ConvertUtils.convertToMap(fvo);
				
				// Asks the backend for the highest file sequence already in the group, read from
				// the reply key "result".
				returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/getMaxFileSN.do");
				
				int _cnt = (int) returnMap.get("result");

				// That maximum is passed as parseFileInf's start number, together with the
				// existing attachment ID.
				_result = fileUtil.parseFileInf(files, "INCID_", _cnt, _atchFileId, "");	
				// "U" marks an upload into the existing group; the else branch sets "I" for a new
				// group.
				reportCheckVo.setAtchFileInUpGb("U");

			} else {                                // 첨부파일 ID가 넘어오지 않으면 신규 업로드 처리한다.
			    

				// With no existing ID this behaves like addReportCheck: the first record's
				// attachment ID becomes the report's atchFileId.
				_result = fileUtil.parseFileInf(files, "INCID_", 0, _atchFileId, "");
				_atchFileId = _result.get(0).getAtchFileId();

				reportCheckVo.setAtchFileId(_atchFileId);
				reportCheckVo.setAtchFileInUpGb("I");

			}
		
			for(FileVO fileVo : _result) {
				Map<String, Object> fileMap = ConvertUtils.convertToMap(fileVo);
				fileList.add(fileMap);
			}
		    
		}

		Map<String, Object> reqApprovalMap = new LinkedHashMap<String, Object>();

		reqApprovalMap.put("txComment", CommonUtil.getData(request, "reqTxComment"));				// 요청사유
		reqApprovalMap.put("reqApprovalYn", CommonUtil.getData(request, "reqApprovalYn"));			// 보고요청여부 (Y:보고요청)
		// Unlike the add flow, the report sequence is already known before the call, so it is sent
		// with the request data.
		reqApprovalMap.put("inReportSeq", reportCheckVo.getInReportSeq());			
		// 로그인 사용자 정보 가져오기
		TokenInfo tokenInfo = CommonUtil.getTokenInfo();
		reqApprovalMap.put("inUserSeq", tokenInfo.getUniqId());
		
		Map<String, Object> reportMap = ConvertUtils.convertToMapAll(reportCheckVo);
		// As in add, the token user overrides any bound inRegUser.
		reportMap.put("inRegUser", tokenInfo.getUniqId());
		
		bodyMap.put("reportVo", reportMap);
		bodyMap.put("assetList", assetList);
		bodyMap.put("approvalsList", approvalsList);
		bodyMap.put("fileList", fileList);
		bodyMap.put("reqApprovalMap", reqApprovalMap);

		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/updateReportCheck.do");
		
		resBody.put("resultCd", returnMap.get("resultCd"));
		resBody.put("resultMsg", returnMap.get("resultMsg"));

		try {
			String strReqApprovalYn = CommonUtil.getData(request, "reqApprovalYn");

			// 서비스 담당자가 보고서 수정 시
			if (returnMap.get("resultCd").equals("0")) {
				// A successful update sends this mail, with the sequence converted by zeroConvert
				// from the bound VO.
				commonService.sendReportMail(2, 1, CommonUtil.zeroConvert(reportCheckVo.getInReportSeq()));
			}
			
			// 서비스 담당자가 '보고요청' 처리 시
			if (strReqApprovalYn.equals("Y") && returnMap.get("resultCd").equals("0")) {
				// As in add, reqApprovalYn "Y" on success adds the mail with first argument 3.
				commonService.sendReportMail(3, 1, CommonUtil.zeroConvert(reportCheckVo.getInReportSeq()));
			}
			
		} catch(Exception e) {
			// Mail failures do not affect the returned result.
			e.printStackTrace();
		}
		
		log.info("<<<<<<<<<<<<<<< /srm/updateReportCheck.do >>>>>>>>>>>>>>>");
		return resBody;
	}

	/**
	 * 보고 확인  삭제
	 * 
	 * @param reportCheckVo
	 * @param request
	 * @param response
	 * @return LinkedHashMap<String,Object>
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/srm/deleteReportCheck.do")
	public LinkedHashMap<String, Object> deleteReportCheck(@ModelAttribute("reportCheckVo") ReportCheckVo reportCheckVo
			, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Sends the whole bound VO as reportVo and returns the backend's code and message. It
		// handles no files and sends no mail.
		log.info(">>>>>>>>>>>>>>> /srm/deleteReportCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		bodyMap.put("reportVo", ConvertUtils.convertToMapAll(reportCheckVo));
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/deleteReportCheck.do");
		
		resBody.put("resultCd", returnMap.get("resultCd"));
		resBody.put("resultMsg", returnMap.get("resultMsg"));
		
		log.info("<<<<<<<<<<<<<<< /srm/deleteReportCheck.do >>>>>>>>>>>>>>>");
		return resBody;
	}

	/**
	 * 보고 확인 - 승인처리
	 * 
	 * @param request
	 * @param response
	 * @return LinkedHashMap<String,Object>
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/srm/procApprovalReportCheck.do")
	public LinkedHashMap<String, Object> procApprovalReportCheck(HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Posts the comment, report sequence and login user to the backend. On success it sends
		// the mail with first argument 3. The comment parameter reqAppRejTxComment is shared with
		// the approve and reject handlers.
		log.info(">>>>>>>>>>>>>>> /srm/procApprovalReportCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		TokenInfo tokenInfo = CommonUtil.getTokenInfo();
		
		bodyMap.put("txComment", CommonUtil.getData(request, "reqAppRejTxComment"));
		bodyMap.put("inReportSeq", CommonUtil.getData(request, "inReportSeq"));
		bodyMap.put("inUserSeq", tokenInfo.getUniqId());
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/procApprovalReportCheck.do");
		
		resBody.put("resultCd", returnMap.get("resultCd"));
		resBody.put("resultMsg", returnMap.get("resultMsg"));

		try {
			// 보고서 전송 요청건에 대해 '승인' 처리 시
			if (returnMap.get("resultCd").equals("0")) {
				// The sequence is read again from the request parameter, not from the reply.
				commonService.sendReportMail(3, 1, CommonUtil.zeroConvert(CommonUtil.getData(request, "inReportSeq")));
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}

		log.info("<<<<<<<<<<<<<<< /srm/procApprovalReportCheck.do >>>>>>>>>>>>>>>");

		return resBody;
	}
	
	/**
	 * 보고 확인 -  승인처리
	 * 
	 * @param request
	 * @param response
	 * @return LinkedHashMap<String,Object>
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/srm/approvalReportCheck.do")
	public LinkedHashMap<String, Object> approvalReportCheck(HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Same request shape as procApprovalReportCheck, but it calls the backend path
		// "/srm/procApprovalCheck.do" and picks the mail from the report status the backend
		// returns.
		log.info(">>>>>>>>>>>>>>> /srm/approvalReportCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		TokenInfo tokenInfo = CommonUtil.getTokenInfo();
		
		bodyMap.put("txComment", CommonUtil.getData(request, "reqAppRejTxComment"));
		bodyMap.put("inReportSeq", CommonUtil.getData(request, "inReportSeq"));
		bodyMap.put("inUserSeq", tokenInfo.getUniqId());
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/procApprovalCheck.do");
		
		resBody.put("resultCd", returnMap.get("resultCd"));
		resBody.put("resultMsg", returnMap.get("resultMsg"));

		try {
			// 보고서 전송 요청건에 대해 '승인' 처리 시
			String strInReportSeq = CommonUtil.getData(request, "inReportSeq");
			
			// Logged before the branch, so the status that drove the mail choice can be traced.
			log.info("inReportStatus : [{}] ", returnMap.get("resultInReportStatus"));
			
			// 승인 결과 상태에 따라 보내는 메일 구분
			if (returnMap.get("resultCd").equals("0")) {
				// 최종결재인 경우
				if (CommonUtil.zeroConvert(returnMap.get("resultInReportStatus")) == 3)  {
					commonService.sendReportMail(4, 1, CommonUtil.zeroConvert(strInReportSeq));
				}
				// 중간 결재인 경우
				else if (CommonUtil.zeroConvert(returnMap.get("resultInReportStatus")) == 1) {
					commonService.sendReportMail(3, 1, CommonUtil.zeroConvert(strInReportSeq));
				}
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}

		log.info("<<<<<<<<<<<<<<< /srm/approvalReportCheck.do >>>>>>>>>>>>>>>");

		return resBody;
	}
	
	/**
	 * 보고 확인 - 반려처리
	 * 
	 * @param request
	 * @param response
	 * @return LinkedHashMap<String,Object>
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/srm/rejectReportCheck.do")
	public LinkedHashMap<String, Object> rejectReportCheck(HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Same request shape as the approval handlers. On success it sends the mail with first
		// argument 5.
		log.info(">>>>>>>>>>>>>>> /srm/rejectReportCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		TokenInfo tokenInfo = CommonUtil.getTokenInfo();
		
		bodyMap.put("txComment", CommonUtil.getData(request, "reqAppRejTxComment"));
		bodyMap.put("inReportSeq", CommonUtil.getData(request, "inReportSeq"));
		bodyMap.put("inUserSeq", tokenInfo.getUniqId());
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/rejectReportCheck.do");
		
		resBody.put("resultCd", returnMap.get("resultCd"));
		resBody.put("resultMsg", returnMap.get("resultMsg"));

		try {
			// 보고서 전송 요청건에 대해 '반려' 처리 시
			String strInReportSeq = CommonUtil.getData(request, "inReportSeq");

			if (returnMap.get("resultCd").equals("0")) {
				commonService.sendReportMail(5, 1, CommonUtil.zeroConvert(strInReportSeq));
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}

		log.info("<<<<<<<<<<<<<<< /srm/rejectReportCheck.do >>>>>>>>>>>>>>>");

		return resBody;
	}

	/**
	 * 서비스 담당자 유무 확인
	 * 
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return LinkedHashMap<String,Object>
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/srm/getSvcApprovalListCheck.do")
	public LinkedHashMap<String, Object> getSvcApprovalListCheck(@RequestBody LinkedHashMap<String, Object> requestMap
			, HttpServletRequest request
			, HttpServletResponse response) throws Exception {

		// Forwards the JSON request body to the backend unchanged and returns the reply's
		// resultList under the key resultApprovals.
		log.info(">>>>>>>>>>>>>>> /srm/getSvcApprovalListCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		bodyMap = requestMap;
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getSvcApprovalListCheck.do");
		
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultApprovals = (List<Map<String, Object>>) returnMap.get("resultList");

		resBody.put("resultApprovals", resultApprovals);

		log.info("<<<<<<<<<<<<<<< /srm/getSvcApprovalListCheck.do >>>>>>>>>>>>>>>");

		return resBody;
	}

	/**
	 * 서비스 양식 읽기
	 * 
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return LinkedHashMap<String,Object>
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/srm/getReportFormCheck.do")
	public LinkedHashMap<String, Object> getReportFormCheck(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Forwards the JSON request body to the backend, then returns the service's default form
		// decoded to text, together with its task user sequence and name.
		log.info(">>>>>>>>>>>>>>> /srm/getReportFormCheck.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		bodyMap = requestMap;
		// 기본양식 조회
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getReportFormCheck.do");
		
		@SuppressWarnings("unchecked")
		Map<String, Object> resultMap = (Map<String, Object>) returnMap.get("resultMap");

		// The stored form is Base64 like the report body, so it is decoded before being returned
		// for the editor.
		String strTxDefaultFormDec = CommonUtil.base64decode((String) resultMap.get("txReportForm"));
		String strInTaskUser = (String) resultMap.get("inTaskUser");
		String strVcTaskUser = (String) resultMap.get("vcTaskUser");

		resBody.put("strTxDefaultFormDec", strTxDefaultFormDec);
		resBody.put("strInTaskUser", strInTaskUser);
		resBody.put("strVcTaskUser", strVcTaskUser);

		log.info("<<<<<<<<<<<<<<< /srm/getReportFormCheck.do >>>>>>>>>>>>>>>");

		return resBody;
	}
}
