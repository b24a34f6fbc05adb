/*
 * MyBatis mapper with list, count, one-row detail, insert, update and delete calls, each bound by
 * method name to a mapped statement and given one parameter map.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 공통분류코드 관리 DAO
 *
 */
@Mapper
@Repository
public interface CmmnClCodeManageDao {

	List<LinkedHashMap<String,Object>> selectCmmnClCodeList(LinkedHashMap<String,Object> param) throws Exception;
	int selectCmmnClCodeListTotCnt(LinkedHashMap<String,Object> param) throws Exception;
	
	/**
	 * Yields null when nothing matches, and MyBatis throws when more than one row matches.
	 */
	LinkedHashMap<String,Object> selectCmmnClCodeDetail(LinkedHashMap<String,Object> param) throws Exception;
	int insertCmmnClCode(LinkedHashMap<String,Object> param) throws Exception;
	int updateCmmnClCode(LinkedHashMap<String,Object> param) throws Exception;
	int deleteCmmnClCode(LinkedHashMap<String,Object> param) throws Exception;

}
