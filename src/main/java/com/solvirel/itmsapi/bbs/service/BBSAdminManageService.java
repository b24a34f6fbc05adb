/*
 * Spring service for board articles that combines BBSAdminManageDAO with FileManageService. Lists
 * are fetched with a separate count query, and for boards flagged BBSA01 each row is marked
 * isExpired when today lies outside its posting period. Posting stores attached file records
 * first, then either inserts a top-level article or inserts a reply and renumbers the thread
 * around its parent. A single read can bump the view count before reading, and list and single
 * reads normalise inqireCo to an int. The class-level transaction wraps each public method, so
 * file and article writes commit or roll back together.
 */
package com.solvirel.itmsapi.bbs.service;

import com.solvirel.baseapi.egov.util.EgovDateUtil;
import com.solvirel.itmsapi.bbs.dao.BBSAdminManageDAO;
import com.solvirel.itmsapi.cmm.service.FileManageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class BBSAdminManageService {

    @Autowired
    BBSAdminManageDAO bbsMngDAO;
    
    @Autowired
    FileManageService fileManageService;

    /**
     * Returns a map with resultList (the current page) and resultCnt (the total from a separate
     * count query on the same boardVO); attrbFlag chooses whether the posting-period check runs.
     */
    public Map<String, Object> selectBoardArticles(Map<String, Object> boardVO, String attrbFlag) {

        Map<String, Object> resultMap = new HashMap<String, Object>();
        List<Map<String, Object>> resultList = bbsMngDAO.selectBoardArticleList(boardVO);
        int cnt = bbsMngDAO.selectBoardArticleListCnt(boardVO);
        // 조회 시점 기준 일자로 게시기간을 확인하는 기능. 게시판속성코드가 BBSA01인 경우에만 체크
        // 시작일자와 종료일자 둘 다 빈 문자열인 경우 만료 처리하지 않음
        List<Map<String, Object>> result = new ArrayList();
        if("BBSA01".equals(attrbFlag)) {
            // 조회 시점 기준 일자
            String today = EgovDateUtil.getToday();
            Iterator<Map<String, Object>> iter = resultList.iterator();
            while(iter.hasNext()) {
                Map<String, Object> vo = iter.next();
                String ntceBgnde = (String)vo.get("ntceBgnde");
                String ntceEndde = (String)vo.get("ntceEndde");
                // The check is skipped only when both dates are empty strings. A null date counts
                // as non-empty here, and if just one date is empty it is still passed to
                // getDaysDiff.
                if(!"".equals(ntceBgnde) || !"".equals(ntceEndde)) {
                    // A row is marked when getDaysDiff(today, start) is positive or
                    // getDaysDiff(today, end) is negative; rows inside the period, including both
                    // boundary days where the difference is 0, stay unmarked.
                    if(EgovDateUtil.getDaysDiff(today, ntceBgnde) > 0 || EgovDateUtil.getDaysDiff(today, ntceEndde) < 0) {
                        // 게시기간을 벗어난 게시글은 만료 표시
                        vo.put("isExpired", "Y");
                    }
                }
                // Every row is kept, expired or not, because expiry is only a flag for the caller
                // to act on.
                result.add(vo);
            }
        } else {
            // Other board types reuse the DAO list as is, with no isExpired key.
            result = resultList;
        }
        for(Map<String, Object> res : result) {
            // The view count may arrive as any numeric type. Going through its text and
            // Double.parseDouble turns 12 or 12.0 into the int 12, while a null count becomes the
            // text null and throws NumberFormatException.
            res.put("inqireCo", (int)Double.parseDouble(String.valueOf(res.get("inqireCo"))));
        }
        resultMap.put("resultList", result);
        resultMap.put("resultCnt", cnt);

        return resultMap;
    }

    /**
     * Stores the attachment records first when fileList is non-empty, then the article; it returns
     * 1 for a reply or the insert's row count for a new article.
     */
    public int insertBoardArticle(LinkedHashMap<String, Object> board, List<LinkedHashMap<String, Object>> fileList) throws Exception {
        int iFileResult = -1;
        int iProcResult = -1;

        if(fileList != null && fileList.size() > 0) {
            iFileResult = fileManageService.insertFileInfs(fileList);
        }

        // Only the exact string Y makes a reply; null or any other value posts a new top-level
        // article and overwrites replyAt with N.
        String replyAt = (String)board.get("replyAt");
        if("Y".equals(replyAt)) {
            // 답글인 경우
            long tmpNttId = 0;
            long nttId = bbsMngDAO.selectMaxNttId();
            board.put("nttId", nttId);
            tmpNttId = bbsMngDAO.replyBoardArticle(board);

            // 부모 글의 순번을 기준으로 다른 글들의 순번을 조정
            long nttNo = bbsMngDAO.getParentNttNo(board);
            // board carries the parent's number only while updateOtherNttNo runs and is
            // overwritten right after, so these two updates must stay in this order.
            board.put("nttNo", nttNo);
            
            bbsMngDAO.updateOtherNttNo(board);

            // 답글의 순번은 부모 글 순번 + 1
            board.put("nttNo", nttNo + 1);
            // For example, a parent at nttNo 4 gives the reply nttNo 5, after updateOtherNttNo has
            // run with 4.
            bbsMngDAO.updateNttNo(board);

            // The reply path reports 1 without checking any DAO row counts.
            iProcResult = 1;
        } else {
            // Top-level articles get parnts 0, replyLc 0 and replyAt N, overwriting whatever the
            // caller sent.
            board.put("parnts", "0");
            board.put("replyLc", "0");
            board.put("replyAt", "N");

            long nttId = bbsMngDAO.selectMaxNttId();
            board.put("nttId", nttId);
            iProcResult = bbsMngDAO.insertBoardArticle(board);
        }

        return iProcResult;
    }

    public Map<String, Object> selectBoardArticle(LinkedHashMap<String, Object> requestMap) {
        Map<String, Object> result = new LinkedHashMap();
        // 조회수 증가 요청 시 조회수를 갱신
        boolean plusCount = (boolean)requestMap.get("plusCount");
        if(plusCount) {
            // The value is written back through updateInqireCo before the read below, so the
            // returned article reflects that update.
            int inqireCo = bbsMngDAO.selectMaxInqireCo(requestMap);
            requestMap.put("inqireCo", inqireCo);
            bbsMngDAO.updateInqireCo(requestMap);
        }
        result = bbsMngDAO.selectBoardArticle(requestMap);
        // Same int normalisation of inqireCo as in the list; a null article from the DAO would
        // throw here.
        result.put("inqireCo", (int)Double.parseDouble(String.valueOf(result.get("inqireCo"))));

        return result;
    }

    /**
     * Updates an article, and when files are given, first inserts or updates their records
     * depending on whether atchFileId changed.
     */
    public int updateBoardArticle(LinkedHashMap<String, Object> board, List<LinkedHashMap<String, Object>> fileList) throws Exception {
        int iFileResult = -1;
        int iProcResult = -1;

        if(fileList != null && fileList.size() > 0) {
            // 전달받은 atchFileId와 기존 atchFileId가 다른 경우 insert, 같은 경우 update
            if(ObjectUtils.notEqual(board.get("atchFileId"), bbsMngDAO.selectBoardArticle(board).get("atchFileId"))) {
                iFileResult = fileManageService.insertFileInfs(fileList);
            } else {
                iFileResult = fileManageService.updateFileInfs(fileList);
            }
        }
        // The article is updated whatever the file branch did, and only the article's row count is
        // returned.
        iProcResult = bbsMngDAO.updateBoardArticle(board);

        return iProcResult;
    }

    /**
     * Deletes the file record described by fileMap, when present, before the article, and both run
     * in one transaction.
     */
    public int deleteBoardArticle(LinkedHashMap<String, Object> requestMap, LinkedHashMap<String, Object> fileMap) throws Exception {
        int iFileResult = -1;
        int iProcResult = -1;

        if(fileMap != null) {
            iFileResult = fileManageService.deleteFileInf(fileMap);
        }
        iProcResult = bbsMngDAO.deleteBoardArticle(requestMap);

        return iProcResult;
    }
}
