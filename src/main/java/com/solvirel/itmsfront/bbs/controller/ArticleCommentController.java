/*
 * Handles adding and deleting comments on board articles. Each handler flattens its bound form
 * object into a map and sends it to the back-end REST API under the same path as its own mapping.
 * The browser is then sent back to where the comment belongs: for the INCIDENT board, a redirect
 * to that incident's page; for any other board, a forward to the admin article view.
 */
package com.solvirel.itmsfront.bbs.controller;

import com.solvirel.basefront.common.egov.util.EgovStringUtil;
import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.itmsfront.bbs.domain.Comment;
import com.solvirel.itmsfront.bbs.domain.CommentVO;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Slf4j
@Controller
public class ArticleCommentController {
	
	@Resource(name = "RestApiCallUtil")
    private RestApiCallUtil restApiCallUtil;
	
	@Autowired
	CommonService commonService;

	/**
	 * Author fields and the generated comment number are set on comment before it is turned into a
	 * map. The request body is taken from the object's state at that moment, so anything set later
	 * would not reach the API.
	 */
	@SuppressWarnings({ "unchecked" })
	@RequestMapping(value = "/bbs/insertArticleComment.do")	
	public String insertArticleComment(@ModelAttribute("searchVO") CommentVO commentVO, @ModelAttribute("comment") Comment comment, ModelMap model, @RequestParam HashMap<String, String> map) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /bbs/insertArticleComment.do <<<<<<<<<<<<<<<");
		
		// The principal is cast directly to MemberVO. When it is null, the three author fields
		// below are set to empty strings.
		MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();

		// The creator id and the writer id both come from the same token unique id, so they always
		// match on insert.
		comment.setFrstRegisterId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		comment.setWrterId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		comment.setWrterNm(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUserName()));
		
		// 답변번호 생성
		String strAnswerNo = commonService.GetIdGen("egovAnswerNoGnrService");
		// The number comes from the named id-generation service. It goes on the comment so the API
		// stores the comment under it.
		comment.setCommentNo(strAnswerNo);
		
		// 댓글 등록
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(comment);
		// The response is not read, so the view that follows depends only on comment's bbsId and
		// nttId.
		restApiCallUtil.RestApiCall(bodyMap, "/bbs/insertArticleComment.do");
		
		String strMoveUrl = "";
		// On the INCIDENT board, the article id doubles as the incident sequence. For example,
		// nttId 42 redirects to /srm/getIncidentBySeq.do?inIncidentSeq=42.
		if(comment.getBbsId().equals("INCIDENT")) {
			strMoveUrl = "redirect:/srm/getIncidentBySeq.do?inIncidentSeq="+comment.getNttId();
		} else {
			// A forward stays inside the current request, so the bound parameters such as bbsId
			// and nttId are still there for the article view.
			strMoveUrl = "forward:/bbs/admin/selectBoardArticle.do";
		}
		
		log.info("strMoveUrl [{}]", strMoveUrl);		
		log.info("<<<<<<<<<<<<<<< /bbs/insertArticleComment.do >>>>>>>>>>>>>>>");
		
		return strMoveUrl;

	}
	
	/**
	 * No author fields are set here. The delete body is built from commentVO, which is bound as
	 * searchVO. comment is read only for bbsId and nttId, to pick the next view.
	 */
	@SuppressWarnings({ "unchecked" })
	@RequestMapping(value = "/bbs/deleteArticleComment.do")	
	public String deleteArticleComment(@ModelAttribute("searchVO") CommentVO commentVO, @ModelAttribute("comment") Comment comment, ModelMap model, @RequestParam HashMap<String, String> map) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /bbs/deleteArticleComment.do <<<<<<<<<<<<<<<");
		
		MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		// 삭제 실행
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(commentVO);
		restApiCallUtil.RestApiCall(bodyMap, "/bbs/deleteArticleComment.do");		
		
		String strMoveUrl = "";
		// This uses the same routing rule as insert, so both actions return the user to the same
		// place.
		if(comment.getBbsId().equals("INCIDENT")) {
			strMoveUrl = "redirect:/srm/getIncidentBySeq.do?inIncidentSeq="+comment.getNttId();
		} else {
			strMoveUrl = "forward:/bbs/admin/selectBoardArticle.do";
		}
		
		log.info("strMoveUrl [{}]", strMoveUrl);		
		log.info("<<<<<<<<<<<<<<< /bbs/deleteArticleComment.do >>>>>>>>>>>>>>>");
		
		return strMoveUrl;
	}	

}
