/*
 * Turns a tab-menu selection into a view name. It reads the target page, a popup flag and five
 * pass-through parameters from the request, then chooses a popup or tiles prefix from the flag.
 * The parameters are copied into the model unchanged so the chosen page can read them as Param01
 * to Param05.
 */
package com.solvirel.basefront.controller;

import com.solvirel.basefront.common.util.CommonUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <PRE>
 * 1. urpCommonController.java 설명 : 공통으로 사용하는 컨트롤러(페이지 전환 등)
 * </PRE>
 */
@Controller
@Slf4j
public class urpCommonController {

    /**
     * URI		: /common/PageRedirection.do<br/>
     * TODO		: 탭메뉴에서 메뉴 선택 시 페이지 전환을 위해 jsp 생성 후 연결시키는 컨트롤러
     * @param request
     * @param response
     * @param model
     * @return TilesView / JSP NAME
     */
    @RequestMapping(value={"/common/PageRedirection.do"})
    public String PageRedirection(HttpServletRequest request, HttpServletResponse response, ModelMap model){
        log.info(">>>>>>>>>>>>>>> /common/PageRedirection.do <<<<<<<<<<<<<<<");
        // Page is appended directly to the prefix with nothing in between, so it must carry its
        // own leading separator if the view name needs one.
        String strPage = CommonUtil.getData(request, "Page");
        String strPopupYn = CommonUtil.getData(request, "PopupYn");
        String strParam01 = CommonUtil.getData(request, "Param01");
        String strParam02 = CommonUtil.getData(request, "Param02");
        String strParam03 = CommonUtil.getData(request, "Param03");
        String strParam04 = CommonUtil.getData(request, "Param04");
        String strParam05 = CommonUtil.getData(request, "Param05");

        log.info("입력값 체크 strPage =>" + strPage);
        log.info("입력값 체크 strPopupYn =>" + strPopupYn);
        log.info("입력값 체크 strParam01 =>" + strParam01);
        log.info("입력값 체크 strParam02 =>" + strParam02);
        log.info("입력값 체크 strParam03 =>" + strParam03);
        log.info("입력값 체크 strParam04 =>" + strParam04);
        log.info("입력값 체크 strParam05 =>" + strParam05);

        // Only the exact string Y selects the popup layout and any other flag value falls to the
        // tiles layout. For example, Page /bbs/List with PopupYn Y gives uritms-popup1/bbs/List,
        // and with N gives uritms-tiles2/bbs/List.
        String strMovePage = "";
        if (strPopupYn.equals("Y")) strMovePage = "uritms-popup1"+strPage;
        else strMovePage = "uritms-tiles2"+strPage;
        model.addAttribute("Param01", strParam01);
        model.addAttribute("Param02", strParam02);
        model.addAttribute("Param03", strParam03);
        model.addAttribute("Param04", strParam04);
        model.addAttribute("Param05", strParam05);
        log.info("<<<<<<<<<<<<<<< /common/PageRedirection.do >>>>>>>>>>>>>>>");

        return strMovePage;
    }
}
