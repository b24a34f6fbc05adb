package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.CmmnDetailCodeManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CmmnDetailCodeManageService {
	@Autowired
	CmmnDetailCodeManageDao cmmnDetailCodeManageDao;
	
	/**
	* 상세코드를 목록조회 한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return List&lt;LinkedHashMap&lt;String, Object&gt;&gt;
	* @exception Exception
	* @see
	*/
	public List<LinkedHashMap<String, Object>> selectCmmnDetailCodeList(LinkedHashMap<String, Object> inMap) throws Exception{
		return cmmnDetailCodeManageDao.selectCmmnDetailCodeList(inMap);
	}

	/**
	* 상세코드 총 갯수를 조회한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int selectCmmnDetailCodeListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception{
		// Give it the same condition map as selectCmmnDetailCodeList so the total agrees with the
		// listed rows.
		return cmmnDetailCodeManageDao.selectCmmnDetailCodeListTotCnt(inMap);
	}

	/**
	 * 파라미터로 받은 상세코드정보를 상세 조회한다.
	 * 
	 * @param inMap LinkedHashMap&lt;String, Object&gt;
	 * @return LinkedHashMap&lt;String, Object&gt;
	 * @exception Exception
	 * @see
	 */
	public LinkedHashMap<String, Object> selectCmmnDetailCodeDetail(LinkedHashMap<String, Object> inMap) throws Exception{
		// The map is passed through unchanged, so every key the DAO filters on must be set by the
		// caller.
		return cmmnDetailCodeManageDao.selectCmmnDetailCodeDetail(inMap);
	}

	/**
	* 상세코드 Entity를 등록한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int insertCmmnDetailCode(LinkedHashMap<String, Object> inMap) throws Exception{
		return cmmnDetailCodeManageDao.insertCmmnDetailCode(inMap);
	}

	/**
	* 상세코드 Entity를 수정한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return int
	* @exception Exception
	* @see
	*/
	public int updateCmmnDetailCode(LinkedHashMap<String, Object> inMap) throws Exception{
		return cmmnDetailCodeManageDao.updateCmmnDetailCode(inMap);
	}

	/**
	* 상세코드 Entity를 삭제한다.
	* 
	* @param inMap LinkedHashMap&lt;String, Object&gt;
	* @return
	* @exception Exception
	* @see
	*/
	public int deleteCmmnDetailCode(LinkedHashMap<String, Object> inMap) throws Exception{
		return cmmnDetailCodeManageDao.deleteCmmnDetailCode(inMap);
	}
}
