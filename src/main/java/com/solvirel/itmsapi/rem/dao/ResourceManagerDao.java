package com.solvirel.itmsapi.rem.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for assets and their attachments. getAssetSeqById and checkAssetIdDup return
 * primitive ints, so a query that yields no row throws rather than returning 0. Write methods
 * return affected row counts.
 */
@Mapper
@Repository
public interface ResourceManagerDao {
    /**
     * 자산 리스트 조회
     * @param paramMap
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String, Object>> searchAsset(LinkedHashMap<String, Object> paramMap) throws Exception;
    /**
     * Should be given the same map as searchAsset so the total matches that list's filters.
     */
    int searchAssetCount(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 새로운 자산 추가
     * @param paramMap
     * @return
     * @throws Exception
     */
    int addAssetVo(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 자산 정보  수정
     * @param paramMap
     * @return
     * @throws Exception
     */
    int updateAssetVo(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 자산 삭제
     * @param assetSeq
     * @return
     * @throws Exception
     */
    int deleteAsset(int assetSeq) throws Exception;

    /**
     * 첨부파일 저장
     * @param paramMap
     * @return
     * @throws Exception
     */
    int insertAttachAsset(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 첨부파일 삭제
     * @param attachSeq
     * @return
     * @throws Exception
     */
    int deleteAttachByKey(int attachSeq) throws Exception;

    /**
     * 자산 ID로 pk 조회
     * @param assetId
     * @return
     * @throws Exception
     */
    int getAssetSeqById(String assetId) throws Exception;

    /**
     * Null when no asset has this seq. More than one matching row throws.
     */
    LinkedHashMap<String, Object> getAssetInfo(int assetSeq) throws Exception;
    /**
     * An empty list, not null, when the asset has no attachments.
     */
    List<LinkedHashMap<String, Object>> getAttach(int assetSeq) throws Exception;
    /**
     * An empty list, not null, when no report refers to the asset.
     */
    List<LinkedHashMap<String, Object>> getReportByAsset(int assetSeq) throws Exception;

    /**
     * IT중복 체크
     * @param assetId
     * @return
     * @throws Exception
     */
    int checkAssetIdDup(String assetId) throws Exception;


    /**
     * History rows for the filters in paramMap.
     */
    List<LinkedHashMap<String, Object>> searchAssetHist(LinkedHashMap<String, Object> paramMap) throws Exception;
    /**
     * Should be given the same map as searchAssetHist so the total matches that list's filters.
     */
    int searchAssetHistCount(LinkedHashMap<String, Object> paramMap) throws Exception;
}
