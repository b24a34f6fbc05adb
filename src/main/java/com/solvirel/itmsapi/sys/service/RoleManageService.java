package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.RoleManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Role Manage Service
 * 
 */
@SuppressWarnings("unchecked")
@Service
@Transactional
public class RoleManageService {

	@Autowired
	RoleManageDao roleManageDao;

	/**
	 * Role List
	 * 
	 * @param LinkedHashMap<String,Object>
	 * @return List<LinkedHashMap<String,Object>>
	 * @exception Exception
	 */
	public List<LinkedHashMap<String,Object>> selectRoleList(LinkedHashMap<String,Object> inMap) throws Exception {
		return roleManageDao.selectRoleList(inMap);
	}
	
	/**
	 * Total Count with Condition
	 * 
	 * @param LinkedHashMap<String,Object>
	 * @return int count
	 * @exception Exception
	 */
	public int selectRoleListTotCnt(LinkedHashMap<String,Object> inMap) throws Exception {
		// The count delegates to selectAuthorListTotCnt with the same condition map that
		// selectRoleList receives.
		return roleManageDao.selectAuthorListTotCnt(inMap);
	}
	
	/**
	 * Role Detail Information View
	 * 
	 * @param LinkedHashMap<String,Object> inMap
	 * @return LinkedHashMap<String,Object>
	 * @exception Exception
	 */
	public LinkedHashMap<String,Object> selectRole(LinkedHashMap<String,Object> inMap) throws Exception {
		return roleManageDao.selectRole(inMap);
	}
	
	/**
	 * Update Role Information
	 * 
	 * @param LinkedHashMap<String,Object> inMap 
	 * @return int
	 * @exception Exception
	 */
	public int updateRole(LinkedHashMap<String,Object> inMap) throws Exception {
		return roleManageDao.updateRole(inMap);
	}
	
	/**
	 * Insert Role Information
	 * 
	 * @param LinkedHashMap<String,Object> inMap
	 * @return LinkedHashMap<String,Object>
	 * @exception Exception
	 */
	public LinkedHashMap<String,Object> insertRole(LinkedHashMap<String,Object> inMap) throws Exception {
		// The new role is read back with the same map in the same transaction. inMap must
		// therefore hold whatever keys selectRole looks up by.
		roleManageDao.insertRole(inMap);
		return roleManageDao.selectRole(inMap);
	}
	
	/**
	 * Delete Role Information
	 * 
	 * @param LinkedHashMap<String,Object> inMap
	 * @return int
	 * @exception Exception
	 */
	public int deleteRole(LinkedHashMap<String,Object> inMap) throws Exception {
		return roleManageDao.deleteRole(inMap);
	}
	
	/**
	 * Delete Role Information List
	 * 
	 * @param String strRoleCodes
	 * @return int
	 * @exception Exception
	 */
	public int deleteRoleList(String strRoleCodes) throws Exception {
		// Role codes are separated by ';', unlike the comma-separated lists in the other services.
		// Trailing separators are dropped, and a null argument throws NullPointerException.
		String [] srRoleCodes = strRoleCodes.split(";");
		LinkedHashMap<String,Object> inMap = new LinkedHashMap<String, Object>();
		int iDel = 0;
		for(int i = 0; i < srRoleCodes.length; i++) {
			inMap.put("roleCode", srRoleCodes[i]);
			// The return value sums deleted rows. A runtime exception on any code rolls back the
			// earlier deletes.
			iDel += roleManageDao.deleteRole(inMap);
		}
		return iDel;
	}
}
