package com.solvirel.itmsapi.rem.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for the three-level asset category tree. The list methods return an empty list,
 * never null, when nothing matches. The Full variants take no parameters and read every row of
 * their level.
 */
@Mapper
@Repository
public interface CodeAssetCateDao {
    /**
     * 1단계 자산분류 획득
     * @param paramMap
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String, Object>> getCate1list(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 2단계 자산분류 다건 조회
     * @param paramMap
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String, Object>> getCate2list(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 3단계 자산분류 다건 조회
     * @param paramMap
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String, Object>> getCate3list(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 전체 카테고리 1깊이 조회
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String, Object>> getCate1listFull() throws Exception;

    /**
     * 전체 카테고리 2깊이 조회
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String, Object>> getCate2listFull() throws Exception;

    /**
     * 전체 카테고리 3깊이 조회
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String, Object>> getCate3listFull() throws Exception;
}
