/*
 * HTTP endpoints under /sys that list, read, insert, update and delete menu records through
 * MenuManageService, and that consult ProgrmManageService before an insert or update. The write
 * endpoints run guard queries before writing and return every count they computed, with -1 marking
 * a step that was not reached. Insert requires a zero count for the menu key and then a positive
 * program count. Update requires only the program count. Both delete paths delete only when
 * selectUpperMenuNoByPk gives zero for every menu involved. Apart from the two injected services,
 * no state is shared between requests.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.sys.service.MenuManageService;
import com.solvirel.itmsapi.sys.service.ProgrmManageService;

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
 * 메뉴관리 Controller
 * @FileName : MenuManageController.java
 */
@Slf4j
@RestController
public class MenuManageController 
{
    /**
     * Menu reads, guard counts and writes all go through this service.
     */
    @Autowired 
    MenuManageService menuManageService;
    
    /**
     * This service is used only for the program-count guard in insert and update.
     */
    @Autowired
    ProgrmManageService progrmManageService;

    /**
     * 메뉴 목록 조회
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/sys/MenuManageSelect.do")
    @ResponseBody
    public ResponseEntity<ResultData> selectMenuManageList( @RequestBody LinkedHashMap<String, Object> requestMap
                                         , HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuManageSelect.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());  
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The list and its total come from separate calls with the same map; the client reads them
        // under "resultList" and "totCnt".
        List<LinkedHashMap<String, Object>> listBoard = menuManageService.selectMenuManageList(requestMap);
        int totCnt = menuManageService.selectMenuManageListTotCnt(requestMap);

        resBody.put("resultList", listBoard);
        resBody.put("totCnt", totCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuManageSelect.do >>>>>>>>>>>>>>>>>>>>>>>>>");

        return ResultData.ok(resBody);
    }
    
    /**
     * 메뉴 상세조회
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/sys/MenuManageListDetailSelect.do")
    @ResponseBody
    public ResponseEntity<ResultData> selectMenuManage( @RequestBody LinkedHashMap<String, Object> requestMap
                                         , HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuManageListDetailSelect.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());  
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The single record is returned under "menuManageVO", whatever the service returns when no
        // row matches.
        LinkedHashMap<String, Object> resultMap = menuManageService.selectMenuManage(requestMap);

        resBody.put("menuManageVO", resultMap);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuManageListDetailSelect.do >>>>>>>>>>>>>>>>>>>>>>>>>");

        return ResultData.ok(resBody);
    }
    
    /**
     * 전체 메뉴 목록 조회
     */
    @RequestMapping(value = "/sys/MenuListSelectMvmnNew.do")
    @ResponseBody
    public ResponseEntity<ResultData> selectMenuListMvmnNew( @RequestBody LinkedHashMap<String, Object> requestMap
            , HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuListSelectMvmnNew.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());  
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();

        // The request body is logged but not used: selectMenuList takes no arguments, so every
        // call returns the same full list.
        List<LinkedHashMap<String, Object>> listBoard = menuManageService.selectMenuList();

        resBody.put("list_menulist", listBoard);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuListSelectMvmnNew.do >>>>>>>>>>>>>>>>>>>>>>>>>");

        return ResultData.ok(resBody);
    }
    
    
    /**
     * 메뉴 정보 등록
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/sys/MenuRegistInsert.do")
    @ResponseBody
    public ResponseEntity<ResultData> insertMenuManage( @RequestBody LinkedHashMap<String, Object> requestMap
                                         , HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuRegistInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());  
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        
        // Jackson turns nested JSON objects into LinkedHashMap for a Map-typed target, so these
        // unchecked casts succeed for object values; a missing key yields null, which is passed to
        // the services.
        LinkedHashMap<String, Object> menuManageMap = (LinkedHashMap<String, Object>)requestMap.get("menuManageMap");
        LinkedHashMap<String, Object> searchMap = (LinkedHashMap<String, Object>)requestMap.get("searchMap");
        
        // The value -1 means "not reached". For example, if the menu key already exists, the
        // response is iMenuCnt=1, iProgCnt=-1, iIndCnt=-1. A new key with no matching program
        // gives 0, 0, -1.
        int iMenuCnt = -1;
        int iProgCnt = -1;
        int iIndCnt = -1;
        // Only a zero count continues, so a key that is already stored is never inserted a second
        // time.
        iMenuCnt = menuManageService.selectMenuNoByPk(menuManageMap);
        if(iMenuCnt == 0)
        {
            // The program guard reads only searchMap, so the client must put its program criteria
            // there; values in menuManageMap are not consulted for this check.
            iProgCnt = progrmManageService.selectProgrmNMTotCnt(searchMap);
            if(iProgCnt > 0)
            {
                iIndCnt = menuManageService.insertMenuManage(menuManageMap);
            }
        }
        
        resBody.put("iMenuCnt", iMenuCnt);
        resBody.put("iProgCnt", iProgCnt);
        resBody.put("iIndCnt", iIndCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuRegistInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");

        return ResultData.ok(resBody);
    }
    
    
    /**
     * 메뉴 정보 수정
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/sys/MenuDetailSelectUpdt.do")
    @ResponseBody
    public ResponseEntity<ResultData> updateMenuManage( @RequestBody LinkedHashMap<String, Object> requestMap
                                         , HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuDetailSelectUpdt.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());  
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        
        LinkedHashMap<String, Object> menuManageMap = (LinkedHashMap<String, Object>)requestMap.get("menuManageMap");
        LinkedHashMap<String, Object> searchMap = (LinkedHashMap<String, Object>)requestMap.get("searchMap");
 
        int iProgCnt = -1;
        int iIndCnt = -1;
        // Update skips the existence check that insert performs; if no program matches, iIndCnt
        // stays -1 and no write happens.
        iProgCnt = progrmManageService.selectProgrmNMTotCnt(searchMap);
        if(iProgCnt > 0)
        {
            iIndCnt = menuManageService.updateMenuManage(menuManageMap);
        }
        
        resBody.put("iProgCnt", iProgCnt);
        resBody.put("iIndCnt", iIndCnt);
        
        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuDetailSelectUpdt.do >>>>>>>>>>>>>>>>>>>>>>>>>");
        
        return ResultData.ok(resBody);
    }
    
    /**
     * 메뉴 정보 삭제
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/sys/MenuManageDelete.do")
    @ResponseBody
    public ResponseEntity<ResultData> deleteMenuManage( @RequestBody LinkedHashMap<String, Object> requestMap
                                         , HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuManageDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());  
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        
        LinkedHashMap<String, Object> menuManageMap = (LinkedHashMap<String, Object>)requestMap.get("menuManageMap");
 
        int iUpMenuCnt = -1;
        int iIndCnt = -1;
        // Any non-zero count blocks the delete; the count is returned so the client can explain
        // the refusal.
        iUpMenuCnt = menuManageService.selectUpperMenuNoByPk(menuManageMap);
        if(iUpMenuCnt == 0)
        {
            iIndCnt = menuManageService.deleteMenuManage(menuManageMap);
        }
        
        resBody.put("iUpMenuCnt", iUpMenuCnt);
        resBody.put("iIndCnt", iIndCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuManageDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");

        return ResultData.ok(resBody);
    }
    
    /**
     * 메뉴 정보 선택삭제
     * @param requestMap
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/sys/MenuManageListDelete.do")
    @ResponseBody
    public ResponseEntity<ResultData> deleteMenuManageList( @RequestBody LinkedHashMap<String, Object> requestMap
                                         , HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
        log.info("\n\n\n\n\n");
        log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/MenuManageListDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");    
        log.info("getRequestURI       [{}]", request.getRequestURI());
        log.info("입력값 확인 requestMap [{}]", requestMap.toString());  
        
        LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
        
        // A missing key leaves this null, and the split on the next line then throws
        // NullPointerException.
        String checkedMenuNoForDel = (String)requestMap.get("checkedMenuNoForDel");

        // The split does not trim, so "A, B" yields "A" and " B". Trailing empty pieces are
        // dropped, so "A,B," gives two entries. An empty string gives one empty entry, which is
        // still queried.
        String[] delMenuNo = checkedMenuNoForDel.split(",");
        // A single map is reused for every item, and each put replaces the previous "menuNo"
        // before the query runs.
        LinkedHashMap<String, Object> menuMap = new LinkedHashMap<String, Object>();
        // 선택한 메뉴 모두의 하위 메뉴 수를 더한다. 하나라도 하위 메뉴가 있으면 삭제하지 않는다.
        int iUpMenuCnt = 0;
        int iIndCnt = -1;
        // Each menu number is checked separately and the counts are summed. Example: counts 0, 2
        // and 0 give 2, so none of the three is deleted, including the two whose own counts were
        // 0.
        for (String menuNo : delMenuNo) {
            menuMap.put("menuNo", menuNo);
            iUpMenuCnt += menuManageService.selectUpperMenuNoByPk(menuMap);
        }
        if(iUpMenuCnt == 0)
        {
            // The original comma-joined string is passed, not the split array, so the service
            // parses the list itself.
            iIndCnt = menuManageService.deleteMenuManageList(checkedMenuNoForDel); 
        }
        
        // The reported value is the summed count across all selected menus, not a per-menu
        // breakdown.
        resBody.put("iUpMenuCnt", iUpMenuCnt);
        resBody.put("iIndCnt", iIndCnt);

        log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/MenuManageListDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");

        return ResultData.ok(resBody);
    }  
}
