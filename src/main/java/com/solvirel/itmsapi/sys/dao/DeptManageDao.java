/*
 * MyBatis mapper with a list and count, a one-row select that yields null when nothing matches,
 * and three writes that return affected row counts.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;


@Mapper
@Repository
public interface DeptManageDao {

	List<LinkedHashMap<String,Object>> selectDeptManageList(LinkedHashMap<String, Object> params) throws Exception;

	/**
	 * It takes the same map type as the list query, so one map can serve both calls.
	 */
	int selectDeptManageListTotCnt(LinkedHashMap<String,Object> params) throws Exception;	

	LinkedHashMap<String,Object> selectDeptManage(LinkedHashMap<String,Object> params) throws Exception;
	int insertDeptManage(LinkedHashMap<String,Object> params) throws Exception;
	int updateDeptManage(LinkedHashMap<String,Object> params) throws Exception;
	int deleteDeptManage(LinkedHashMap<String,Object> params) throws Exception;


}
