/*
 * Exposes HTTP endpoints under /cmm that return common-code details and organization and group
 * lookups, and that send incident and report notifications. The lookup endpoints hand the JSON
 * body map to CmmUseService and return the rows in a LinkedHashMap through ResultData.ok. The two
 * send endpoints first load a record and its recipient list from the srm services. They then read
 * an e-mail template and a talk template from the common code table and fill the placeholders once
 * per recipient. Each message goes to HtmlEmailUtil.SendAlarmInsert according to the recipient's
 * Y/N flags and the configured client, with the caller's token id as the sender.
 */
package com.solvirel.itmsapi.cmm.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.HtmlEmailUtil;
import com.solvirel.baseapi.common.util.RestApiCallUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.domain.TokenInfo;
import com.solvirel.itmsapi.cmm.service.CmmUseService;
import com.solvirel.itmsapi.srm.service.ReportCheckService;
import com.solvirel.itmsapi.srm.service.ReportErrorService;
import com.solvirel.itmsapi.srm.service.ReportIssueService;
import com.solvirel.itmsapi.srm.service.SvcDeskService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

/**
 * Holds no request state beyond the injected collaborators and two configuration strings, so one
 * instance serves every request; each handler builds its own response map.
 */
@Slf4j
@RestController
public class CmmUseController {

	/**
	 * Serves the code, organization and group lookups, and also supplies the SM_003 and SM_004
	 * templates used by both send endpoints.
	 */
	@Autowired
	CmmUseService cmmUseService;

	/**
	 * Supplies the incident record and its recipient list for sendIncidentMail.
	 */
	@Autowired
	SvcDeskService svcDeskService;

	/**
	 * The three report services are picked by reportType: 1 uses this one, 2 reportErrorService
	 * and 3 reportIssueService. Each provides both getReportWithBody and getReportMailReciever.
	 */
	@Autowired
	ReportCheckService reportCheckService;

	@Autowired
	ReportErrorService reportErrorService;

	@Autowired
	ReportIssueService reportIssueService;

	/**
	 * Every outgoing notification, whatever its channel, is handed to this object's
	 * SendAlarmInsert.
	 */
	@Autowired
	HtmlEmailUtil htmlEmailUtil;

	@Autowired
	RestApiCallUtil restApiCallUtil;
	
	/**
	 * Prefix for the links built in the send endpoints and the value put in place of #{value20};
	 * for host H and seq 7 the incident link is H/srm/getIncidentBySeq.do?inIncidentSeq=7.
	 */
	@Value("${custom.front_host_info}")
	private String strFrontHostInfo;
	
	/**
	 * Compared with 'kic' to choose which recipient field, message body and channel code the talk
	 * notification uses.
	 */
	@Value("${custom.client}") 
	private String strClient;

	/**
	 * Null stays null; anything else goes through String.valueOf and Spring's HTML escaping, so an
	 * Integer 12 becomes '12' and '<b>' becomes '&lt;b&gt;'.
	 */
	private static String escapeHtml(Object value) {
		return value == null ? null : HtmlUtils.htmlEscape(String.valueOf(value));
	}

	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/cmm/selectCmmCodeDetail.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectCmmCodeDetail(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// 로그 및 파라미터 기본 셋팅
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/selectCmmCodeDetail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());

		LinkedHashMap<String, Object> resBody 		  = new LinkedHashMap<String, Object>();	//반화할 bodyMap
		// codeId arrives as one comma-separated string; a non-string value fails this cast with
		// ClassCastException.
		String strCodeId = (String)requestMap.get("codeId");
		// StringUtils.split treats adjacent commas as one separator and drops empty tokens, so
		// 'A,,B' gives two lookups, not three.
		String[] srCodeId = StringUtils.split(strCodeId, ",");

		// Map 형태의 Body 설정
		for (String strTemp : srCodeId) {
			// 입력값 할당
			LinkedHashMap<String, Object> tempMap = new LinkedHashMap<String, Object>();
			// Each code id is queried separately with a fresh map, so no key carries over from the
			// previous iteration.
			tempMap.put("codeId", strTemp);

			// 테이블 Row정보를 Map변수에 할당
			List<LinkedHashMap<String, Object>> resultList = cmmUseService.selectCmmCodeDetail(tempMap);

			// 결과값 셋팅
			resBody.put("resultList_" + strTemp, resultList);
		}

		// 시스템 로깅 및 결과값 Return
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/selectCmmCodeDetail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        // For codeId 'SM_003,SM_004' the body holds resultList_SM_003 then resultList_SM_004,
        // because LinkedHashMap keeps insertion order; a repeated id overwrites its earlier entry.
        return ResultData.ok(resBody);
	}
	
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/cmm/selectOgrnztIdDetail.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectOgrnztIdDetail(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// 로그 및 파라미터 기본 셋팅
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/selectOgrnztIdDetail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());

		LinkedHashMap<String, Object> resBody 		  = new LinkedHashMap<String, Object>();	//반화할 bodyMap

		// The whole request map is passed through unchanged, so the service alone decides which
		// keys act as filters.
		List<LinkedHashMap<String, Object>> resultList = cmmUseService.selectOgrnztIdDetail(requestMap);

		// 결과값 셋팅
		resBody.put("resultList", resultList);

		// 시스템 로깅 및 결과값 Return
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/selectOgrnztIdDetail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
	}
	
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/cmm/selectGroupIdDetail.do")
	@ResponseBody
	public ResponseEntity<ResultData> selectGroupIdDetail(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// 로그 및 파라미터 기본 셋팅
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/selectGroupIdDetail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());

		LinkedHashMap<String, Object> resBody 		  = new LinkedHashMap<String, Object>();	//반화할 bodyMap

		// Same pass-through as selectOgrnztIdDetail; the rows come back under the single key
		// resultList.
		List<LinkedHashMap<String, Object>> resultList = cmmUseService.selectGroupIdDetail(requestMap);

		// 결과값 셋팅
		resBody.put("resultList", resultList);

		// 시스템 로깅 및 결과값 Return
		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/selectGroupIdDetail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
	}	

	/**
	 * Sends one round of notifications for an incident. The type value picks the wording: 1
	 * received, 2 modified, 3 approval requested, 4 approved, 5 rejected, 6 completed, 7
	 * transferred. The same type is also passed to the recipient query.
	 */
	@ResponseBody
	@RequestMapping(value = "/cmm/sendIncidentMail.do")
	public ResponseEntity<ResultData> sendIncidentMail(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/sendIncidentMail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());

		// 1. 로그인 유저 정보 셋팅
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);

		LinkedHashMap<String, Object> resBody 		  = new LinkedHashMap<String, Object>();	//반화할 bodyMap

		// 1. Body값 불러오기
		int type = ((Integer) requestMap.get("type")).intValue();
		// Both type and incidentSeq must arrive as JSON integers; a missing key ends in
		// NullPointerException and a string in ClassCastException, before anything is sent.
		int incidentSeq = ((Integer) requestMap.get("incidentSeq")).intValue();
		
		// vo supplies every incident field used below; txIncidentBody is run through
		// CommonUtil.base64decode, so it is expected to be base64 text.
		LinkedHashMap<String, Object> vo = svcDeskService.getIncidentBySeqWithBody(incidentSeq);

		LinkedHashMap<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("IN_INCIDENT_SEQ", Integer.valueOf(incidentSeq));
		param.put("type", Integer.valueOf(type));

		// Recipient rows carry the upper-case keys read in the loop: VC_USER_NAME, VC_USER_EMAIL,
		// VC_USER_ID, VC_USER_PHONE and the MAIL_ALAM_YN and KATALK_ALAM_YN flags.
		List<LinkedHashMap<String, Object>> recvs = svcDeskService.getIncidentMailReciever(param);

		// Only a null list aborts; an empty list skips the loop and the endpoint still reports
		// success.
		if(recvs == null) {
			throw new Exception("No recievers");
		}

		// 3. 메일 템플릿을 불러온다.
		LinkedHashMap<String, Object> inCodeMap = null;

		// Incident notices use detail cd '1' of both template codes, while sendReportMail uses cd
		// '2'.
		inCodeMap = new LinkedHashMap<String, Object>();
		inCodeMap.put("codeId", "SM_003");
		inCodeMap.put("cd", "1");

		LinkedHashMap<String, Object> outEmailCodeMap = cmmUseService.selectCmmCodeDetailAsCd(inCodeMap);

		inCodeMap = new LinkedHashMap<String, Object>();
		inCodeMap.put("codeId", "SM_004");
		inCodeMap.put("cd", "1");

		LinkedHashMap<String, Object> outKataklCodeMap = cmmUseService.selectCmmCodeDetailAsCd(inCodeMap);

		// dtlTpl holds the template text; both templates are read once here and reused for every
		// recipient.
		String strMailTemplet = (String)outEmailCodeMap.get("dtlTpl");
		String strKataklTemplet = (String)outKataklCodeMap.get("dtlTpl");

		// 4. 메일 수신자에게 html email을 발송
		String title = "[MMS]";
		for(int i=0; i < recvs.size(); i++) {
			// Strings are immutable, so each recipient starts again from the unfilled template and
			// no substitution leaks into the next message.
			String strMailMsg = strMailTemplet;
			String strKataklMsg = strKataklTemplet;

			String strKaTalkValue01 = CommonUtil.nvl(vo.get("vcRegUser"));			//예) 홍길동
			String strKaTalkValue02 = CommonUtil.nvl(vo.get("vcIncidentNum"));		//예) INC00001
			String strKaTalkValue03 = CommonUtil.nvl(vo.get("vcIncidentTitle"));	//예) 제안건입니다.
			String strKaTalkValue04 = "";											//예) 승인
			String strKaTalkValue05 = "";											//예) 승인완료

			// A type outside 1..7 leaves title at '[MMS]', appends no sentence and leaves both
			// status values empty, yet the messages are still sent.
			if(type == 1) {
				title = "[인시던트 접수] " + vo.get("vcIncidentTitle");
				strMailMsg += "<p>인시던트[" + escapeHtml(vo.get("vcIncidentNum")) + "]가 접수 되었습니다.</p>";
				strKaTalkValue04 = "접수";
				strKaTalkValue05 = "접수완료";
			} else if(type == 2) {
				title = "[인시던트 수정] " + vo.get("vcIncidentTitle");
				strMailMsg += "<p>인시던트[" + escapeHtml(vo.get("vcIncidentNum")) + "] 접수내용이 수정되었습니다.</p>";
				strKaTalkValue04 = "접수";
				strKaTalkValue05 = "수정완료";
			} else if(type == 3) {
				title = "[인시던트 승인요청] " + vo.get("vcIncidentTitle");
				strMailMsg += "<p>인시던트[" + escapeHtml(vo.get("vcIncidentNum")) + "]가 승인요청 되었습니다.</p>";
				strKaTalkValue04 = "승인";
				strKaTalkValue05 = "승인요청";
			} else if(type == 4) {
				title = "[인시던트 승인완료] " + vo.get("vcIncidentTitle");
				strMailMsg += "<p>인시던트[" + escapeHtml(vo.get("vcIncidentNum")) + "]가 승인완료 되었습니다.</p>";
				strKaTalkValue04 = "승인";
				strKaTalkValue05 = "승인완료";
			} else if(type == 5) {
				title = "[인시던트 반려] " + vo.get("vcIncidentTitle");
				strMailMsg += "<p>인시던트[" + escapeHtml(vo.get("vcIncidentNum")) + "]가 반려 되었습니다.</p>";
				strKaTalkValue04 = "반려";
				strKaTalkValue05 = "반려완료";
			} else if(type == 6) {
				title = "[처리완료] " + vo.get("vcIncidentTitle");
				strMailMsg += "<p>인시던트[" + escapeHtml(vo.get("vcIncidentNum")) + "]가 처리완료 되었습니다.</p>";
				strKaTalkValue04 = "처리";
				strKaTalkValue05 = "처리완료";
			} else if(type == 7) {
				title = "[인시던트 이관] " + vo.get("vcIncidentTitle");
				strMailMsg += "<p>인시던트[" + escapeHtml(vo.get("vcIncidentNum")) + "]가 이관 되었습니다.</p>";
				// Transfer notices also carry the completion comment as an extra escaped
				// paragraph.
				strMailMsg += "<p>" + escapeHtml(vo.get("txCompletedComment")) + "</p>";
				strKaTalkValue04 = "이관";
				strKaTalkValue05 = "이관완료";
			}

			// inIncidentSeq comes from the loaded record, not from the request; for seq 15 the
			// link ends with '?inIncidentSeq=15'.
			String strLinkUrl = strFrontHostInfo + "/srm/getIncidentBySeq.do?inIncidentSeq=" + vo.get("inIncidentSeq");

			// String.replace swaps every occurrence of a placeholder and leaves the text unchanged
			// when the template lacks it. VC_USER_NAME goes through nvl before escaping, so its
			// replacement is never null.
			strMailMsg = strMailMsg.replace("#{value10}", escapeHtml(CommonUtil.nvl(recvs.get(i).get("VC_USER_NAME"))));
			strMailMsg = strMailMsg.replace("#{value11}", escapeHtml(title));
			strMailMsg = strMailMsg.replace("#{value02}", escapeHtml((String)vo.get("vcIncidentTitle")));
			// The decoded body is inserted before #{value20} and #{value30} are replaced, so those
			// placeholders would also be filled if they appear inside the body text.
			strMailMsg = strMailMsg.replace("#{value03}", CommonUtil.base64decode( (String)vo.get("txIncidentBody") ));
			strMailMsg = strMailMsg.replace("#{value20}", strFrontHostInfo);
			strMailMsg = strMailMsg.replace("#{value30}", strLinkUrl);

			// 코드값 hard code
			// 카카오톡 발송 내용 : 홍길동님 접수(INC00001)가 접수완료(제안건입니다.) 되었습니다.
			strKataklMsg = strKataklMsg.replace("#{value01}", strKaTalkValue01);
			// All five talk values come from nvl or fixed strings, so none is null. For type 1,
			// value04 and value05 become the received action and its completed state.
			strKataklMsg = strKataklMsg.replace("#{value02}", strKaTalkValue02);
			strKataklMsg = strKataklMsg.replace("#{value03}", strKaTalkValue03);
			strKataklMsg = strKataklMsg.replace("#{value04}", strKaTalkValue04);
			strKataklMsg = strKataklMsg.replace("#{value05}", strKaTalkValue05);

			
			//kic 알림톡용
			String strKicMsg = "";
			// The talk text and the link are joined with a single comma, so a message 'msg' and
			// link 'H/x' give 'msg,H/x'.
			strKicMsg = strKataklMsg + ","+strLinkUrl; 
			

			log.info("strMailMsg [{}]", strMailMsg);
			log.info("strMailMsg [{}]", strKataklMsg);
			log.info("strKicMsg  [{}]", strKicMsg);

			// 1. 이메일로 전송처리
			if(recvs.get(i).get("MAIL_ALAM_YN") != null && recvs.get(i).get("MAIL_ALAM_YN").equals("Y")) {
				// nvl turns a missing address into an empty string, which the next check skips, so
				// the e-mail flag alone is not enough for a send.
				String strEmail = CommonUtil.nvl(recvs.get(i).get("VC_USER_EMAIL"));
				if(!strEmail.equals("")) {
					// The last argument '1' marks the e-mail channel; the sender id is the
					// caller's ESNTL_ID taken from the token.
					htmlEmailUtil.SendAlarmInsert(CommonUtil.nvl(recvs.get(i).get("VC_USER_EMAIL")), title, strMailMsg, tokenInfo.getStrESNTL_ID(), "1");
				}
			}

			// 2. 카카오톡으로 전송처리
			if(recvs.get(i).get("KATALK_ALAM_YN") != null && recvs.get(i).get("KATALK_ALAM_YN").equals("Y")) {
				// equals is called on strClient, so the property must be set; only the exact value
				// 'kic' switches to the user-id addressed variant with channel '3'.
				if(strClient.equals("kic")) { 
					//kic 클라이언트일 때 알림톡 ALAM_TYPE 3
					htmlEmailUtil.SendAlarmInsert(CommonUtil.nvl(recvs.get(i).get("VC_USER_ID")), title, strKicMsg, tokenInfo.getStrESNTL_ID(), "3");
				}
				else {

					// Other clients address the talk message by phone number with channel '2',
					// passing a fixed string in the title argument's position instead of the
					// title.
					htmlEmailUtil.SendAlarmInsert(CommonUtil.nvl(recvs.get(i).get("VC_USER_PHONE")), "uritms04", strKataklMsg, tokenInfo.getStrESNTL_ID(), "2");
				}
				
			}
		}

		// resultCd '0' is returned whenever the loop finishes, however many messages were actually
		// handed off.
		resBody.put("resultCd", "0");
		resBody.put("resultMsg", "정상적으로 처리되었습니다.");

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/sendIncidentMail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
	}

	/**
	 * Report counterpart of sendIncidentMail. reportType 1, 2 or 3 picks the check, error or issue
	 * service, and type 1..5 picks the wording: registered, modified, approval requested, approved
	 * or rejected.
	 */
	@ResponseBody
	@RequestMapping(value = "/cmm/sendReportMail.do")
	public ResponseEntity<ResultData> sendReportMail(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// 로그 및 파라미터 기본 셋팅
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/sendReportMail.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]" , requestMap.toString());

		// 1. 로그인 유저 정보 셋팅
		TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);

		// 2. Body값 불러오기
		LinkedHashMap<String, Object> resBody 		  = new LinkedHashMap<String, Object>();	//반화할 bodyMap

		// As in the incident endpoint, these three values must be JSON integers, or the casts
		// throw before any lookup.
		int type = ((Integer) requestMap.get("type")).intValue();
		int reportType = ((Integer) requestMap.get("reportType")).intValue();
		int reportSeq = ((Integer) requestMap.get("reportSeq")).intValue();

		LinkedHashMap<String, Object> vo = new LinkedHashMap<String, Object>();
		// Any reportType outside 1..3 throws here, before recipients are queried or templates
		// read.
		if(reportType == 1) {
			vo = reportCheckService.getReportWithBody(reportSeq);
		} else if(reportType == 2) {
			vo = reportErrorService.getReportWithBody(reportSeq);
		} else if(reportType == 3) {
			vo = reportIssueService.getReportWithBody(reportSeq);
		} else {
			throw new Exception("reportType not defined");
		}

		// IN_REPORT_SEQ and type form the recipient query for whichever service reportType
		// selected.
		LinkedHashMap<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("IN_REPORT_SEQ", Integer.valueOf(reportSeq));
		param.put("type", Integer.valueOf(type));

		// 3. 메일 수신자를 불러온다.
		List<LinkedHashMap<String, Object>> recvs = new ArrayList<LinkedHashMap<String, Object>>();
		if(reportType == 1) {
			recvs = reportCheckService.getReportMailReciever(param);
		} else if(reportType == 2) {
			recvs = reportErrorService.getReportMailReciever(param);
		} else if(reportType == 3) {
			recvs = reportIssueService.getReportMailReciever(param);
		} else {
			throw new Exception("reportType not defined");
		}

		// A null list aborts, while an empty one sends nothing and still reports success.
		if(recvs == null) {
			throw new Exception("No recievers");
		}

		// 4. 메일 템플릿을 불러온다.
		LinkedHashMap<String, Object> inCodeMap = new LinkedHashMap<String, Object>();

		// cd '2' selects the report variants of the same two template codes.
		inCodeMap.put("codeId", "SM_003");
		inCodeMap.put("cd", "2");

		LinkedHashMap<String, Object> outEmailCodeMap = cmmUseService.selectCmmCodeDetailAsCd(inCodeMap);

		inCodeMap = new LinkedHashMap<String, Object>();
		inCodeMap.put("codeId", "SM_004");
		inCodeMap.put("cd", "2");

		LinkedHashMap<String, Object>  outKataklCodeMap = cmmUseService.selectCmmCodeDetailAsCd(inCodeMap);

		String strMailTemplet   = (String)outEmailCodeMap.get("dtlTpl");
		String strKataklTemplet = (String)outKataklCodeMap.get("dtlTpl");

		// 5. 메일 수신자에게 html email을 발송
		String title = "[MMS]";
		for(int i=0; i < recvs.size(); i++) {
			String strMailMsg   = strMailTemplet;
			String strKataklMsg = strKataklTemplet;

			// Report talk templates take six values, one more than incidents. value05 and value06
			// hold the action and its state, and both stay empty when type is outside 1..5.
			String strKaTalkValue01 = CommonUtil.nvl(vo.get("vcRegUser"));		//예) 홍길동
			String strKaTalkValue02 = CommonUtil.nvl(vo.get("vcTask"));			//예) ISP
			String strKaTalkValue03 = CommonUtil.nvl(vo.get("vcReportId"));		//예) REP000001
			String strKaTalkValue04 = CommonUtil.nvl(vo.get("vcReportTitle"));	//예) 테스트 보고서입니다.
			String strKaTalkValue05 = "";										//예) 등록
			String strKaTalkValue06 = "";										//예) 등록완료

			if(type == 1) {
				title = "[보고서 접수] " + vo.get("vcReportTitle");
				strMailMsg += "<p>보고서[" + escapeHtml(vo.get("vcReportId")) + "]가 등록 되었습니다.</p>";
				strKaTalkValue05 = "등록";
				strKaTalkValue06 = "등록완료";
			} else if(type == 2) {
				title = "[보고서 수정] " + vo.get("vcReportTitle");
				strMailMsg += "<p>보고서[" + escapeHtml(vo.get("vcReportId")) + "] 등록내용이 수정되었습니다.</p>";
				strKaTalkValue05 = "등록";
				strKaTalkValue06 = "수정완료";
			} else if(type == 3) {
				title = "[보고서 승인요청] " + vo.get("vcReportTitle");
				strMailMsg += "<p>보고서[" + escapeHtml(vo.get("vcReportId")) + "]가 승인요청 되었습니다.</p>";
				strKaTalkValue05 = "승인";
				strKaTalkValue06 = "승인요청";
			} else if(type == 4) {
				title = "[보고서 승인완료] " + vo.get("vcReportTitle");
				strMailMsg += "<p>보고서[" + escapeHtml(vo.get("vcReportId")) + "]가 승인완료 되었습니다.</p>";
				strKaTalkValue05 = "승인";
				strKaTalkValue06 = "승인완료";
			} else if(type == 5) {
				title = "[보고서 반려] " + vo.get("vcReportTitle");
				strMailMsg += "<p>보고서[" + escapeHtml(vo.get("vcReportId")) + "]가 반려 되었습니다.</p>";
				strKaTalkValue05 = "반려";
				strKaTalkValue06 = "반려완료";
			}

			// Empty until the reportType branch below; reportType was already limited to 1..3, so
			// it is always set before #{value30} is replaced.
			String strLinkUrl = "";

			strMailMsg = strMailMsg.replace("#{value10}", escapeHtml(CommonUtil.nvl(recvs.get(i).get("VC_USER_NAME"))));
			strMailMsg = strMailMsg.replace("#{value11}", escapeHtml(title));
			strMailMsg = strMailMsg.replace("#{value02}", escapeHtml((String)vo.get("vcReportTitle")));
			// The base64 body is decoded into place before #{value20}, and the link is replaced
			// later than in the incident mail because it depends on reportType.
			strMailMsg = strMailMsg.replace("#{value03}", CommonUtil.base64decode( (String)vo.get("txReportBody") ));
			strMailMsg = strMailMsg.replace("#{value20}", strFrontHostInfo);

			// Each report kind links to its own page; for reportType 2 and inReportSeq 9 the URL
			// is the host followed by /srm/getReportWithBodyError.do?inReportSeq=9.
			if(reportType == 1) {
				//점검보고서
				strLinkUrl = strFrontHostInfo + "/srm/getReportWithBodyCheck.do?inReportSeq=" + vo.get("inReportSeq");
			} else if(reportType == 2) {
				//오류보고서
				strLinkUrl = strFrontHostInfo + "/srm/getReportWithBodyError.do?inReportSeq="+ vo.get("inReportSeq");
			} else if(reportType == 3) {
				//이슈보고서
				strLinkUrl = strFrontHostInfo + "/srm/getReportWithBodyIssue.do?inReportSeq="+ vo.get("inReportSeq");
			}

			strMailMsg = strMailMsg.replace("#{value30}", strLinkUrl);

			// 코드값 hard code
			strKataklMsg = strKataklMsg.replace("#{value01}", strKaTalkValue01);
			strKataklMsg = strKataklMsg.replace("#{value02}", strKaTalkValue02);
			strKataklMsg = strKataklMsg.replace("#{value03}", strKaTalkValue03);
			strKataklMsg = strKataklMsg.replace("#{value04}", strKaTalkValue04);
			strKataklMsg = strKataklMsg.replace("#{value05}", strKaTalkValue05);
			strKataklMsg = strKataklMsg.replace("#{value06}", strKaTalkValue06);

			
			//kic 알림톡용
			String strKicMsg = "";
			// Same comma join of talk text and link as in the incident mail.
			strKicMsg = strKataklMsg + ","+strLinkUrl; 
			
			log.info("strMailMsg   [{}]", strMailMsg);
			log.info("strKataklMsg [{}]", strKataklMsg);
			log.info("strKicMsg    [{}]", recvs.get(i).get("MAIL_ALAM_YN"));
			log.info("strKicMsg    [{}]", recvs.get(i).get("KATALK_ALAM_YN"));

			// 1. 이메일로 전송처리
			if(recvs.get(i).get("MAIL_ALAM_YN") != null && recvs.get(i).get("MAIL_ALAM_YN").equals("Y")) {
				// An empty or missing address skips the e-mail even with the flag set; past this
				// check the raw VC_USER_EMAIL value is known to be non-empty.
				String strEmail = CommonUtil.nvl(recvs.get(i).get("VC_USER_EMAIL"));
				if(!strEmail.equals("")) {
					htmlEmailUtil.SendAlarmInsert((String)recvs.get(i).get("VC_USER_EMAIL"), title, strMailMsg, tokenInfo.getStrESNTL_ID(), "1");
				}
			}

			// 2. 카카오톡으로 전송처리
			if(recvs.get(i).get("KATALK_ALAM_YN") != null && recvs.get(i).get("KATALK_ALAM_YN").equals("Y")) {
				if(strClient.equals("kic")) { 
					//kic 클라이언트일 때 알림톡 ALAM_TYPE 3
					htmlEmailUtil.SendAlarmInsert(CommonUtil.nvl(recvs.get(i).get("VC_USER_ID")), title, strKicMsg, tokenInfo.getStrESNTL_ID(), "3");
				}
				else {
					// Non-kic clients send by phone with channel '2' and a fixed string in the
					// title position, one that differs from the incident endpoint's.
					htmlEmailUtil.SendAlarmInsert(CommonUtil.nvl(recvs.get(i).get("VC_USER_PHONE")), "uritms05", strKataklMsg, tokenInfo.getStrESNTL_ID(), "2");
				}
			}
		}

		// Success is reported even when no recipient had either flag set.
		resBody.put("resultCd", "0");
		resBody.put("resultMsg", "정상적으로 처리되었습니다.");

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/sendReportMail.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
	}

}
