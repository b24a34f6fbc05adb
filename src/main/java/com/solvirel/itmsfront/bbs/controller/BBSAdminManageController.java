/*
 * Handles the article view screen. It forwards the board and article ids to the API server and
 * puts the returned article and its comments into the model for a Tiles view. No data is read
 * locally, so the API reply alone decides what the page shows.
 */
package com.solvirel.itmsfront.bbs.controller;

import com.solvirel.basefront.common.util.RestApiCallUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 게시물 보기: 게시물과 그 댓글 (댓글 등록, 삭제 뒤 돌아오는 화면)
 */
@Slf4j
@Controller
public class BBSAdminManageController {

	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;

	/**
	 * 게시물 한 건과 그 댓글 목록을 조회한다. (볼 때마다 조회수 증가)
	 * @param bbsId 게시판 ID
	 * @param nttId 게시물 ID
	 * @return "uritms-tiles2/bbs/BoardArticleInqire"
	 */
	@RequestMapping(value = "/bbs/admin/selectBoardArticle.do")
	public String selectBoardArticle(@RequestParam("bbsId") String bbsId, @RequestParam("nttId") String nttId, ModelMap model) throws Exception {

		log.info(">>>>>>>>>>>>>>> /bbs/admin/selectBoardArticle.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		bodyMap.put("bbsId", bbsId);
		bodyMap.put("nttId", nttId);
		// plusCount set to true asks the API to raise the read count, so every request to this
		// page counts as one more read.
		bodyMap.put("plusCount", true);
		// The API path is the same as this controller's own path, so renaming either one needs the
		// other to follow.
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/bbs/admin/selectBoardArticle.do");

		// The article arrives under resultMap but is exposed as "result", and the view reads it
		// under that name.
		model.addAttribute("result", returnMap.get("resultMap"));
		model.addAttribute("resultCnList", returnMap.get("resultCnList"));

		log.info("<<<<<<<<<<<<<<< /bbs/admin/selectBoardArticle.do >>>>>>>>>>>>>>>");

		return "uritms-tiles2/bbs/BoardArticleInqire";
	}
}
