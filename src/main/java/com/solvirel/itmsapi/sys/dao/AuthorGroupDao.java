/*
 * MyBatis mapper in which each method runs the mapped statement of the same name and passes one
 * parameter map whose keys the SQL reads; it pairs a row list with a count and adds insert, update
 * and delete.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 그룹 권한 관리 DAO
 *
 */
@Mapper
@Repository
public interface AuthorGroupDao {

	List<LinkedHashMap<String,Object>> selectAuthorGroupList(LinkedHashMap<String,Object> param) throws Exception;
	int selectAuthorGroupListTotCnt(LinkedHashMap<String,Object> param) throws Exception;
	
	int insertAuthorGroup(LinkedHashMap<String,Object> param) throws Exception;
	int updateAuthorGroup(LinkedHashMap<String,Object> param) throws Exception;
	int deleteAuthorGroup(LinkedHashMap<String,Object> param) throws Exception;
	
}
