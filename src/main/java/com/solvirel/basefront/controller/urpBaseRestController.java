/*
 * Sends a fixed first-page paging request to the REST endpoint of the same path through
 * RestApiCallUtil. It then puts the returned list and total count into the model and renders the
 * /ind/NcrdList JSP.
 */
package com.solvirel.basefront.controller;

import com.solvirel.basefront.common.util.RestApiCallUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <PRE>
 * 1. urpBaseRestController.java 설명 : REST-API 가 작동되는지 테스트 하기 위한 컨트롤러
 * </PRE>
 */
@Controller
@Slf4j
public class urpBaseRestController {
    /**
     * Injected by bean name, so a bean registered as RestApiCallUtil must exist for this
     * controller to start.
     */
    @Resource(name = "RestApiCallUtil")
    private RestApiCallUtil restApiCallUtil;

    /**
     * URI		: /ind/selectNcrdInfs.do<br/>
     * TODO		: REST-API 호출 테스트
     * @param request
     * @param response
     * @param model
     * @return  JSP NAME
     * @throws Exception
     */
    @RequestMapping(value ="/ind/selectNcrdInfs.do")
    public String selectNcrdItems(HttpServletRequest request, HttpServletResponse response, ModelMap model) throws Exception{

        log.info(">>>>>>>>>>>>>>> /ind/selectNcrdInfs.do <<<<<<<<<<<<<<<");

        // Paging values describe page 1 of 10 rows: firstIndex 0 is (pageIndex 1 - 1) * 10 and
        // lastIndex 10 is 1 * 10. LinkedHashMap keeps the keys in this insertion order.
        Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
        bodyMap.put("pageUnit",10);
        bodyMap.put("pageSize",10);
        bodyMap.put("firstIndex",0);
        bodyMap.put("recordCountPerPage",10);
        bodyMap.put("pageIndex",1);
        bodyMap.put("lastIndex",10);

        Map<String, Object> returnMap = restApiCallUtil.RestApiCall(request,bodyMap,"/ind/selectNcrdInfs.do");

        List<Map<String, Object>> resultList = (List<Map<String, Object>>)returnMap.get("resultList");
        // The cast unboxes an Integer, so totCnt must be present as an Integer in the reply; it
        // reaches the view renamed as resultCnt.
        int totCnt = (int)returnMap.get("totCnt");

        log.info("resultList=>{}", resultList.toString());

        model.addAttribute("resultList", resultList);
        model.addAttribute("resultCnt", totCnt);

        log.info("<<<<<<<<<<<<<<< /ind/selectNcrdInfs.do >>>>>>>>>>>>>>>");

        return "/ind/NcrdList";
    }
}
