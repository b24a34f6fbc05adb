package com.solvirel.itmsapi.cmm.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 타입명  : FileManageDao
 * 설명    : 파일 관리 DAO
 */
@Mapper
@Repository
public interface FileManageDao {

	/**
	 * 파일 마스터 테이블에 데이터 저장
	 * @param inMaps
	 * @return int
	 * @throws Exception
	 */
	int insertFileMaster(LinkedHashMap<String,Object> inMaps) throws Exception;

	/**
	 * 파일 상세 테이블에 데이터 저장
	 * @param inMaps
	 * @return int
	 * @throws Exception
	 */
	int insertFileDetail(LinkedHashMap<String,Object> inMaps) throws Exception;



	/**
	 * 파일 상세 테이블에 데이터 삭제
	 * @param inMaps
	 * @return int
	 * @throws Exception
	 */
	int deleteFileDetail(LinkedHashMap<String,Object> inMaps) throws Exception;

	/**
	 * 파일 삭제
	 * @param inMaps
	 * @return int
	 * @throws Exception
	 */
	int deleteCOMTNFILE(LinkedHashMap<String,Object> inMaps) throws Exception;


	/**
	 * 파일 상세 테이블 전체 데이터 삭제
	 * @param inMaps
	 * @return int
	 * @throws Exception
	 */
	int deleteFileDetailAll(LinkedHashMap<String,Object> inMaps) throws Exception;

	/**
	 * 파일 목록 조회
	 * @param inMaps
	 * @return list
	 * @throws Exception
	 */
	List<LinkedHashMap<String,Object>> selectFileList(LinkedHashMap<String,Object> inMaps) throws Exception;

	/**
	 * 파일 정보 조회
	 * @param inMaps
	 * @return LinkedHashMap<String, Object>
	 * @throws Exception
	 */
	LinkedHashMap<String,Object> selectFileInf(LinkedHashMap<String,Object> inMaps) throws Exception;

	/**
	 * 파일 상세 테이블에서 첨부파일 ID에 대한 최대 일련 번호 조회
	 * @param inMaps
	 * @return int
	 * @throws Exception
	 */
	int getMaxFileSN(LinkedHashMap<String,Object> inMaps) throws Exception;

	/**
	 * 이미지 파일 정보 조회
	 * @param inMaps
	 * @return list
	 * @throws Exception
	 */
	List<LinkedHashMap<String, Object>> selectImageFileList(LinkedHashMap<String, Object> inMaps) throws Exception;
}
