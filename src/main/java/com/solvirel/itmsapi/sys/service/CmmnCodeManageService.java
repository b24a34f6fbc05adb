package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.CmmnCodeManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CmmnCodeManageService {
	@Autowired
	CmmnCodeManageDao cmmnCodeManageDao;

	/**
	* 공통코드를 목록조회 한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return List&lt;LinkedHashMap&lt;String, Object&gt;&gt;
	* @exception Exception
	* @see
	*/
	public List<LinkedHashMap<String, Object>> selectCmmnCodeList(LinkedHashMap<String, Object> inMap) throws Exception{
		return cmmnCodeManageDao.selectCmmnCodeList(inMap);
	}

	/**
	* 공통코드 총 갯수를 조회한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int selectCmmnCodeListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception {
		// Give it the same condition map as selectCmmnCodeList so the total agrees with the listed
		// rows.
		return cmmnCodeManageDao.selectCmmnCodeListTotCnt(inMap);
	}

	/**
	 * 파라미터로 받은 공통코드정보를 상세 조회한다.
	 * 
	 * @param inMap LinkedHashMap&lt;String, Object&gt;
	 * @return LinkedHashMap&lt;String, Object&gt;
	 * @exception Exception
	 * @see
	 */
	public LinkedHashMap<String, Object> selectCmmnCodeDetail(LinkedHashMap<String, Object> inMap) throws Exception{
		// The map is passed through unchanged, so the DAO's key fields must already be set.
		return cmmnCodeManageDao.selectCmmnCodeDetail(inMap);
	}

	/**
	* 공통코드 Entity를 등록한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int insertCmmnCode(LinkedHashMap<String, Object> inMap) throws Exception {
		return cmmnCodeManageDao.insertCmmnCode(inMap);
	}

	/**
	* 공통코드 Entity를 수정한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return
	* @exception Exception
	* @see
	*/
	public int updateCmmnCode(LinkedHashMap<String, Object> inMap) throws Exception{
		return cmmnCodeManageDao.updateCmmnCode(inMap);
	}

	/**
	* 공통코드 Entity를 삭제한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int deleteCmmnCode(LinkedHashMap<String, Object> inMap) throws Exception{
		return cmmnCodeManageDao.deleteCmmnCode(inMap);
	}
	
}
