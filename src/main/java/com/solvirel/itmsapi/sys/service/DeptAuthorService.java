package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.DeptAuthorDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class DeptAuthorService {
	@Autowired
	DeptAuthorDao deptAuthorDao;
	
	/**
	 *	- 부서 사용권한이력 정보 조회 
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectDeptAuthorList(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptAuthorDao.selectDeptAuthorList(inMap);
	}

	public int selectDeptAuthorListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception {
		// Give it the same condition map as selectDeptAuthorList so the total matches the listed
		// history rows.
		return deptAuthorDao.selectDeptAuthorListTotCnt(inMap);
	}

	/**
	 * 	- 부서 정보 조회
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectDeptList(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptAuthorDao.selectDeptList(inMap);
	}
	
	public int selectDeptListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception {
		// This counts the department list from selectDeptList, not the history list, so pair it
		// with that query's conditions.
		return deptAuthorDao.selectDeptListTotCnt(inMap);
	}

	/**
	 * 	- 부서사용권한이력 등록
	 * @param inMap	(LinkedHashMap}
	 * @return
	 * @exception Exception
	 * @see
	 */
	public int insertDeptAuthor(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptAuthorDao.insertDeptAuthor(inMap);
	}

	/**
	 *	- 부서사용권한이력 수정 	
	 * @param inMap	(LinkedHashMap}
	 * @return
	 * @exception Exception
	 * @see
	 */
	public int updateDeptAuthor(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptAuthorDao.updateDeptAuthor(inMap);
	}

	/**
	 * 	- 부서사용권한이력 삭제 
	 * @param inMap	(LinkedHashMap}
	 * @return
	 * @exception Exception
	 * @see
	 */
	public int deleteDeptAuthor(LinkedHashMap<String, Object> inMap) throws Exception {
		return deptAuthorDao.deleteDeptAuthor(inMap);
	}


}
