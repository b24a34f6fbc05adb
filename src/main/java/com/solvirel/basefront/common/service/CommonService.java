/*
 * Forwards common front-end requests to a backend REST API through RestApiCallUtil: ID generation,
 * code lookups, and incident and report mail notices. Each method posts a map body to a fixed path
 * and reads the response map. GetCodeList reshapes that map into one list of ComDefaultCodeVO per
 * requested code id. The two mail methods catch failures and return an empty map instead of
 * throwing.
 */
package com.solvirel.basefront.common.service;

import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.itmsfront.cmm.domain.ComDefaultCodeVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class CommonService {
	
	/**
	 * Resolved by bean name and shared by every method in this service.
	 */
	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;


	/**
	 * 아이디 채번
	 * @param strIdName
	 * @return 생성된 아이디
	 * @throws Exception
	 */
	public String GetIdGen(String strIdName) throws Exception {
		log.info(">>>>>>>>>> GetIdGen <<<<<<<<<<");
		
		log.info("strIdName [{}]", strIdName);
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		bodyMap.put("IdName", strIdName);
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/GetIdGen.do");
		
		// This returns null if the response has no strGenId key, and a non-String value fails the
		// cast.
		String uniqId = (String)returnMap.get("strGenId");
		
		log.info("<<<<<<<<<< GetIdGen >>>>>>>>>>");
		
		return uniqId;
	}

	/**
	 * 코드정보 조회
	 * @param strCodeIds
	 * @return 해당 코드 정보 리스트
	 * @throws Exception
	 */
	public Map<String,Object> GetCodeList(String strCodeIds) throws Exception {
		log.info(">>>>>>>>>> GetCodeList <<<<<<<<<<");
		
		log.info("strCodeIds [{}]", strCodeIds);
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		
		Map<String, Object> returnCodeMap = new LinkedHashMap<String, Object>();
		
		ComDefaultCodeVO voComCode		= new ComDefaultCodeVO();
		
		voComCode = new ComDefaultCodeVO();
		// The whole comma-separated string is sent as a single codeId, and the response is read
		// below under one key per id.
		voComCode.setCodeId(strCodeIds);
		
		bodyMap	= ConvertUtils.convertToMap(voComCode);
		
		returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/selectCmmCodeDetail.do");

		List<Map<String,Object>> listComCode = new ArrayList<>();
		List<?> chglistComCode = new ArrayList<>();
		
		// StringUtils.split drops empty tokens, so "A01,,B02" gives ["A01","B02"].
		String[] srCodeId = StringUtils.split(strCodeIds, ",");
		
		for (String str : srCodeId) {
			listComCode			= (List<Map<String, Object>>) returnMap.get("resultList_" + str);
			chglistComCode		= ConvertUtils.convertToValueObjects(listComCode, ComDefaultCodeVO.class);
			
			// For "A01,B02", this reads resultList_A01 and resultList_B02 and returns {A01_result:
			// [...], B02_result: [...]}. The keys keep request order because the map is a
			// LinkedHashMap.
			returnCodeMap.put(str + "_result", chglistComCode);
		}
		
		log.info("<<<<<<<<<< GetCodeList >>>>>>>>>>");
		
		return returnCodeMap;
	}
	
	/**
	 * 인시던트 등록(이메일) 안내 발송
	 * @param type
	 * @param incidentSeq
	 * @return 발송 결과
	 * @throws Exception
	 */
	public Map<String,Object> sendIncidentMail(int type, int incidentSeq) throws Exception {
		log.info(">>>>>>>>>> sendIncidentMail <<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		// A failure is printed rather than rethrown, leaving returnMap as the empty map created
		// above.
		try {		
			log.info("strCodeIds [{}]", type);
			log.info("strCodeIds [{}]", incidentSeq);
			
			// type and incidentSeq go into the body as Integer values under these exact keys.
			bodyMap.put("type", type);
			bodyMap.put("incidentSeq", incidentSeq);
			
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/sendIncidentMail.do");	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		log.info("<<<<<<<<<< sendIncidentMail >>>>>>>>>>");
		
		return returnMap;
	}
	
		
	/**
	 * 보고서 등록(이메일) 안내 발송
	 * @param type
	 * @param reportType
	 * @param reportSeq
	 * @return 발송 결과
	 * @throws Exception
	 */
	public Map<String,Object> sendReportMail(int type, int reportType, int reportSeq) throws Exception {
		log.info(">>>>>>>>>> sendReportMail <<<<<<<<<<");
		
		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		Map<String, Object> returnMap = new LinkedHashMap<String, Object>();
		try {			
			log.info("type       [{}]", type);
			log.info("reportType [{}]", reportType);
			log.info("reportSeq  [{}]", reportSeq);
			
			bodyMap.put("type", type);
			bodyMap.put("reportType", reportType);
			bodyMap.put("reportSeq", reportSeq);
			
			// Like sendIncidentMail, any failure leaves the empty map as the result.
			returnMap = restApiCallUtil.RestApiCall(bodyMap, "/cmm/sendReportMail.do");	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		log.info("<<<<<<<<<< sendReportMail >>>>>>>>>>");
		
		return returnMap;
	}
		
}
