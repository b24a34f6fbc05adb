/*
 * Spring service for board master records that keeps three tables in step: the master row, its
 * added options and its use record. Creating a board adds an options row when option is comment or
 * stsfdg, and a use record when blogAt is Y. Reading with flag true folds the stored options back
 * into a single option value. Updating first changes the use record and master use flag through
 * BBSUseInfoManageService, then the master, then adds missing options; deleting removes the master
 * and then the board's use records.
 */
package com.solvirel.itmsapi.bbs.service;

import com.solvirel.itmsapi.bbs.dao.BBSAddedOptionsDAO;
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
public class BBSAttributeManageService {

    @Autowired
    BBSAttributeManageDAO attrbMngDAO;

    @Autowired
    BBSUseInfoManageDAO bbsUseDAO;

    @Autowired
    BBSAddedOptionsDAO addedOptionsDAO;

    @Autowired
    BBSUseInfoManageService bbsUseInfoManageService;

    /**
     * Returns resultList and resultCnt from two queries on the same request map.
     */
    public Map<String, Object> selectBBSMasterInfs(LinkedHashMap<String, Object> requestMap) {
        Map<String, Object> resultMap = new LinkedHashMap<String, Object>();
        List<LinkedHashMap<String, Object>> resultList = attrbMngDAO.selectBBSMasterInfs(requestMap);
        int resultCnt = attrbMngDAO.selectBBSMasterInfsCnt(requestMap);
        resultMap.put("resultList", resultList);
        resultMap.put("resultCnt", resultCnt);
        return resultMap;
    }

    public int insertBBSMasterInf(LinkedHashMap<String, Object> requestMap) {
        int iProcResult = -1;

        String option = (String)requestMap.get("option");
        String bbsUseFlag = (String)requestMap.get("bbsUseFlag");

        iProcResult = attrbMngDAO.insertBBSMasterInf(requestMap);

        // option and blogAt must both be present; a null in either throws NullPointerException
        // after the master insert, and the transaction rolls that insert back.
        if (option.equals("comment") || option.equals("stsfdg")) {
            // Any other option value, such as na, adds no options row.
            addedOptionsDAO.insertAddedOptionsInf(requestMap);
        }

        String blogAt = (String)requestMap.get("blogAt");
        if (blogAt.equals("Y")) {
            // registSeCode is set on the shared request map, so the caller also sees it after
            // return.
            requestMap.put("registSeCode", "REGC01");
            bbsUseInfoManageService.insertBBSUseInf(requestMap);
        }

        return iProcResult;
    }

    /**
     * Reads one board master; options are looked up only when flag is true, ignoring case and
     * surrounding spaces.
     */
    public LinkedHashMap<String, Object> selectBBSMasterInf(LinkedHashMap<String, Object> boardMasterVO, String flag) {
        LinkedHashMap<String, Object> result = attrbMngDAO.selectBBSMasterInf(boardMasterVO);

        if(flag != null && flag.trim().equalsIgnoreCase("true")) {
            LinkedHashMap<String, Object> options = addedOptionsDAO.selectAddedOptionsInf(boardMasterVO);

            if (options != null) {
                String commentAt = (String)options.get("commentAt");
                String stsfdgAt = (String)options.get("stsfdgAt");

                // Both flags must be non-null in a found options row. When both are Y the later
                // check wins and option becomes stsfdg; when both are N, option is left unset
                // rather than na.
                if (commentAt.equals("Y")) {
                    result.put("option", "comment");
                }

                if (stsfdgAt.equals("Y")) {
                    result.put("option", "stsfdg");
                }
            } else {
                // na is set only when no options row exists.
                result.put("option", "na");
            }
        }

        // posblAtchFileNumber is normalised to int, so it must be present; a missing board master
        // makes result null and throws.
        result.put("posblAtchFileNumber", (int)Double.parseDouble(String.valueOf(result.get("posblAtchFileNumber"))));

        return result;
    }

    /**
     * Updates the use record and master use flag, then the master row, then adds an options row if
     * option is not na and none exists yet.
     */
    public int updateBBSMasterInf(LinkedHashMap<String, Object> boardMasterVO, String flag) {
        int iProResult = -1;

        // All three writes share this transaction, so a failure in any of them rolls back the
        // others.
        bbsUseInfoManageService.updateBBSUseInf(boardMasterVO);

        iProResult = attrbMngDAO.updateBBSMasterInf(boardMasterVO);

        // Without flag true, the options table is left untouched.
        if(flag == null || !flag.trim().equalsIgnoreCase("true")) {
            return iProResult;
        }

        String option = (String)boardMasterVO.get("option");

        // option must be non-null when flag is true, and na skips the options step entirely.
        if (option.equals("na")) {
            return iProResult;
        } else {
            LinkedHashMap<String, Object> options = addedOptionsDAO.selectAddedOptionsInf(boardMasterVO);
            // An existing options row is left as it is; only a missing one is inserted.
            if (options == null) {
                // 부가 옵션 정보가 없으면 새로 등록한다
                boardMasterVO.put("frstRegisterId", boardMasterVO.get("lastUpdusrId"));
                addedOptionsDAO.insertAddedOptionsInf(boardMasterVO);
            }
        }

        return iProResult;
    }

    public int deleteBBSMasterInf(LinkedHashMap<String, Object> requestMap) {
        int iProcResult = -1;
        // Only the master delete count is returned; the use-record delete's count is not reported.
        iProcResult = attrbMngDAO.deleteBBSMasterInf(requestMap);
        // 해당 게시판의 사용 정보도 함께 삭제한다
        bbsUseDAO.deleteBBSUseInfByBoardId(requestMap);
        return iProcResult;
    }

    /**
     * Returns a page of unused boards as resultList, with its total as resultCnt.
     */
    public Map<String, Object> selectNotUsedBdMstrList(LinkedHashMap<String, Object> requestMap) {

        Map<String, Object> map = new HashMap<String, Object>();
        List<Map<String, Object>> result = attrbMngDAO.selectNotUsedBdMstrList(requestMap);
        int cnt = attrbMngDAO.selectNotUsedBdMstrListCnt(requestMap);
        map.put("resultList", result);
        map.put("resultCnt", cnt);

        return map;
    }
}
