package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.DeptManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class DeptManageService {
	@Autowired
	DeptManageDao deptManageDao;

	/**
	 *	부서정보 목록 조회.
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectDeptManageList(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptManageDao.selectDeptManageList(inMap);
	}

	public int selectDeptManageListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception{
		// Give it the same condition map as selectDeptManageList so the total agrees with the
		// listed rows.
		return deptManageDao.selectDeptManageListTotCnt(inMap);
	}
	
	public LinkedHashMap<String, Object> selectDeptManage(LinkedHashMap<String, Object> inMap) throws Exception{
		// The map is passed through unchanged, so the DAO's key fields must already be set.
		return deptManageDao.selectDeptManage(inMap);
	}

	/**
	 *	부서 정보 등록.
	 * @param inMap(LinkedHashMap)
	 * @return 
	 * @exception Exception
	 * @see
	 */
	public int insertDeptManage(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptManageDao.insertDeptManage(inMap);
	}
	
	/**
	 * 부서 정보 수정
	 * @param inMap(LinkedHashMap)
	 * @return
	 * @exception Exception
	 * @see
	 */
	public int updateDeptManage(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptManageDao.updateDeptManage(inMap);
	}

	/**
	 * 부서 정보 삭제
	 * @param inMap(LinkedHashMap)
	 * @return
	 * @exception Exception
	 * @see
	 */
	public int deleteDeptManage(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptManageDao.deleteDeptManage(inMap);
	}

}
