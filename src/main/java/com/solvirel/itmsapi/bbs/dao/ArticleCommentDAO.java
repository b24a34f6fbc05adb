/*
 * MyBatis mapper that declares the comment queries: a page of comments, their total count for
 * paging, and an insert and a delete, each taking its parameters as a string-keyed map.
 */
package com.solvirel.itmsapi.bbs.dao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface ArticleCommentDAO {
    public List<LinkedHashMap<String, Object>> selectArticleCommentList(Map<String, Object> commentVO);
    
    public int selectArticleCommentListCnt(Map<String, Object> comment);

    public int insertArticleComment(LinkedHashMap<String, Object> requestMap);

    public int deleteArticleComment(LinkedHashMap<String, Object> requestMap);
}
