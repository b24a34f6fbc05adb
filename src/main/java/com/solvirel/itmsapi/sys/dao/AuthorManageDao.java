/*
 * MyBatis mapper with two list queries, a count, a key-only check, a single-row select and three
 * writes that return affected row counts.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface AuthorManageDao {

	List<LinkedHashMap<String,Object>> selectAuthorAllList(LinkedHashMap<String, Object> params) throws Exception;	
	List<LinkedHashMap<String,Object>> selectAuthorList(LinkedHashMap<String, Object> params) throws Exception;
	int selectAuthorListTotCnt(LinkedHashMap<String,Object> params) throws Exception;	
	/**
	 * A lone String argument is bound as the statement's only parameter, so its placeholder in the
	 * SQL need not be named pk.
	 */
	int deleteAuthorCheck(String pk) throws Exception;		
	/**
	 * Yields null when no row matches, and MyBatis throws when more than one row does.
	 */
	LinkedHashMap<String,Object>selectAuthor(LinkedHashMap<String,Object> params) throws Exception;
	int insertAuthor(LinkedHashMap<String,Object> params) throws Exception;
	int updateAuthor(LinkedHashMap<String,Object> params) throws Exception;
	int deleteAuthor(LinkedHashMap<String,Object> params) throws Exception;

}
