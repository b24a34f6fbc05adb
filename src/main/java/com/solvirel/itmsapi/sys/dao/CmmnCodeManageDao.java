/*
 * MyBatis mapper with the same list, count, detail and write shape as the sibling DAOs, bound to
 * statements in this interface's own namespace.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 공통코드 관리 DAO
 *
 */
@Mapper
@Repository
public interface CmmnCodeManageDao {

	List<LinkedHashMap<String,Object>> selectCmmnCodeList(LinkedHashMap<String,Object> param) throws Exception;
	/**
	 * The return type is a primitive int, so if the statement returns no row or a null value,
	 * MyBatis throws instead of giving zero.
	 */
	int selectCmmnCodeListTotCnt(LinkedHashMap<String,Object> param) throws Exception;
	
	LinkedHashMap<String,Object> selectCmmnCodeDetail(LinkedHashMap<String,Object> param) throws Exception;
	int insertCmmnCode(LinkedHashMap<String,Object> param) throws Exception;
	int updateCmmnCode(LinkedHashMap<String,Object> param) throws Exception;
	int deleteCmmnCode(LinkedHashMap<String,Object> param) throws Exception;

}
