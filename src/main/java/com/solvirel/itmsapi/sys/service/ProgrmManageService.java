package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.ProgrmManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Program Manage Service
 * 
 */
@SuppressWarnings("unchecked")
@Service
@Transactional
public class ProgrmManageService {
	
	@Autowired
	ProgrmManageDao progrmManageDao;

	/**
	 * Program List
	 * 
	 * @param LinkedHashMap<String,Object>
	 * @return List<LinkedHashMap<String,Object>>
	 * @exception Exception
	 */
	public List<LinkedHashMap<String,Object>> selectProgrmList(LinkedHashMap<String,Object> inMap) throws Exception {
		return progrmManageDao.selectProgrmList_D(inMap);
	}
	
	/**
	 * Program Detail Information View
	 * 
	 * @param LinkedHashMap<String,Object>
	 * @return LinkedHashMap<String,Object>
	 * @exception Exception
	 */
	public LinkedHashMap<String, Object> selectProgrm_D(LinkedHashMap<String,Object> inMap) throws Exception {
		return progrmManageDao.selectProgrm_D(inMap);
	}
	
	/**
	 * Program Total Count
	 * 
	 * @return int
	 * @exception Exception
	 */
	public int selectProgrmListTotCnt() throws Exception {
		// The no-argument overload counts without a condition map. The overload below passes the
		// map to selectProgrmListTotCnt_S.
		return progrmManageDao.selectProgrmListTotCnt();
	}
	
	/**
	 * Program Total Count with Condition
	 * 
	 * @param LinkedHashMap<String,Object>
	 * @return int
	 * @exception Exception
	 */
	public int selectProgrmListTotCnt(LinkedHashMap<String,Object> inMap) throws Exception {
		return progrmManageDao.selectProgrmListTotCnt_S(inMap);
	}

	/**
	 * Insert Program 
	 * 
	 * @param LinkedHashMap<String,Object>
	 * @return int
	 * @exception Exception
	 */
	public int insertProgrm(LinkedHashMap<String,Object> inMap) throws Exception {
		return progrmManageDao.insertProgrm_S(inMap);
	}
	
	/**
	 * Update Program
	 * 
	 * @param inMap
	 * @return int
	 * @exception Exception
	 */
	public int updateProgrm(LinkedHashMap<String,Object> inMap) throws Exception {
		return progrmManageDao.updateProgrm_S(inMap);
	}
	
	/**
	 * Delete Program
	 * 
	 * @param LinkedHashMap<String,Object>
	 * @return int
	 * @exception Exception
	 */
	public int deleteProgrm(LinkedHashMap<String,Object> inMap) throws Exception {
		return progrmManageDao.deleteProgrm_S(inMap);
	}
	
	/**
	 * Delete Program List
	 * 
	 * @param String
	 * @return int
	 * @exception Exception
	 */
	public int deleteProgrmManageList(String checkedProgrmFileNmForDel) throws Exception {
		// One map is reused for every delete. Each pass overwrites progrmFileNm, so the DAO sees
		// only the current name.
		LinkedHashMap<String,Object> inMap = new LinkedHashMap<String,Object>();
		// A null argument throws NullPointerException. An empty string yields one empty name,
		// which is still passed to the delete. Trailing commas are dropped by split, e.g. "a,b,"
		// gives two names.
		String [] delProgrmFileNm = checkedProgrmFileNmForDel.split(",");
		int iSucc = 0;
		for(int i = 0; i < delProgrmFileNm.length; i++) {
			inMap.put("progrmFileNm", delProgrmFileNm[i]);
			// This adds affected row counts, not the number of names. A runtime exception from any
			// delete rolls back the earlier ones.
			iSucc += progrmManageDao.deleteProgrm_S(inMap);
		}
		return iSucc;
	}
	
	/**
	 * Program Name Total Count with Condition
	 * 
	 * @param LinkedHashMap<String,Object>
	 * @return int
	 * @exception Exception
	 */
	public int selectProgrmNMTotCnt(LinkedHashMap<String,Object> inMap) throws Exception {
		return progrmManageDao.selectProgrmNMTotCnt(inMap);
	}
}
