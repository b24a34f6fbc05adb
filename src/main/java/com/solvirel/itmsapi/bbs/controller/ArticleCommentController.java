/*
 * Exposes JSON endpoints that add and remove article comments. Each binds the request body to an
 * ordered map, hands that map unchanged to ArticleCommentService, and wraps the int the service
 * returns under iResult in a ResultData.ok response. No field is read or checked here, so the
 * service alone decides which keys the body needs.
 */
package com.solvirel.itmsapi.bbs.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.bbs.service.ArticleCommentService;

import java.util.LinkedHashMap;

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
 * 1. ArticleCommentController.java 설명 : 댓글 관련 컨트롤러
 * </PRE>
 */
@Controller
@Slf4j
public class ArticleCommentController {

    /**
     * Field injection; the service holds all comment logic, and both endpoints share this one
     * instance.
     */
    @Autowired
    ArticleCommentService articleCommentService;


    /**
     * URI		: /bbs/insertArticleComment.do<br/>
     * TODO		: 댓글 등록
     * @param requestMap
     * @param request
     * @param response
     * @return	ResultData ( Success / Fail )
     * @throws Exception
     */
    @RequestMapping(value ="/bbs/insertArticleComment.do")
    @ResponseBody
    public ResponseEntity<ResultData> insertArticleComment(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The blank lines and banner mark the start of each request's log block. The full body is
        // logged, so every field the client sends appears in the log.
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/insertArticleComment.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The body map is passed on as received. The returned value goes into the response without
        // interpretation, so the client must judge the outcome from iResult.
        int iResult = articleCommentService.insertArticleComment(requestMap);

        resBody.put("iResult", iResult);
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/insertArticleComment.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }

    /**
     * URI		: /bbs/deleteArticleComment.do<br/>
     * TODO		: 댓글 삭제
     * @param requestMap
     * @param request
     * @param response
     * @return	ResultData ( Success / Fail )
     * @throws Exception
     */
    @RequestMapping(value ="/bbs/deleteArticleComment.do")
    @ResponseBody
    public ResponseEntity<ResultData> deleteArticleComment(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /bbs/deleteArticleComment.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // Same flow as insertion: the service receives the raw body, and its int result is
        // returned as iResult inside an ok response.
        int iResult = articleCommentService.deleteArticleComment(requestMap);

        resBody.put("iResult", iResult);
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /bbs/deleteArticleComment.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        return ResultData.ok(resBody);
    }
}
