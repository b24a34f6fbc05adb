/*
 * MyBatis mapper that takes one parameter map per call and offers a list query with its count, a
 * single-row detail fetch, and insert, update and delete calls that return affected row counts.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 공통상세코드 관리 DAO
 *
 */
@Mapper
@Repository
public interface CmmnDetailCodeManageDao {

	List<LinkedHashMap<String,Object>> selectCmmnDetailCodeList(LinkedHashMap<String,Object> param) throws Exception;
	int selectCmmnDetailCodeListTotCnt(LinkedHashMap<String,Object> param) throws Exception;
	
	LinkedHashMap<String,Object> selectCmmnDetailCodeDetail(LinkedHashMap<String,Object> param) throws Exception;
	/**
	 * A key the statement reads but the map lacks is bound as null rather than raising an error.
	 */
	int insertCmmnDetailCode(LinkedHashMap<String,Object> param) throws Exception;
	int updateCmmnDetailCode(LinkedHashMap<String,Object> param) throws Exception;
	int deleteCmmnDetailCode(LinkedHashMap<String,Object> param) throws Exception;

}
