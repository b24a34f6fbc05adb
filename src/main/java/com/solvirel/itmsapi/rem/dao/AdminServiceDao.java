package com.solvirel.itmsapi.rem.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for services and their default approvers. Method names must match the statement
 * ids. getServiceBySeq returns null when no row matches and throws when more than one does.
 * checkBeforeDelete returns a primitive int, so a query without a row throws. serviceDelete and
 * serviceApprovalDelete are separate statements, so the caller sets their order.
 */
@Mapper
@Repository
public interface AdminServiceDao {
    /**
     * 서비스 리스트 조회
     * @param paramMap
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String,Object>> searchAdminService(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 서비스 카운트 확인
     * @param paramMap
     * @return
     * @throws Exception
     */
    int searchAdminServiceCount(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 서비스 단일 조회
     * @param serviceSeq
     * @return
     * @throws Exception
     */
    LinkedHashMap<String,Object> getServiceBySeq(int serviceSeq) throws Exception;

    /**
     * 서비스 등록된 기본결재자 리스트 조회
     * @param serviceSeq
     * @return
     * @throws Exception
     */
    List<LinkedHashMap<String,Object>> getDefApprovals(int serviceSeq) throws Exception;

    /**
     * 삭제 전 확인
     * @param serviceSeq
     * @return
     * @throws Exception
     */
    int checkBeforeDelete(int serviceSeq) throws Exception;

    /**
     * 서비스 신규등록
     * @param paramMap
     * @return
     * @throws Exception
     */
    int addForm(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 서비스 수정
     * @param paramMap
     * @return
     * @throws Exception
     */
    int updateForm(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 기본 결재자 추가
     * @param paramMap
     * @return
     * @throws Exception
     */
    int addDefaultApproval(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 기본 결재자 삭제
     * @param paramMap
     * @return
     * @throws Exception
     */
    int deleteDefaultApproval(LinkedHashMap<String,Object> paramMap) throws Exception;

    /**
     * 서비스 삭제
     * @param serviceSeq
     * @return
     * @throws Exception
     */
    int serviceDelete(int serviceSeq) throws Exception;

    /**
     * 서비스 기본결재자 삭제
     * @param serviceSeq
     * @return
     * @throws Exception
     */
    int serviceApprovalDelete(int serviceSeq) throws Exception;

}
