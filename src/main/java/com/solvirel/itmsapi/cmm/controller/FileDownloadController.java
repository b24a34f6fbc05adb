/*
 * Handles /cmm/FileDown.do by passing the client's JSON map unchanged to
 * FileManageService.selectFileInf and returning the one record it gets back under the key "fvo" of
 * a ResultData body. The controller never reads a request key itself, so the keys the lookup needs
 * are set only by the client and the service.
 */
package com.solvirel.itmsapi.cmm.controller;

import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.FileManageService;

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

@Slf4j
@Controller
public class FileDownloadController {
	@Autowired
	FileManageService fileManageService;

	@RequestMapping("/cmm/FileDown.do")
	@ResponseBody
	public ResponseEntity<ResultData> cvplFileDownload(@RequestBody LinkedHashMap<String, Object> requestMap, HttpServletRequest request, HttpServletResponse response) throws Exception {		
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /cmm/FileDown.do <<<<<<<<<<<<<<<<<<<<<<<<<");
	    log.info("getRequestURI       [{}]", request.getRequestURI());
	    log.info("입력값 확인 requestMap [{}]", requestMap.toString());	
	    
    	LinkedHashMap<String, Object> resBody = new LinkedHashMap<>();
    	
		// The record comes back as a map, not as file bytes; if the service returns null, "fvo" is
		// put with a null value and the response still goes out through ResultData.ok.
		LinkedHashMap<String, Object> result = fileManageService.selectFileInf(requestMap);
		resBody.put("fvo", result);
	    log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /cmm/FileDown.do >>>>>>>>>>>>>>>>>>>>>>>>>");	    
		return ResultData.ok(resBody);
    }
}
