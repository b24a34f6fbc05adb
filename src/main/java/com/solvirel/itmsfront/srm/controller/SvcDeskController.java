/*
 * Shows one incident. It sends the incident number to the API server, decodes the body text that
 * the API returns encoded, and puts the incident and its comments into the model for a Tiles view.
 */
package com.solvirel.itmsfront.srm.controller;

import com.solvirel.basefront.common.util.CommonUtil;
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
 * 인시던트 보기: 인시던트와 그 댓글 (댓글 등록, 삭제 뒤 돌아오는 화면, 인시던트 메일의 링크)
 */
@Slf4j
@Controller
public class SvcDeskController {

	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;

	/**
	 * 인시던트 한 건과 그 댓글 목록을 조회한다.
	 * @param inIncidentSeq 인시던트 번호
	 * @return "uritms-tiles2/srm/IncidentDetail"
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/srm/getIncidentBySeq.do")
	public String getIncidentBySeq(@RequestParam("inIncidentSeq") int inIncidentSeq, ModelMap model) throws Exception {

		log.info(">>>>>>>>>>>>>>> /srm/getIncidentBySeq.do <<<<<<<<<<<<<<<");

		Map<String, Object> bodyMap = new LinkedHashMap<String, Object>();
		// The number goes out as an int, as bound from the request parameter; a non-numeric
		// parameter fails binding before this method runs.
		bodyMap.put("inIncidentSeq", inIncidentSeq);
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/srm/getIncidentBySeq.do");

		// 본문은 Base64로 저장되어 있으므로 복호화한다.
		Map<String, Object> resultIncident = (Map<String, Object>) returnMap.get("resultIncident");
		// The decoded text replaces the stored value in the same map, so the view reads the plain
		// body under txIncidentBody.
		resultIncident.put("txIncidentBody", CommonUtil.base64decode((String) resultIncident.get("txIncidentBody")));

		model.addAttribute("resultIncident", resultIncident);
		model.addAttribute("resultCnList", returnMap.get("resultCnList"));

		log.info("<<<<<<<<<<<<<<< /srm/getIncidentBySeq.do >>>>>>>>>>>>>>>");

		return "uritms-tiles2/srm/IncidentDetail";
	}
}
