/*
 * Passes user queries and updates straight to the user DAO inside the class-level transaction. Two
 * methods add logic. updateUserNew writes a history row before the update. deleteUser parses a
 * comma-separated list of type:ID entries and deletes users by type.
 */
package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.UserManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("unchecked")
@Service
@Transactional
public class UserManageService {

	@Autowired
	UserManageDao userManageDao;
	
	public List<LinkedHashMap<String,Object>> selectUserList(LinkedHashMap<String,Object> inMap) throws Exception{
		return userManageDao.selectUserList_S(inMap);
	}
	
	public int selectUserListTotCnt(LinkedHashMap<String,Object> inMap) throws Exception{
		return userManageDao.selectUserListTotCnt_S(inMap);
	}
	
	public LinkedHashMap<String,Object> selectUser(LinkedHashMap<String,Object> inMap) throws Exception{
		return userManageDao.selectUser_S(inMap);
	}
	
	public LinkedHashMap<String,Object> selectPassword(LinkedHashMap<String,Object> inMap) throws Exception {
		return userManageDao.selectPassword_S(inMap);
	}
	
	public int updatePassword(LinkedHashMap<String,Object> inMap) throws Exception {
		return userManageDao.updatePassword_S(inMap);
	}
	
	public int checkIdDplct(LinkedHashMap<String,Object> inMap) throws Exception{
		return userManageDao.checkIdDplct_S(inMap);
	}
	
	public int insertUser(LinkedHashMap<String,Object> inMap) throws Exception {
		return userManageDao.insertUser_S(inMap);
	}
	
	/**
	 * The history insert runs first, then the update, both on the same map and in one transaction.
	 * The returned value is only the update's row count, and a runtime failure in the update also
	 * rolls back the history row.
	 */
	public int updateUserNew(LinkedHashMap<String,Object> inMap) throws Exception {		
		insertUserHistory(inMap);
		int iUpUsr = updateUser(inMap);
		return iUpUsr;
	}
	
	public int updateUser(LinkedHashMap<String,Object> inMap) throws Exception {
		return userManageDao.updateUser_S(inMap);
	}
	
	public int insertUserHistory(LinkedHashMap<String,Object> inMap) throws Exception {
		return userManageDao.insertUserHistory_S(inMap);
	}
	
	/**
	 * Returns the sum of rows deleted for USR03 entries. For example, "USR03:u1,USR03:u2" with one
	 * row each returns 2.
	 */
	public int deleteUser(String checkedIdForDel) throws Exception {
		int iSucc = 0;
		String [] delId = checkedIdForDel.split(",");
		for(int i = 0; i < delId.length; i++) {
			// 각 항목은 "사용자구분:ID" 형식
			String[] id = delId[i].split(":");
			// A fresh map per entry holds just delId. A USR03 entry with no part after the colon
			// throws ArrayIndexOutOfBoundsException at id[1].
			LinkedHashMap<String,Object> inMap = new LinkedHashMap<String,Object>();
			if(id[0].equals("USR03")) {
				inMap.put("delId", id[1]);
				iSucc += userManageDao.deleteUser_S(inMap);
			}
			else if(id[0].equals("USR01")) {
				
			}
			else if(id[0].equals("USR02")) {
				
			}
		}
		return iSucc;
	}
	
	public int updateLockIncorrect(LinkedHashMap<String,Object> inMap) throws Exception {
		return userManageDao.updateLockIncorrect(inMap);
	}
	
	public int updatePasswordReset(LinkedHashMap<String,Object> inMap) throws Exception {
		return userManageDao.updatePasswordReset(inMap);
	}
	
	
}
