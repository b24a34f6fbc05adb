/*
 * Wraps the personal-portlet DAO for list, detail, create, update and delete calls, passing each
 * request map straight through, and the class-level transaction covers each public call. Listing
 * pairs the rows with a separate count, and multi-delete turns a comma-separated ID string into
 * one delete call per ID.
 */
package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.PrsnlPortletManageDao;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PrsnlPortletManageService {

	@Autowired
	PrsnlPortletManageDao prsnlPortletManageDAO;
	
	/**
	 * 개인 포틀릿 리스트 조회
	 * 
	 * @param requestMap
	 * @return
	 */
	public Map<String, Object> selectPrsnlPortletList(LinkedHashMap<String, Object> requestMap) {
		Map<String,Object> resultMap = new HashMap<String, Object>();
		
		// The same request map feeds both queries, so resultCnt comes from its own count query
		// rather than from the size of resultList.
		List<Map<String, Object>> result = prsnlPortletManageDAO.selectPrsnlPortletList(requestMap);
		int cnt = prsnlPortletManageDAO.selectPrsnlPortletListCnt(requestMap);
		
		resultMap.put("resultList", result);
		resultMap.put("resultCnt", cnt);
		
		return resultMap;
	}
	
	/**
	 * 개인 포틀릿 생성
	 * 
	 * @param requestMap
	 * @return
	 */
	public int insertPrsnlPortlet(LinkedHashMap<String, Object> requestMap) {
		int iProcResult = -1;
		
		iProcResult = prsnlPortletManageDAO.insertPrsnlPortlet(requestMap);
		
		return iProcResult;
	}
	
	/**
	 * 개인 포틀릿 상세 조회
	 * 
	 * @param requestMap
	 * @return
	 */
	public Map<String, Object> selectPrsnlPortlet(LinkedHashMap<String, Object> requestMap) {
		Map<String, Object> resultMap = prsnlPortletManageDAO.selectPrsnlPortlet(requestMap);
		
		return resultMap;
	}
	
	/**
	 * 개인 포틀릿 수정
	 * 
	 * @param requestMap
	 * @return
	 */
	public int updatePrsnlPortlet(LinkedHashMap<String, Object> requestMap) {
		int iProcResult = -1;
		
		iProcResult = prsnlPortletManageDAO.updatePrsnlPortlet(requestMap);
		
		return iProcResult;
	}
	
	/**
	 * 개인 포틀릿 삭제
	 * 
	 * @param requestMap
	 * @return
	 */
	public int deletePrsnlPortlet(LinkedHashMap<String, Object> requestMap) {
		int iProcResult = -1;
		
		iProcResult = prsnlPortletManageDAO.deletePrsnlPortlet(requestMap);
		
		return iProcResult;
	}
	
	/**
	 * 개인 포틀릿 다중 삭제
	 * 
	 * @param checkedPrsnlIdForDel
	 * @return
	 */
	public int deletePrsnlPortletMulti(String checkedPrsnlIdForDel) {
		// One map is reused for every delete, and each pass overwrites prsnlId, so that is the
		// only key that changes between calls.
		LinkedHashMap<String,Object> inMap = new LinkedHashMap<String,Object>();
		String [] delPrsnlId = checkedPrsnlIdForDel.split(",");
		// Sums the rows each delete reports. For "a,b" with one row each, the result is 2. An
		// empty string still makes one call with an empty prsnlId, because split returns a single
		// element.
		int iProcResult = 0;
		
		for(int i=0; i<delPrsnlId.length; i++) {
			inMap.put("prsnlId", delPrsnlId[i]);
			
			iProcResult += prsnlPortletManageDAO.deletePrsnlPortlet(inMap);
		}
		
		return iProcResult;
	}
}
