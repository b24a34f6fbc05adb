/*
 * MyBatis mapper for board master records. It declares the paged list and its count, a single
 * read, insert, update and delete, and a paged list of boards not in use.
 */
package com.solvirel.itmsapi.bbs.dao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface BBSAttributeManageDAO {
    public List<LinkedHashMap<String, Object>> selectBBSMasterInfs(LinkedHashMap<String, Object> requestMap);

    public int selectBBSMasterInfsCnt(LinkedHashMap<String, Object> requestMap);

    public int insertBBSMasterInf(LinkedHashMap<String, Object> requestMap);
    
    public LinkedHashMap<String, Object> selectBBSMasterInf(LinkedHashMap<String, Object> requestMap);
    
    public int updateBBSMasterInf(LinkedHashMap<String, Object> requestMap);

    public int deleteBBSMasterInf(LinkedHashMap<String, Object> requestMap);

    /**
     * Paired with selectNotUsedBdMstrListCnt, which takes the same map, to give a page and its
     * total.
     */
    public List<Map<String, Object>> selectNotUsedBdMstrList(LinkedHashMap<String, Object> requestMap);

    public int selectNotUsedBdMstrListCnt(LinkedHashMap<String, Object> requestMap);

    /**
     * Called by BBSUseInfoManageService.updateBBSUseInf before the use record itself is updated,
     * so both tables change in the same transaction.
     */
    public void updateBBSMasterInf_USEAT(LinkedHashMap<String, Object> requestMap);
}
