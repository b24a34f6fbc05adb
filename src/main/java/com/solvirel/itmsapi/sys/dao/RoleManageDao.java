/*
 * MyBatis mapper with list, count, single-row select, update, insert and delete calls, each taking
 * one parameter map.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface RoleManageDao {

	List<LinkedHashMap<String,Object>> selectRoleList(LinkedHashMap<String, Object> params) throws Exception;

	/**
	 * It has the same name as a count in another mapper, yet it is bound to this interface's
	 * namespace, so it runs a separate statement.
	 */
	int selectAuthorListTotCnt(LinkedHashMap<String,Object> params) throws Exception;

	LinkedHashMap<String,Object> selectRole(LinkedHashMap<String,Object> params) throws Exception;

	int updateRole(LinkedHashMap<String,Object> params) throws Exception;
	int insertRole(LinkedHashMap<String,Object> params) throws Exception;
	int deleteRole(LinkedHashMap<String,Object> params) throws Exception;
}
