package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.PrsnlPortletCreateManageDao;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PrsnlPortletCreateManageService {

	@Autowired
	PrsnlPortletCreateManageDao prsnlPortletCreateManageDAO;
	
	/**
	 * 개인 포틀릿 설정 List 조회
	 * 
	 * @param requestMap
	 * @return
	 */
	public LinkedHashMap<String, Object> selectPrsnlPortletCreateList(LinkedHashMap<String, Object> requestMap) {
		LinkedHashMap<String, Object> resultMap = new LinkedHashMap<String, Object>();
		
		List<LinkedHashMap<String, Object>> result = prsnlPortletCreateManageDAO.selectPrsnlPortletCreateList(requestMap);
		// resultCnt comes from its own count query with the same map, not from the list size.
		int cnt = prsnlPortletCreateManageDAO.selectPrsnlPortletCreateListCnt(requestMap);
		
		resultMap.put("resultList", result);
		resultMap.put("resultCnt", cnt);
		
		return resultMap;
	}
	
	/**
	 * 개인 포틀릿 생성
	 * 
	 * @param insPrnslIds
	 * @param delPrnslIds
	 * @param inMap
	 * @return
	 */
	public int insertPrsnlPortletCreate(String insPrnslIds, String delPrnslIds, LinkedHashMap<String,Object> inMap) {
		// Each insert adds its row count to 0. For example, three single-row inserts return 3,
		// and a call with no inserts returns 0.
		int iProcResult = 0;

		// esntlId로 userId를 조회해서 넣어줌
		String esntlId = (String)inMap.get("esntlId");
		// Later DAO calls in this method read userId from inMap, so it must be set before them.
		String userId = prsnlPortletCreateManageDAO.getUserId(esntlId);

		inMap.put("userId", userId);
		
		// 삭제처리
		if(delPrnslIds != null && !delPrnslIds.isEmpty()) {
			String[] delPrnslId = delPrnslIds.split(",");
			
			for(int i=0; i<delPrnslId.length; i++) {
				inMap.put("prsnlId", delPrnslId[i]);
				
				prsnlPortletCreateManageDAO.deletePrsnlPortletCreate(inMap);
			}
		}
		
		// 추가처리
		if(insPrnslIds != null && !insPrnslIds.isEmpty()) {
			String[] insPrnslId = insPrnslIds.split(",");
			
			for(int i=0; i<insPrnslId.length; i++) {
				// The max sequence is read inside the loop, so each insert sees the rows added by
				// earlier iterations.
				int maxSeq = prsnlPortletCreateManageDAO.getMaxSeq(inMap);
				
				inMap.put("portletSeq", maxSeq);
				inMap.put("prsnlId", insPrnslId[i]);
				
				iProcResult += prsnlPortletCreateManageDAO.insertPrsnlPortletCreate(inMap);
			}
		}
		
		// ordr 재정렬 (화면의 한 페이지가 아닌 전체 목록)
		inMap.remove("recordCountPerPage");
		List<LinkedHashMap<String, Object>> portletList = prsnlPortletCreateManageDAO.selectPrsnlPortletCreateList(inMap);
		
		for(int i=0; i<portletList.size(); i++) {
			LinkedHashMap<String, Object> portlet = portletList.get(i);
			// The returned row map is modified in place and passed to the update, so the update
			// reads its keys from that row.
			portlet.put("portletSeq", i+1);
			
			prsnlPortletCreateManageDAO.updatePrsnlPortletOrdr(portlet);
		}
		
		return iProcResult;
	}
	
	/**
	 * 개인 포틀릿 설정 상세 조회
	 * 
	 * @param requestMap
	 * @return
	 */
	public LinkedHashMap<String, Object> selectPrsnlPortletCreate(LinkedHashMap<String, Object> requestMap) {
		LinkedHashMap<String, Object> resultMap = prsnlPortletCreateManageDAO.selectPrsnlPortletCreate(requestMap);
		
		return resultMap;
	}
	
	/**
	 * 개인 포틀릿 설정 수정
	 * 
	 * @param requestMap
	 * @return
	 */
	public int updatePrsnlPortletCreate(LinkedHashMap<String, Object> requestMap) {
		int iProcResult = -1;
		
		// esntlId로 userId를 조회해서 넣어줌
		String esntlId = (String)requestMap.get("esntlId");
		String userId = prsnlPortletCreateManageDAO.getUserId(esntlId);

		requestMap.put("userId", userId);
		
		// 개인 포틀릿 순서에 등록 된 항목이 있는지 확인
		if(prsnlPortletCreateManageDAO.selectPrsnlPortletOrdr(requestMap) > 0) {
			// 개인 포틀릿에 등록 된 정보 조회
			LinkedHashMap<String, Object> oriJobBx = prsnlPortletCreateManageDAO.selectPrsnlPortletCreate(requestMap);
			
			// String.valueOf lets Integer, Long, BigDecimal or String values parse alike. A
			// missing value becomes "null" and throws NumberFormatException.
			int oldIndictOrdr = Integer.parseInt(String.valueOf(oriJobBx.get("portletSeq")));
			int newIndictOrdr = Integer.parseInt(String.valueOf(requestMap.get("portletSeq")));
			
			requestMap.put("oldIndictOrdr", oldIndictOrdr);
			requestMap.put("newIndictOrdr", newIndictOrdr);
			
			// indictOrdr 수정 값을 재정비 - 수정할 요소의 기존 값 다음~새로운 값 전까지 전부 재정비
			if(oldIndictOrdr > newIndictOrdr) {
				// 순서가 앞으로 이동한 경우
				prsnlPortletCreateManageDAO.updatePrsnlPortletOrdrPlusAll(requestMap);
			} else if(oldIndictOrdr < newIndictOrdr) {
				// 순서가 뒤로 밀린 경우
				prsnlPortletCreateManageDAO.updatePrsnlPortletOrdrMinusAll(requestMap);
			}
		}
		
		// This runs whether or not neighbouring rows were shifted.
		iProcResult = prsnlPortletCreateManageDAO.updatePrsnlPortlet(requestMap);
		
		return iProcResult;
	}
	
	/**
	 * 개인 포틀릿 설정 순서 이동(위 or 아래)
	 * 
	 * @param requestMap
	 * @return
	 */
	public int updatePrsnlPortletCreateOrdr(LinkedHashMap<String, Object> requestMap) {
		int iProcResult = -1;
		
		String ordrCnd = (String)requestMap.get("ordrCnd");
		// This throws ClassCastException if portletSeq arrives as a String, and
		// NullPointerException if it is missing.
		int portletSeq = (Integer)requestMap.get("portletSeq");
		
		// ordr 재정렬용으로 사용하기 위해 해당 개인 포틀릿의 userid 값 구함
		String esntlId = (String)requestMap.get("esntlId");
		String userId = prsnlPortletCreateManageDAO.getUserId(esntlId);
		
		requestMap.put("userId", userId);
		
		// A missing ordrCnd throws NullPointerException. Values other than "up" and "down" change
		// nothing and return -1.
		if(ordrCnd.equals("up")) {
			// portletSeq now holds the target position, so both DAO calls below see it. For
			// example, moving item 3 up sets it to 2.
			requestMap.put("portletSeq", portletSeq - 1);
			
			int ordr = prsnlPortletCreateManageDAO.selectPrsnlPortletOrdr(requestMap);
			
			// When no item sits at the target position, such as above the first item, nothing
			// changes and -1 is returned.
			if(ordr > 0) {
				// 수정하려는 ordr 보다 1 작은 아이템의 ordr 을 +1
				prsnlPortletCreateManageDAO.updatePrsnlPortletOrdrUp(requestMap);
				// 해당 아이템의 ordr 을 -1
				iProcResult = prsnlPortletCreateManageDAO.updatePrsnlPortletOrdr(requestMap);
			}
		} else if(ordrCnd.equals("down")) {
			requestMap.put("portletSeq", portletSeq + 1);
			
			int ordr = prsnlPortletCreateManageDAO.selectPrsnlPortletOrdr(requestMap);
			
			if(ordr > 0) {
				// 수정하려는 ordr 보다 1 큰 아이템의 ordr 을 -1
				prsnlPortletCreateManageDAO.updatePrsnlPortletOrdrDown(requestMap);
				// 해당 아이템의 ordr 을 +1
				iProcResult = prsnlPortletCreateManageDAO.updatePrsnlPortletOrdr(requestMap);
			}
		}
		
		return iProcResult;
	}
	
	/**
	 * 개인 포틀릿 설정 삭제
	 * 
	 * @param requestMap
	 * @return
	 */
	public int deletePrsnlPortletCreate(LinkedHashMap<String, Object> requestMap) {
		int iProcResult = -1;
		
		iProcResult = prsnlPortletCreateManageDAO.deletePrsnlPortletCreate(requestMap);
		
		// ordr 재정렬 (화면의 한 페이지가 아닌 전체 목록)
		requestMap.remove("recordCountPerPage");
		List<LinkedHashMap<String, Object>> portletList = prsnlPortletCreateManageDAO.selectPrsnlPortletCreateList(requestMap);
		
		// Renumbering to 1..n closes the gap left by the deleted item.
		for(int i=0; i<portletList.size(); i++) {
			LinkedHashMap<String, Object> portlet = portletList.get(i);
			portlet.put("portletSeq", i+1);
			
			prsnlPortletCreateManageDAO.updatePrsnlPortletOrdr(portlet);
		}
		
		return iProcResult;
	}
	
	/**
	 * 개인 포틀릿 설정 등록 리스트 조회
	 * 
	 * @param LinkedHashMap<String,Object> requestMap
	 * @return Map<String,Object>
	 */
	public Map<String,Object> selectPortletCreateRegistList(LinkedHashMap<String,Object> requestMap) {
		Map<String,Object> resultMap = new HashMap<String, Object>();
		
		// esntlId로 userId를 조회해서 넣어줌
		String esntlId = (String)requestMap.get("esntlId");
		String userId = prsnlPortletCreateManageDAO.getUserId(esntlId);
		
		requestMap.put("userId", userId);
		
		List<Map<String, Object>> result = prsnlPortletCreateManageDAO.selectPortletCreateRegistList(requestMap);
		int cnt = prsnlPortletCreateManageDAO.selectPortletCreateRegistListCnt(requestMap);
		
		resultMap.put("resultList", result);
		resultMap.put("resultCnt", cnt);
		
		return resultMap;
	}
}
