/*
 * Six HTTP endpoints under /sys, each reading a JSON body into a LinkedHashMap and passing it, or
 * string values taken from it, to MenuCreateManageService. The service's result goes into a fresh
 * response map, which is wrapped by ResultData.ok. The endpoints cover two list queries, saving
 * and deleting checked entries, a site-map menu query and site-map creation. Each handler logs the
 * request URI and its whole input before the work and a closing marker after it. The controller
 * keeps no state between calls beyond the injected service, so the endpoints can be called in any
 * order.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.MenuCreateManageService;

import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 메뉴생성관리 Controller
 * @FileName : MenuCreateManageController.java
 */
@Slf4j
@RestController
public class MenuCreateManageController
{
    /**
     * Spring fills this by field injection after construction, so an instance created with new
     * would hold null here, and every handler would fail on its first service call.
     */
    @Autowired
    MenuCreateManageService menuCreateManageService;

    /**
     * 메뉴생성관리 목록조회
     */
    @RequestMapping(value = "/sys/MenuCreatManageSelect.do")
    @ResponseBody
    public ResponseEntity<ResultData>  selectMenuCreatManagList( @RequestBody LinkedHashMap<String, Object> requestMap
            , HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuCreatManageSelect.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        // The whole body is written at info level, so every field a client sends appears in the
        // log.
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        
        // The rows and the count come from two separate service calls with the same map, so the
        // count can reflect the same filter keys as the page of rows; nothing here ties the two
        // calls into one unit, so writes that happen between them can make the two disagree.
        List<LinkedHashMap<String, Object>> list_menumanage = menuCreateManageService.selectMenuCreatManagList(requestMap);
        int totCnt = menuCreateManageService.selectMenuCreatManagTotCnt(requestMap);
        
        // These key names are what the client reads; renaming either one breaks callers that
        // expect "list_menumanage" and "totCnt".
        resBody.put("list_menumanage", list_menumanage);
        resBody.put("totCnt", totCnt);
       
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuCreatManageSelect.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        
        return ResultData.ok(resBody);
    }
    
    /**
     * 메뉴생성 목록조회
     */
    @RequestMapping(value = "/sys/MenuCreatSelect.do")
    @ResponseBody
    public ResponseEntity<ResultData>  selectMenuCreatList( @RequestBody LinkedHashMap<String, Object> requestMap
            , HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> //sys/MenuCreatSelect.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        
        // Unlike the management list, this query returns only rows and no total count.
        List<LinkedHashMap<String, Object>> list_menulist = menuCreateManageService.selectMenuCreatList(requestMap);
        
        resBody.put("list_menulist", list_menulist);
       
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuCreatSelect.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        
        return ResultData.ok(resBody);
    }
    
    /**
     * 메뉴생성 저장
     */
    @ResponseBody
    @RequestMapping(value = "/sys/MenuCreatInsert.do")
    public ResponseEntity<ResultData> insertMenuCreatList(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception 
    { 
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuCreatInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // Each value is cast to String, so a JSON number or array under either key throws
        // ClassCastException before the service runs; a missing key passes null through to the
        // service unchanged.
        String checkedAuthorForInsert = (String)requestMap.get("checkedAuthorForInsert");
        String checkedMenuNoForInsert = (String)requestMap.get("checkedMenuNoForInsert");          	
        
        menuCreateManageService.insertMenuCreatList(checkedAuthorForInsert,checkedMenuNoForInsert);

        // This flag is set to true whenever the service returns; a failure surfaces only as an
        // exception thrown out of the handler, never as false.
        resBody.put("result", true);

        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuCreatInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");

        return ResultData.ok(resBody);
    }

    /**
     * 메뉴생성 삭제
     */
    @ResponseBody
    @RequestMapping(value = "/sys/MenuCreatDelete.do")
    public ResponseEntity<ResultData> deleteMenuCreatList(@RequestBody LinkedHashMap<String, Object> requestMap, 
            HttpServletRequest request, HttpServletResponse response) throws Exception 
    { 
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuCreatDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());

        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // Only the author value is forwarded, so which rows the service removes is decided
        // entirely there.
        String checkedAuthorForDelete = (String)requestMap.get("checkedAuthorForDelete");          	
        
        menuCreateManageService.deleteMenuCreatList(checkedAuthorForDelete);

        resBody.put("result", true);

        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuCreatDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");

        return ResultData.ok(resBody);
    }
    
    /**
     * 사이트맵 메뉴 목록조회
     */
    @ResponseBody
    @RequestMapping(value = "/sys/MenuCreatSiteMapSelect.do")
    public ResponseEntity<ResultData> selectMenuCreatSiteMap(@RequestBody LinkedHashMap<String, Object> requestMap
            , HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuCreatSiteMapSelect.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        
        List<LinkedHashMap<String, Object>> list_menulist = menuCreateManageService.selectMenuCreatSiteMapList(requestMap);
        
        // This uses the same "list_menulist" key as the menu-creation list, so a client can read
        // both responses the same way.
        resBody.put("list_menulist", list_menulist);
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuCreatSiteMapSelect.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        
        return ResultData.ok(resBody);
    }
    
    /**
     * 사이트맵 저장
     */
    @ResponseBody
    @RequestMapping(value = "/sys/MenuCreatSiteMapInsert.do")
    public ResponseEntity<ResultData> selectMenuCreatSiteMapInsert(@RequestBody LinkedHashMap<String, Object> requestMap
            , HttpServletRequest request, HttpServletResponse response) throws Exception {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuCreatSiteMapInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
      
        // The Boolean wrapper is put into the response as returned, so a null from the service
        // reaches the client as a null "chkCreat".
        Boolean chkCreat= menuCreateManageService.creatSiteMap(requestMap);
        
        
        resBody.put("chkCreat", chkCreat);
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuCreatSiteMapInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        
        return ResultData.ok(resBody);
    }

}
