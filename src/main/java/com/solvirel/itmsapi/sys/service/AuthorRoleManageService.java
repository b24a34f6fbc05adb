package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.AuthorRoleManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in its own transaction. Under Spring's default rule checked exceptions
 * do not roll it back.
 */
@Service
@Transactional
public class AuthorRoleManageService {
	@Autowired
	AuthorRoleManageDao authorRoleManageDao;

	/**
	 *  권한롤 목록 조회 
	 * @param inMap (LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see 
	 */
	public List<LinkedHashMap<String, Object>> selectAuthorRoleList(LinkedHashMap<String, Object> inMap) throws Exception {
		return authorRoleManageDao.selectAuthorRoleList(inMap);
	}

	/**
	 * 권한롤 건수 조회
	 * @param inMap (LinkedHashMap)
	 * @return int
	 * @exception Exception
	 * @see 
	 */
	public int selectAuthorRoleListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception{
		// Give it the same condition map as selectAuthorRoleList so the count matches the listed
		// rows.
		return authorRoleManageDao.selectAuthorRoleListTotCnt(inMap);
	}
	
	/**
	 * 권한롤 등록
	 * @param inMap
	 * @return int
	 * @exception Exception
	 * @see 
	 */
	
	public int insertAuthorRole(LinkedHashMap<String, Object> inMap) throws Exception{
		// No existence check runs here, so any duplicate role mapping is handled only by the DAO
		// and the database.
		return authorRoleManageDao.insertAuthorRole(inMap);
	}
	
	/**
	 * 권한롤 삭제
	 * @param inMap
	 * @return int
	 * @exception Exception
	 * @see 
	 */
	public int deleteAuthorRole(LinkedHashMap<String, Object> inMap) throws Exception {
		return authorRoleManageDao.deleteAuthorRole(inMap);
	}
}
