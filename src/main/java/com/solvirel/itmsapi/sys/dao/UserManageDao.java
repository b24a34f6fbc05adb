/*
 * MyBatis mapper in which each call passes one parameter map: a list and count, two single-row
 * selects, a count check, inserts for main and history rows, and several updates and a delete that
 * return affected row counts.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface UserManageDao {

	List<LinkedHashMap<String,Object>> selectUserList_S(LinkedHashMap<String, Object> params) throws Exception;

	int selectUserListTotCnt_S(LinkedHashMap<String,Object> params) throws Exception;
	
	LinkedHashMap<String,Object> selectUser_S(LinkedHashMap<String,Object> params) throws Exception;
	
	/**
	 * Null when no row matches, and more than one row makes MyBatis throw.
	 */
	LinkedHashMap<String,Object> selectPassword_S(LinkedHashMap<String,Object> params) throws Exception;
	int updatePassword_S(LinkedHashMap<String,Object> params) throws Exception;

	//아이디 중복체크
	int checkIdDplct_S(LinkedHashMap<String,Object> params) throws Exception;
	int insertUser_S(LinkedHashMap<String,Object> params) throws Exception ;
	int updateUser_S(LinkedHashMap<String,Object> params) throws Exception;
	/**
	 * This is a separate statement from insertUser_S, and nothing in this interface runs them
	 * together, so callers decide the order.
	 */
	int insertUserHistory_S(LinkedHashMap<String,Object> params) throws Exception ;

	int deleteUser_S(LinkedHashMap<String,Object> params) throws Exception;
	
	/**
	 * Returns the number of rows changed, so zero means no row matched the map's keys.
	 */
	int updateLockIncorrect(LinkedHashMap<String, Object> params) throws Exception;
	
	int updatePasswordReset(LinkedHashMap<String, Object> params) throws Exception;
}
