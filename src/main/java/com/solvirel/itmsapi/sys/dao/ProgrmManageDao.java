/*
 * MyBatis mapper with a list, two counts, a single-row select, three writes and a further count,
 * each bound to the same-named statement.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface ProgrmManageDao {

	List<LinkedHashMap<String,Object>> selectProgrmList_D(LinkedHashMap<String, Object> params) throws Exception;
	
	int selectProgrmListTotCnt_S(LinkedHashMap<String, Object> params) throws Exception;
	/**
	 * Runs its statement with no input, unlike the map-taking count above.
	 */
	int selectProgrmListTotCnt() throws Exception;
	
	LinkedHashMap<String,Object> selectProgrm_D(LinkedHashMap<String,Object> params) throws Exception;
	
	int insertProgrm_S(LinkedHashMap<String,Object> params) throws Exception;
	int updateProgrm_S(LinkedHashMap<String,Object> params) throws Exception;
	int deleteProgrm_S(LinkedHashMap<String,Object> params) throws Exception;
// 프로그램명 중복검사
	int selectProgrmNMTotCnt(LinkedHashMap<String, Object> params) throws Exception;


}
