/*
 * MyBatis mapper for board articles. It declares the paged list and its count, a single read,
 * insert, update and delete, plus the numbering and view-count queries that BBSAdminManageService
 * chains when it posts replies and counts views.
 */
package com.solvirel.itmsapi.bbs.dao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface BBSAdminManageDAO {
    public List<Map<String, Object>> selectBoardArticleList(Map<String, Object> boardVO);
    
    public int selectBoardArticleListCnt(Map<String, Object> boardVO);
    
    /**
     * The service stores this value as the nttId of the article it is about to insert, without
     * adding to it.
     */
    public long selectMaxNttId();

    /**
     * Called only for replies, before getParentNttNo, updateOtherNttNo and updateNttNo set the
     * reply's position in the thread.
     */
    public long replyBoardArticle(LinkedHashMap<String, Object> requestMap);

    public long getParentNttNo(LinkedHashMap<String, Object> requestMap);

    public int updateOtherNttNo(LinkedHashMap<String, Object> requestMap);

    public int updateNttNo(LinkedHashMap<String, Object> requestMap);

    public int insertBoardArticle(LinkedHashMap<String, Object> requestMap);

    /**
     * The service writes this value back as inqireCo through updateInqireCo when a view is
     * counted.
     */
    public int selectMaxInqireCo(LinkedHashMap<String, Object> requestMap);
    
    public void updateInqireCo(LinkedHashMap<String, Object> requestMap);

    public Map<String, Object> selectBoardArticle(LinkedHashMap<String, Object> requestMap);

    public int updateBoardArticle(LinkedHashMap<String, Object> requestMap);

    public int deleteBoardArticle(LinkedHashMap<String, Object> requestMap);
}
