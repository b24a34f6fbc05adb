package com.solvirel.itmsapi.cmm.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 타입명  : UserSearchDao
 * 설명    : 사용자 관리 DAO
 */
@Mapper
@Repository
public interface UserSearchDao {

	/**
	 * 사용자 목록 조회
	 * @param inMaps
	 * @return List<LinkedHashMap<String, Object>>
	 * @throws Exception
	 */
	List<LinkedHashMap<String, Object>> selectUserList(LinkedHashMap<String,Object> inMaps) throws Exception;

	/**
	 * 사용자 목록 조회 카운트
	 * @param inMaps
	 * @return int
	 * @throws Exception
	 */
	int selectUserListCnt(LinkedHashMap<String,Object> inMaps) throws Exception;

}
