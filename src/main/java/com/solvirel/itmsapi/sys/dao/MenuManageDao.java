/*
 * MyBatis mapper with a list and count, a one-row select, a list that takes no parameter, two key
 * lookups that return a number, and insert, update and delete calls.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;


@Mapper
@Repository
public interface MenuManageDao {

	List<LinkedHashMap<String, Object>> selectMenuManageList_D(LinkedHashMap<String, Object> params) throws Exception;
			
	int selectMenuManageListTotCnt_S(LinkedHashMap<String, Object> params) throws Exception;

	LinkedHashMap<String,Object> selectMenuManage_D(LinkedHashMap<String, Object> params) throws Exception;

	/**
	 * It takes no argument, so its statement runs without any parameters.
	 */
	List<LinkedHashMap<String, Object>> selectMenuListT_D() throws Exception;

	/**
	 * The return type is a primitive int, so a statement that finds no row or yields null makes
	 * MyBatis throw rather than return zero.
	 */
	int selectUpperMenuNoByPk(LinkedHashMap<String, Object> params) throws Exception;
	
	int selectMenuNoByPk(LinkedHashMap<String, Object> params) throws Exception;
	
	int insertMenuManage_S(LinkedHashMap<String,Object> params) throws Exception;
	int updateMenuManage_S(LinkedHashMap<String,Object> params) throws Exception;
	int deleteMenuManage_S(LinkedHashMap<String,Object> params) throws Exception;

	
}
