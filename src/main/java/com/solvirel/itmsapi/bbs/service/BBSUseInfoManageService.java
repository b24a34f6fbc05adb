/*
 * Spring service for board use records that passes list, single read, insert and update calls to
 * BBSUseInfoManageDAO. Updating also writes the master record's use flag first, through
 * BBSAttributeManageDAO, in the same transaction. BBSAttributeManageService calls its insert and
 * update while managing board masters.
 */
package com.solvirel.itmsapi.bbs.service;

import com.solvirel.itmsapi.bbs.dao.BBSAttributeManageDAO;
import com.solvirel.itmsapi.bbs.dao.BBSUseInfoManageDAO;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BBSUseInfoManageService {
    @Autowired
    BBSUseInfoManageDAO bbsUseDAO;

    @Autowired
    BBSAttributeManageDAO attrbMngDAO;

    /**
     * resultList and resultCnt come from two queries run with the same request map.
     */
    public Map<String, Object> selectBBSUseInfs(LinkedHashMap<String, Object> requestMap) {
        List<Map<String, Object>> resultList = bbsUseDAO.selectBBSUseInfs(requestMap);
        int cnt = bbsUseDAO.selectBBSUseInfsCnt(requestMap);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("resultList", resultList);
        map.put("resultCnt", cnt);
        return map;
    }

    public int insertBBSUseInf(LinkedHashMap<String, Object> requestMap) {
        int iProcResult = -1;
        // Returns the mapper's row count; the -1 default is always overwritten.
        iProcResult = bbsUseDAO.insertBBSUseInf(requestMap);
        return iProcResult;
    }
    
    public LinkedHashMap<String, Object> selectBBSUseInf(LinkedHashMap<String, Object> requestMap) {
        LinkedHashMap<String, Object> resultMap = bbsUseDAO.selectBBSUseInf(requestMap);

        return resultMap;
    }

    public int updateBBSUseInf(LinkedHashMap<String, Object> requestMap) {
        int iProcResult = -1;

        // Runs first, so the master's use flag and the use record change together or, on failure,
        // not at all.
        attrbMngDAO.updateBBSMasterInf_USEAT(requestMap);

        iProcResult = bbsUseDAO.updateBBSUseInf(requestMap);

        return iProcResult;
    }
}
