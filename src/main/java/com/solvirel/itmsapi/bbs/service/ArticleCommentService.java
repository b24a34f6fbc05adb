/*
 * Spring service that passes comment list, insert and delete requests straight to
 * ArticleCommentDAO. The class-level transaction makes each insert or delete commit or roll back
 * as one unit.
 */
package com.solvirel.itmsapi.bbs.service;

import com.solvirel.itmsapi.bbs.dao.ArticleCommentDAO;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ArticleCommentService {
    /** ArticleCommentDAO */
    @Autowired
    ArticleCommentDAO articleCommentDao;

    /** 댓글 목록 조회 */
    public List<LinkedHashMap<String, Object>> selectArticleCommentList(LinkedHashMap<String, Object> commentVO){
        // The LinkedHashMap is passed as the plain Map the mapper declares, and no total count is
        // fetched here, unlike the board lists.
        return articleCommentDao.selectArticleCommentList(commentVO);
    }

    /** 댓글 생성 */
    public int insertArticleComment(LinkedHashMap<String, Object> requestMap) {
        int iProcResult = -1;

        // Returns the mapper's affected-row count; the -1 default is always overwritten, so it
        // never reaches callers.
        iProcResult = articleCommentDao.insertArticleComment(requestMap);

        return iProcResult;
    }

    /** 댓글 삭제 */
    public int deleteArticleComment(LinkedHashMap<String, Object> requestMap) {
        int iProcResult = -1;

        // The affected-row count is returned, so 0 tells the caller that no comment matched the
        // request keys.
        iProcResult = articleCommentDao.deleteArticleComment(requestMap);

        return iProcResult;
    }
}
