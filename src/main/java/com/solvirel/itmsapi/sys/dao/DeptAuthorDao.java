/*
 * MyBatis mapper with two list-and-count pairs, each pair reading the same kind of parameter map,
 * plus insert, update and delete calls that return affected row counts.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 부서 권한 관리 DAO
 *
 */
@Mapper
@Repository
public interface DeptAuthorDao {

	List<LinkedHashMap<String,Object>> selectDeptAuthorList(LinkedHashMap<String,Object> param) throws Exception;
	int selectDeptAuthorListTotCnt(LinkedHashMap<String,Object> param) throws Exception;
	
	/**
	 * This is a second list with its own count, bound to separate statements from the pair above.
	 */
	List<LinkedHashMap<String,Object>> selectDeptList(LinkedHashMap<String,Object> param) throws Exception;
	int selectDeptListTotCnt(LinkedHashMap<String,Object> param) throws Exception;
	
	int insertDeptAuthor(LinkedHashMap<String,Object> param) throws Exception;
	int updateDeptAuthor(LinkedHashMap<String,Object> param) throws Exception;
	int deleteDeptAuthor(LinkedHashMap<String,Object> param) throws Exception;
	
}
