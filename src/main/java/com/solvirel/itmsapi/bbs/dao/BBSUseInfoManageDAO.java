/*
 * Mapper interface for board use records: insert, update, a paged list with its count, a single
 * read, and removal by board id.
 */
package com.solvirel.itmsapi.bbs.dao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface BBSUseInfoManageDAO {
    public int insertBBSUseInf(LinkedHashMap<String, Object> requestMap);

    /**
     * Called by BBSAttributeManageService.deleteBBSMasterInf right after the master row is
     * deleted, with the same request map.
     */
    public int deleteBBSUseInfByBoardId(LinkedHashMap<String, Object> requestMap);

    public List<Map<String, Object>> selectBBSUseInfs(LinkedHashMap<String, Object> requestMap);

    public int selectBBSUseInfsCnt(LinkedHashMap<String, Object> requestMap);

    public LinkedHashMap<String, Object> selectBBSUseInf(LinkedHashMap<String, Object> requestMap);

    public int updateBBSUseInf(LinkedHashMap<String, Object> requestMap);
}
