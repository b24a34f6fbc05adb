package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.CmmnClCodeManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CmmnClCodeManageService {
	@Autowired
	CmmnClCodeManageDao cmmnClCodeManageDao;
	
	/**
	* 분류코드를 조회한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return List&lt;LinkedHashMap&lt;String, Object&gt;&gt;
	* @exception Exception
	* @see
	*/
	public List<LinkedHashMap<String, Object>> selectCmmnClCodeList(LinkedHashMap<String, Object> inMap) throws Exception {
		return cmmnClCodeManageDao.selectCmmnClCodeList(inMap);
	}

	/**
	* 분류코드 총 갯수를 조회한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int selectCmmnClCodeListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception{
		// Give it the same condition map as selectCmmnClCodeList so paging totals match the listed
		// rows.
		return cmmnClCodeManageDao.selectCmmnClCodeListTotCnt(inMap);
	}

	/**
	 * 파라미터로 받은 분류코드정보를 상세 조회한다.
	 * 
	 * @param inMap LinkedHashMap&lt;String, Object&gt;
	 * @return LinkedHashMap&lt;String, Object&gt;
	 * @exception Exception
	 * @see
	 */
	public LinkedHashMap<String, Object> selectCmmnClCodeDetail(LinkedHashMap<String, Object> inMap) throws Exception {
		// The map is passed through unchanged, so the keys the DAO needs must already be present.
		return cmmnClCodeManageDao.selectCmmnClCodeDetail(inMap);
	}
	
	/**
	* 분류코드 Entity를 등록한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int insertCmmnClCode(LinkedHashMap<String, Object> inMap) throws Exception {
		return cmmnClCodeManageDao.insertCmmnClCode(inMap);
	}

	/**
	* 분류코드 Entity를 수정한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int updateCmmnClCode(LinkedHashMap<String, Object> inMap) throws Exception {
		return cmmnClCodeManageDao.updateCmmnClCode(inMap);
	}

	/**
	* 분류코드 Entity를 삭제한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int deleteCmmnClCode(LinkedHashMap<String, Object> inMap) throws Exception {
		return cmmnClCodeManageDao.deleteCmmnClCode(inMap);
	}

}
