package com.solvirel.itmsapi.cmm.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 타입명  : CmmUseDao
 * 설명    : 공통 DAO
 */
@Mapper
@Repository
public interface CmmUseDao {

	/**
	 * 공통 코드 상세 목록 조회
	 * @param inMaps
	 * @return List<LinkedHashMap<String, Object>>
	 * @throws Exception
	 */
	List<LinkedHashMap<String, Object>> selectCmmCodeDetail(LinkedHashMap<String, Object> inMaps) throws Exception;

	/**
	 * 조직 상세 목록 조회
	 * @param inMaps
	 * @return List<LinkedHashMap<String, Object>>
	 * @throws Exception
	 */
	List<LinkedHashMap<String,Object>> selectOgrnztIdDetail(LinkedHashMap<String, Object> inMaps) throws Exception;

	/**
	 * 그룹 코드 상세 목록 조회
	 * @param inMaps
	 * @return List<LinkedHashMap<String, Object>>
	 * @throws Exception
	 */
	List<LinkedHashMap<String,Object>> selectGroupIdDetail(LinkedHashMap<String, Object> inMaps) throws Exception;

	/**
	 * 공통 코드 상세 조회 (단일)
	 * @param inMaps
	 * @return LinkedHashMap<String, Object>
	 * @throws Exception
	 */
	LinkedHashMap<String, Object> selectCmmCodeDetailAsCd(LinkedHashMap<String, Object> inMaps) throws Exception;

	/**
	 * 통지 프로세스 처리자료를 등록한다
	 * @param inMaps
	 * @return int
	 * @throws Exception
	 */
	int insertNtcnProcSndInfo(LinkedHashMap<String, Object> inMaps) throws Exception;

}
