package com.solvirel.itmsapi.rem.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for asset categories. Each method binds by name to the mapped statement with the
 * same id. Insert, update and delete calls return affected row counts. getNewCate3 returns a
 * primitive int, so a query that yields no row throws instead of returning 0.
 */
@Mapper
@Repository
public interface AdminCategoryDao {
    /**
     * 관리자영역 카테고리 리스트 조회
     * @param paramMap
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String, Object>> searchAdminCategory(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 자산군 수정
     * @param paramMap
     * @return
     * @throws Exception
     */
    int editAssetCategory(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 자산군 감가율 수정
     * @param paramMap
     * @return
     * @throws Exception
     */
    int updateDepreicationRate(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 새로 생성할 코드 조회
     * @param paramMap
     * @return
     * @throws Exception
     */
    int getNewCate3(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 자산군 등록
     * @param paramMap
     * @return
     * @throws Exception
     */
    int regAssetCategory(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 자산군 삭제
     * @param paramMap
     * @return
     * @throws Exception
     */
    int deleteCategory(LinkedHashMap<String, Object> paramMap) throws Exception;

    /**
     * 삭제할 자산군 참조하고 있는 자산, 대리,보고서 기타설정으로 변경
     * @param paramMap
     * @return
     * @throws Exception
     */
    int changeCategoryToEtc(LinkedHashMap<String, Object> paramMap) throws Exception;
}
