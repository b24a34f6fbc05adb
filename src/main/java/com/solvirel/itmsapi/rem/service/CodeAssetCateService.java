package com.solvirel.itmsapi.rem.service;

import com.solvirel.itmsapi.rem.dao.CodeAssetCateDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 자산 분류 코드 서비스
 */
@Service
@Transactional
public class CodeAssetCateService {

	@Autowired
	CodeAssetCateDao codeAssetCateDao;

    /**
	 * category1 리스트 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getCate1list(LinkedHashMap<String, Object> inMap) throws Exception{
		// Criteria come from inMap. The *Full variants below pass no criteria to the DAO.
		return codeAssetCateDao.getCate1list(inMap);
	}	

    /**
	 * category2 리스트 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getCate2list(LinkedHashMap<String, Object> inMap) throws Exception{
		return codeAssetCateDao.getCate2list(inMap);
	}	

    /**
	 * category3 리스트 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getCate3list(LinkedHashMap<String, Object> inMap) throws Exception{
		return codeAssetCateDao.getCate3list(inMap);
	}	



    /**
	 * category1 리스트 모두 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getCate1listFull() throws Exception{
		// Takes no arguments, unlike getCate1list, which filters by inMap.
		return codeAssetCateDao.getCate1listFull();
	}	

    /**
	 * category2 리스트 모두 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getCate2listFull() throws Exception{
		return codeAssetCateDao.getCate2listFull();
	}	

    /**
	 * category3 리스트 모두 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getCate3listFull() throws Exception{
		return codeAssetCateDao.getCate3listFull();
	}	

}
