/*
 * MyBatis mapper with a list query, a count over the same kind of parameter map, and insert and
 * delete calls that return the number of rows affected.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 역할관리 DAO
 *
 */
@Mapper
@Repository
public interface AuthorRoleManageDao {

	List<LinkedHashMap<String,Object>> selectAuthorRoleList(LinkedHashMap<String,Object> param) throws Exception;
	int selectAuthorRoleListTotCnt(LinkedHashMap<String,Object> param) throws Exception;
	
	int insertAuthorRole(LinkedHashMap<String,Object> param) throws Exception;
	int deleteAuthorRole(LinkedHashMap<String,Object> param) throws Exception;
	
}
