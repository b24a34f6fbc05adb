/*
 * Serves board administration over JSON: listing articles, and creating, reading, updating and
 * deleting a single one. Every handler takes a request body bound to an ordered map and unpacks
 * named sub-objects from it. It then calls BBSAdminManageService and copies selected results into
 * a response map returned through ResultData.ok. The detail view also calls ArticleCommentService
 * and needs the caller's access token, because the comment list is queried with the caller's
 * unique id added to the same map.
 */
package com.solvirel.itmsapi.bbs.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.baseapi.domain.TokenInfo;
import com.solvirel.itmsapi.bbs.service.ArticleCommentService;
import com.solvirel.itmsapi.bbs.service.BBSAdminManageService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <PRE>
 * 1. BBSAdminManageController.java 설명 : 게시판 관리 Controller
 * </PRE>
 */
@Controller
@Slf4j
public class BBSAdminManageController {

    /**
     * Article-level service; every call except the detail query receives unpacked board, file or
     * search parts rather than the whole body.
     */
    @Autowired
    BBSAdminManageService bbsMngService;

    /**
     * Used only by the detail endpoint, to load the comments shown with an article.
     */
    @Autowired
    ArticleCommentService articleCommentService;

    /**
     * URI		: /bbs/admin/selectBoardList.do<br/>
     * TODO		: 게시판 목록/힌목별 목록 조회
     * @param requestMap
     * @param request
     * @param response
     * @return	resultList, 전체 resultCnt
     * @throws Exception
     */
    @RequestMapping(value ="/bbs/admin/selectBoardList.do")
    @ResponseBody
    public ResponseEntity<ResultData> selectBoardList(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/admin/selectBoardList.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        // Each handler builds its own response map, so the response carries only the keys put into
        // it below.
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The body must nest the search criteria under boardVO and the attribute flag under
        // attrbFlag. A non-string attrbFlag makes the cast throw ClassCastException.
        Map<String, Object> boardVO = (Map<String, Object>) requestMap.get("boardVO");
        String attrbFlag = (String) requestMap.get("attrbFlag");

        Map<String, Object> resultMap = bbsMngService.selectBoardArticles(boardVO, attrbFlag);

        List<Map<String, Object>> resultList = (List<Map<String, Object>>) resultMap.get("resultList");
        // resultCnt must be an Integer in the service result for this unboxing cast to succeed. It
        // is forwarded under the same key alongside the list.
        int cnt = (int) resultMap.get("resultCnt");

        resBody.put("resultList", resultList);
        resBody.put("resultCnt", cnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/admin/selectBoardList.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * URI		: /bbs/admin/insertBoardArticle.do<br/>
     * TODO		: 게시물 등록
     * @param requestMap(board, fileList)
     * @param request
     * @param response
     * @return	ResultData ( Success / Fail )
     * @throws Exception
     */
    @RequestMapping(value ="/bbs/admin/insertBoardArticle.do")
    @ResponseBody
    public ResponseEntity<ResultData> insertBoardArticle(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/admin/insertBoardArticle.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        // The body carries the article under board and its attachments under fileList as a list of
        // maps. Both go to the service together.
        LinkedHashMap<String, Object> board = (LinkedHashMap<String, Object>) requestMap.get("board");
        List<LinkedHashMap<String, Object>> fileList = (List<LinkedHashMap<String, Object>>) requestMap.get("fileList");

        // The service result is not used and resBody stays empty, so a successful call returns an
        // ok response with no fields.
        bbsMngService.insertBoardArticle(board, fileList);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/admin/insertBoardArticle.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * URI		: /bbs/admin/selectBoardArticle.do<br/>
     * TODO		: 게시물 상세 조회
     * @param requestMap
     * @param request
     * @param response
     * @return	resultMap(게시물 정보), resultCnList(댓글 목록)
     * @throws Exception
     */
    @RequestMapping(value ="/bbs/admin/selectBoardArticle.do")
    @ResponseBody
    public ResponseEntity<ResultData> selectBoardArticle(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/admin/selectBoardArticle.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The article is read before esntlId is added, so this query sees only the keys the client
        // sent.
        Map<String, Object> resultMap = bbsMngService.selectBoardArticle(requestMap);

        // 접속자 정보 체크
        TokenInfo tokenInfo = CommonUtil.getAccessTokenInfo(request);
        // esntlId is taken from the access token, not the body, so any esntlId the client sent is
        // overwritten before the comment list is queried with this same map.
        requestMap.put("esntlId", tokenInfo.getUniqId());

        // 댓글 리스트 불러오기
        List<LinkedHashMap<String, Object>> resultCnList = articleCommentService.selectArticleCommentList(requestMap);

        resBody.put("resultMap", resultMap);
        resBody.put("resultCnList", resultCnList);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/admin/selectBoardArticle.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * URI		: /bbs/admin/updateBoardArticle.do<br/>
     * TODO		: 게시물 수정
     * @param requestMap
     * @param request
     * @param response
     * @return	ResultData ( Success / Fail )
     * @throws Exception
     */
    @RequestMapping(value ="/bbs/admin/updateBoardArticle.do")
    @ResponseBody
    public ResponseEntity<ResultData> updateBoardArticle(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/admin/updateBoardArticle.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        // Update expects the same board and fileList layout as insertion.
        LinkedHashMap<String, Object> board = (LinkedHashMap<String, Object>) requestMap.get("board");
        List<LinkedHashMap<String, Object>> fileList = (List<LinkedHashMap<String, Object>>) requestMap.get("fileList");

        int iResult = bbsMngService.updateBoardArticle(board, fileList);

        // Unlike insertion, the service's int result is returned to the client as iResult.
        resBody.put("iResult", iResult);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/admin/updateBoardArticle.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * URI		: /bbs/admin/deleteBoardArticle.do<br/>
     * TODO		: 게시물 삭제
     * @param requestMap
     * @param request
     * @param response
     * @return	ResultData ( Success / Fail )
     * @throws Exception
     */
    @RequestMapping(value ="/bbs/admin/deleteBoardArticle.do")
    @ResponseBody
    public ResponseEntity<ResultData> deleteBoardArticle(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/admin/deleteBoardArticle.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        LinkedHashMap<String, Object> board = (LinkedHashMap<String, Object>) requestMap.get("board");
        // Deletion takes a single attachment map under fileMap rather than a list, alongside the
        // board map.
        LinkedHashMap<String, Object> fileMap = (LinkedHashMap<String, Object>) requestMap.get("fileMap");
        int iResult = bbsMngService.deleteBoardArticle(board, fileMap);

        // The int from the service is returned unchanged as iResult, leaving the client to
        // interpret it.
        resBody.put("iResult", iResult);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/admin/deleteBoardArticle.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }
}
