/*
 * Serves the admin service-form screens: a paged search, a detail view, a blank insert page, and
 * add, update and delete actions. Each handler except the insert page relays to RestApiCallUtil
 * under its own path, then returns a view name or a JSON body of resultCd and resultMsg. The form
 * body txDefaultForm is Base64-encoded by addForm and updateForm before it is sent, and
 * getServiceBySeq decodes it after reading. Changing one side therefore requires changing the
 * other. Approvers arrive as two comma-separated request parameters matched by position, and they
 * are turned into an ordered list whose idx starts at 1.
 */
package com.solvirel.itmsfront.rem.controller;

import com.solvirel.basefront.common.egov.util.EgovFileMngUtil;
import com.solvirel.basefront.common.util.CommonUtil;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.itmsfront.rem.domain.AdminServiceManage;
import com.solvirel.itmsfront.rem.domain.AdminServiceVo;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/*
 * 자원 관리 : 작업관리 Form  관련
 */
 
 @Slf4j
 @Controller
 public class AdminServiceController {
 
 	@Resource(name = "egovMessageSource")
 	EgovMessageSource egovMessageSource;
 
 	@Resource(name = "EgovFileMngUtil")
 	private EgovFileMngUtil fileUtil;
 
 	/** EgovPropertyService */
 	@Resource(name = "propertiesService")
 	protected EgovPropertyService propertyService;
 	
 	/**
 	 * Every backend call in this class passes through this helper.
 	 */
 	@Resource(name = "RestApiCallUtil")
 	private RestApiCallUtil restApiCallUtil;
 	
	/**
 	 * Admin Service Manage를 검색한다.
 	 * @param adminServiceManage
 	 * @param model
 	 * @return "uritms-tiles2/rem/AdminServiceList"
 	 * @throws Exception
 	 */
 	@RequestMapping(value="/rem/searchAdminService.do")
 	public String searchAdminService(@ModelAttribute("adminServiceManage") AdminServiceManage adminServiceManage,
 								   ModelMap model, HttpServletRequest request ) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/searchAdminService.do <<<<<<<<<<<<<<<");
 
 		Map<String, Object> bodyMap     = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap   = new LinkedHashMap<String, Object>();
 				
 		//페이징정보 설정	    
 		PaginationInfo paginationInfo = new PaginationInfo();
 		// PaginationInfo derives the record window from these three values. For example, page 3
 		// with 10 records per page gives firstRecordIndex 20 and lastRecordIndex 30.
 		paginationInfo.setCurrentPageNo(adminServiceManage.getPageIndex());
 		paginationInfo.setRecordCountPerPage(adminServiceManage.getPageUnit());
 		paginationInfo.setPageSize(adminServiceManage.getPageSize());
 	    
 		// The window must be copied onto the search object before it is converted to a map on the
 		// next step. Otherwise the backend receives no paging bounds.
 		adminServiceManage.setFirstIndex(paginationInfo.getFirstRecordIndex());
 		adminServiceManage.setLastIndex(paginationInfo.getLastRecordIndex());
 		adminServiceManage.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());
 
 		bodyMap = ConvertUtils.convertToMapAll(adminServiceManage);	
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/searchAdminService.do");
 				 
 		List<Map<String, Object>> resultList = (List<Map<String, Object>>)returnMap.get("resultList");
 		// The reply must hold totCnt as an Integer. A missing or differently typed value makes
 		// this cast or its unboxing throw.
 		int totCnt 		 	  = (Integer)returnMap.get("totCnt");
 		
 		// The total is set only after the backend answers, so the view can compute the page count
 		// from the returned total.
 		paginationInfo.setTotalRecordCount(totCnt);
 		
 		model.addAttribute("resultList", resultList);
 		model.addAttribute("paginationInfo", paginationInfo);
 		
 		log.info("<<<<<<<<<<<<<<< /rem/searchAdminService.do >>>>>>>>>>>>>>>");
 		return "uritms-tiles2/rem/AdminServiceList";
 	}	
 	
	/**
 	 * 해당 시퀀스에 대한 Admin Service Form 정보를 조회한다.
 	 * @param adminServiceManage
 	 * @param request
 	 * @param response
 	 * @param model
 	 * @return "uritms-tiles2/rem/AdminServiceDetail"
 	 * @throws Exception
 	 */
 	@RequestMapping(value="/rem/getServiceBySeq.do")
 	public String getServiceBySeq(@ModelAttribute("adminServiceManage") AdminServiceManage adminServiceManage,
 								   HttpServletRequest request,		
 								   HttpServletResponse response,				   
 								   ModelMap model) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/getServiceBySeq.do <<<<<<<<<<<<<<<");
 		Map<String, Object> bodyMap   		= new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap 		= new LinkedHashMap<String, Object>();

 
 		// Only the service code is sent; no other field of the bound object reaches the backend.
 		int iInServiceCode = adminServiceManage.getInServiceCode();
 		bodyMap.put("inServiceCode", iInServiceCode);
 		
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/getServiceBySeq.do");
 		// resultService must be present in the reply. The decode step below reads from it and
 		// would throw on null.
 		Map<String, Object> resultService = (Map<String, Object>)returnMap.get("resultService");
 		List<Map<String, Object>> resultApprovals = (List<Map<String, Object>>)returnMap.get("resultApprovals");
 		
 		// 기본 Form 내용은 Base64로 저장되어 있으므로 복호화한다.
 		String strTxDefaultForm    = (String)resultService.get("txDefaultForm");	
 		// This reverses the base64encode applied in addForm and updateForm, so the detail view
 		// shows the form in readable text.
 		String strTxDefaultFormDec = CommonUtil.base64decode(strTxDefaultForm);
 		resultService.put("txDefaultForm", strTxDefaultFormDec);
 		
 		model.addAttribute("resultService", resultService);
 		model.addAttribute("resultApprovals", resultApprovals);
 		
 		log.info("<<<<<<<<<<<<<<< /rem/getServiceBySeq.do >>>>>>>>>>>>>>>");
 		return "uritms-tiles2/rem/AdminServiceDetail";
 	}	
 	
 	/**
 	 * Admin Service Form 등록을 위한 화면으로 전환한다..
 	 * @param resourceManage
 	 * @param model
 	 * @return "uritms-tiles2/rem/AdminServiceInsert"	 
 	 * @throws Exception
 	 */
 	@RequestMapping(value="/rem/insertViewService.do")
 	public String insertViewService(@ModelAttribute("resourceManage") ResourceManage resourceManage,
 									ModelMap model) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/insertViewService.do <<<<<<<<<<<<<<<");
 		
 		//*****************************************************************************
 		/* 		Admin Service Form 등록에 필요한 정보는 새로 생성이므로 값을 넘기지 않음   	*/
 		//*****************************************************************************
 		
 		log.info("<<<<<<<<<<<<<<< /rem/insertViewService.do >>>>>>>>>>>>>>>");
 		// No model attributes are added; the insert page starts empty.
 		return "uritms-tiles2/rem/AdminServiceInsert";
 	}	
 	
 	/**
 	 * Admin service form 을 등록한다.
 	 * @param adminServiceVo
 	 * @param request
 	 * @param response
 	 * @return resBody	 
 	 * @throws Exception
 	 */
 	@ResponseBody
 	@RequestMapping(value="/rem/addForm.do")
 	public LinkedHashMap<String, Object> addForm(@ModelAttribute("adminServiceVo") AdminServiceVo adminServiceVo,
 												 HttpServletRequest request,
 											     HttpServletResponse response) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/addForm.do <<<<<<<<<<<<<<<");
 		Map<String, Object> bodyMap   = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
 		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
 		
 		// 쉼표로 구분된 결재자 ID/이름으로 결재자 목록을 생성
 		String strApprovalsId   = CommonUtil.nvl(request.getParameter("approvalsId"));
 		String strApprovalsName = CommonUtil.nvl(request.getParameter("approvalsName"));
 		log.info("strApprovalsId   [{}]", strApprovalsId);
 		log.info("strApprovalsName [{}]", strApprovalsName);
 		

 		// String.split drops trailing empty strings but keeps inner ones. For example, "3,,5"
 		// gives ["3","","5"], and an empty parameter gives [""].
 		String[] srApprovalsId   = strApprovalsId.split(",");
 		String[] srApprovalsName = strApprovalsName.split(",");
 		
 		List<Map<String, Object>> approvalsList = new ArrayList<Map<String, Object>>();
 		
 		if(srApprovalsId !=null && srApprovalsId.length > 0){
 			int iSeq = 1;
 			for(int i=0; i < srApprovalsId.length; i++){
 				// Empty ids are skipped without consuming a sequence number. For "3,,5", user 3
 				// gets idx 1 and user 5 gets idx 2.
 				if(srApprovalsId[i]!=null && !srApprovalsId[i].equals("")){
 					Map<String, Object> mapApp = new LinkedHashMap<String, Object>();
 					mapApp.put("idx", iSeq++);
 					mapApp.put("inUserSeq", srApprovalsId[i]);
 					// Names are read by the same position i as the ids, so the names parameter
 					// needs at least as many comma-separated entries as the ids. For example, ids
 					// "3,,5" with names "A,,B" pairs user 5 with name "B". A shorter list throws
 					// ArrayIndexOutOfBoundsException.
 					mapApp.put("vcUserName", srApprovalsName[i]);	
 					
 					approvalsList.add(mapApp);
 				}
 			}			
 		}
 		
 		String strTxDefaultForm    = adminServiceVo.getTxDefaultForm();	
 		// The form text is stored encoded. getServiceBySeq decodes it on read, so the encoding
 		// here and that decoding must match.
 		String strTxDefaultFormEnc = CommonUtil.base64encode(strTxDefaultForm);
 		log.info("strTxDefaultForm   [{}]", strTxDefaultForm);
 		log.info("strTxDefaultFormEnc [{}]", strTxDefaultFormEnc);
 		// The VO is modified in place before conversion, so the map sent to the backend carries
 		// only the encoded text.
 		adminServiceVo.setTxDefaultForm(strTxDefaultFormEnc);
 		//***********************************************************************
 		// 등록을 추가한다.
 		//***********************************************************************
 		bodyMap.put("adminServiceVo", 	ConvertUtils.convertToMapAll(adminServiceVo));
 		bodyMap.put("approvalsList", 	approvalsList); 		

 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/addForm.do");
 		resBody.put("resultCd",  	returnMap.get("resultCd"));
 		resBody.put("resultMsg", 	returnMap.get("resultMsg"));
 
 		log.info("<<<<<<<<<<<<<<< /rem/addForm.do >>>>>>>>>>>>>>>"); 		
 		return  resBody;
 	}		 
 	
 	/**
 	 * Admin service form 을 수정한다.
 	 * @param adminServiceVo
 	 * @param request
 	 * @param response
 	 * @return resBody	 
 	 * @throws Exception
 	 */
 	@ResponseBody
 	@RequestMapping(value="/rem/updateForm.do")
 	public LinkedHashMap<String, Object> updateForm(@ModelAttribute("adminServiceVo") AdminServiceVo adminServiceVo,
 												 HttpServletRequest request,
 											     HttpServletResponse response) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/updateForm.do <<<<<<<<<<<<<<<");
 		Map<String, Object> bodyMap   = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
 		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
 		
 		// 쉼표로 구분된 결재자 ID/이름으로 결재자 목록을 생성
 		String strApprovalsId = CommonUtil.nvl(request.getParameter("approvalsId"));
 		String strApprovalsName = CommonUtil.nvl(request.getParameter("approvalsName"));
 		log.info("strApprovalsId   [{}]", strApprovalsId);
 		log.info("strApprovalsName [{}]", strApprovalsName);
 		
 		// This parsing follows the same rules as addForm: positional pairing of ids and names,
 		// empty ids skipped, and idx counted from 1 over the kept entries.
 		String[] srApprovalsId   = strApprovalsId.split(",");
 		String[] srApprovalsName = strApprovalsName.split(",");
 		
 		List<Map<String, Object>> approvalsList = new ArrayList<Map<String, Object>>();
 		
 		if(srApprovalsId !=null && srApprovalsId.length > 0){
 			int iSeq = 1;
 			for(int i=0; i < srApprovalsId.length; i++){
 				Map<String, Object> mapApp = new LinkedHashMap<String, Object>();
 				if(srApprovalsId[i]!=null && !srApprovalsId[i].equals("")){
 					mapApp.put("idx", iSeq++);
 					mapApp.put("inUserSeq", srApprovalsId[i]);
 					mapApp.put("vcUserName", srApprovalsName[i]);
 					
 					approvalsList.add(mapApp);
 				}
 					
 			}			
 		}
 
 		String strTxDefaultForm    = adminServiceVo.getTxDefaultForm();	
 		String strTxDefaultFormEnc = CommonUtil.base64encode(strTxDefaultForm);
 		log.info("strTxDefaultForm   [{}]", strTxDefaultForm);
 		log.info("strTxDefaultFormEnc [{}]", strTxDefaultFormEnc);
 		// The form is encoded here as in addForm so that the stored format stays the same for
 		// getServiceBySeq to decode.
 		adminServiceVo.setTxDefaultForm(strTxDefaultFormEnc);
 		
 		//***********************************************************************
 		// 수정을 요청한다.
 		//***********************************************************************
 		bodyMap.put("adminServiceVo", 	ConvertUtils.convertToMapAll(adminServiceVo));
 		bodyMap.put("approvalsList", 	approvalsList); 		
 
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/updateForm.do");
 		resBody.put("resultCd",  returnMap.get("resultCd"));
 		resBody.put("resultMsg", returnMap.get("resultMsg"));
 
 		log.info("<<<<<<<<<<<<<<< /rem/addForm.do >>>>>>>>>>>>>>>"); 		
 		return  resBody;
 	}		 
 
 	/**
 	 * Admin service form 을 삭제한다.
 	 * @param adminServiceVo
 	 * @param request
 	 * @param response
 	 * @return resBody	 
 	 * @throws Exception
 	 */
 	@ResponseBody
 	@RequestMapping(value="/rem/serviceDelete.do")
 	public LinkedHashMap<String, Object> serviceDelete(@ModelAttribute("adminServiceVo") AdminServiceVo adminServiceVo,
 												 HttpServletRequest request,
 											     HttpServletResponse response) throws Exception {
 		log.info(">>>>>>>>>>>>>>> /rem/updateForm.do <<<<<<<<<<<<<<<");
 		Map<String, Object> bodyMap   = new LinkedHashMap<String, Object>();
 		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
 		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();
 		
 		// Delete sends only the converted VO with no approvalsList, so the backend identifies the
 		// record from the VO fields.
 		bodyMap.put("adminServiceVo", 	ConvertUtils.convertToMapAll(adminServiceVo));
 		
 		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/rem/serviceDelete.do");
 		resBody.put("resultCd",  returnMap.get("resultCd"));
 		resBody.put("resultMsg", returnMap.get("resultMsg"));
 
 		log.info("<<<<<<<<<<<<<<< /rem/addForm.do >>>>>>>>>>>>>>>"); 		
 		return  resBody;
 	}		
 }
