/*
 * MyBatis mapper with a list and count, insert, update and delete, and a single-row select, each
 * run as the same-named statement with one parameter map.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface GroupManageDao {
	
	List<LinkedHashMap<String,Object>> selectGroupList(LinkedHashMap<String, Object> params) throws Exception;
	
	int selectGroupListTotCnt(LinkedHashMap<String,Object> params) throws Exception;	

	int insertGroup(LinkedHashMap<String,Object> params) throws Exception;
	int updateGroup(LinkedHashMap<String,Object> params) throws Exception;
	int deleteGroup(LinkedHashMap<String,Object> params) throws Exception;

	/**
	 * Returns null if no row matches, and MyBatis throws if several rows do.
	 */
	LinkedHashMap<String,Object> selectGroup(LinkedHashMap<String,Object> params) throws Exception;

}
