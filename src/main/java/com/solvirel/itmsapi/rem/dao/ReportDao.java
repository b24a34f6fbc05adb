package com.solvirel.itmsapi.rem.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for report forms. getReportFormDetail returns null when the seq matches no row
 * and throws when it matches several. Write methods return affected row counts.
 */
@Mapper
@Repository
public interface ReportDao {
    /**
     * 보고서 서식 리스트 조회
     * @param paramMap
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String,Object>> getReportForms(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 보고서 서식 리스트 수량 확인
     * @param paramMap
     * @return
     * @throws Exception
     */
    int getReportFormsCnt(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 보고서 서식 리스트 상세 조회
     * @param reportFormSeq
     * @return
     * @throws Exception
     */
    LinkedHashMap<String,Object> getReportFormDetail(int reportFormSeq) throws Exception;

    /**
     * 보고서 서식 신규등록
     * @param paramMap
     * @return
     * @throws Exception
     */
    int addReportForm(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 보고서 수정
     * @param paramMap
     * @return
     * @throws Exception
     */
    int updateReportForm(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 보고서 양식 삭제
     * @param paramMap
     * @return
     * @throws Exception
     */
    int deleteReportForm(LinkedHashMap<String,Object> paramMap) throws Exception;

}
