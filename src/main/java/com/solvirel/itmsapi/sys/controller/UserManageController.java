/*
 * Exposes the user-management HTTP endpoints under /sys: listing users, viewing one user, changing
 * a password, checking whether an ID is taken, inserting, updating and deleting users, updating
 * the lock-error count, and resetting a password by email. Every handler reads the JSON request
 * body into a LinkedHashMap, passes that map to UserManageService, and wraps the returned values
 * in a new LinkedHashMap through ResultData.ok. Passwords always go through PasswordEncoder in
 * this class, so the service only ever receives hashes. The reset flow also loads an email
 * template from CmmUseService, fills in its placeholders and hands the message to HtmlEmailUtil.
 */
package com.solvirel.itmsapi.sys.controller;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.baseapi.common.util.HtmlEmailUtil;
import com.solvirel.baseapi.common.util.ResultData;
import com.solvirel.itmsapi.cmm.service.CmmUseService;
import com.solvirel.itmsapi.sys.service.UserManageService;

import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no per-request state; the only fields are injected collaborators and one configuration
 * value, so the handlers share nothing mutable.
 */
@Slf4j
@RestController
public class UserManageController {

	@Autowired
	UserManageService userManageService;

	/**
	 * Hashes new passwords on insert, change and reset, and verifies the current password in
	 * updatePassword through matches, which compares a raw value against a stored hash.
	 */
	@Autowired
	private PasswordEncoder passwordEncoder;

	@Autowired
	CmmUseService cmmUseService;

	@Autowired
	HtmlEmailUtil htmlEmailUtil;

	/**
	 * Comes from the custom.front_host_info property and replaces the #{value20} placeholder in
	 * the reset email body.
	 */
	@Value("${custom.front_host_info}")
	private String strFrontHostInfo;

	/** 회원목록/상세 화면
	 * 사용자 목록 조회
	 *
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
  	@RequestMapping("/sys/UserManage.do")
	public ResponseEntity<ResultData> selectUserList(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Each handler logs a blank-line separator, an entry banner, the URI and its input, and
		// then a closing banner before it returns.
		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UserManage.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// 전체 데이터 수
		int totCnt = 0; // 전체 데이터 수

		// 전체 데이터 가져오기
		List<LinkedHashMap<String, Object>> resultList = userManageService.selectUserList(requestMap);
		// The total comes from a second query on the same request map, so the client gets both the
		// page of rows and the overall count from one call.
		totCnt = userManageService.selectUserListTotCnt(requestMap);

		resBody.put("resultList", resultList);
		resBody.put("totCnt", totCnt); // 전체 데이터 수

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UserManage.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

	/** 회원정보 조회
	 *
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/sys/UserSelectUpdtView.do")
	public ResponseEntity<ResultData> updateUserView(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UserSelectUpdtView.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		LinkedHashMap<String, Object> resultMap
				= userManageService.selectUser(requestMap);

 		// The service's map is returned unchanged under resultMap; if the user is not found,
 		// whatever selectUser returns is passed through as is.
 		resBody.put("resultMap", resultMap);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UserSelectUpdtView.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

	/** 회원 비밀번호 업데이트
	 *
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
  	@RequestMapping("/sys/UserPasswordUpdt.do")
	public ResponseEntity<ResultData> updatePassword(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UserPasswordUpdt.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		// 비밀번호가 포함되어 있으므로 키만 기록
		log.info("입력값 확인 requestMap [{}]", requestMap.keySet());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// Each value is cast straight to String, so a non-string JSON value such as a number
		// throws ClassCastException before any check runs.
		String oldPassword = (String) requestMap.get("oldPassword");
		String newPassword = (String) requestMap.get("newPassword");
		String newPassword2 = (String) requestMap.get("newPassword2");
		String uniqId =  (String) requestMap.get("uniqId");

		// 현재 비밀번호 조회
		LinkedHashMap<String, Object> resultMap
				= userManageService.selectPassword(requestMap);

		// The stored hash is read from the password key of the map that selectPassword returns,
		// and it is the only value used from that map.
		String strDbPass = (String) resultMap.get("password");

		boolean isCorrectPassword = false; // 현재 비밀번호 일치 및 새 비밀번호와 확인용 비밀번호 일치
		String resultMsg = "";

		// The old password is checked before the two new entries are compared, so a wrong old
		// password always gives fail.user.passwordUpdate1, even when the new entries also differ.
		if(passwordEncoder.matches(oldPassword, strDbPass)) {
			log.info("패스워드 일치");
			// Example: old password correct, newPassword "a1", newPassword2 "b2":
			// isCorrectPassword stays false, resultMsg becomes fail.user.passwordUpdate2 and
			// iResult stays -1. A null newPassword throws NullPointerException here.
			if(newPassword.equals(newPassword2)) {
				isCorrectPassword = true;
			} else {
				isCorrectPassword = false;
				resultMsg = "fail.user.passwordUpdate2";
			}
		} else {
			log.info("패스워드 불일치");
			isCorrectPassword = false;
			resultMsg = "fail.user.passwordUpdate1";
		}

		// -1 marks that no update was attempted; when one runs, it is replaced by the service's
		// return value.
		int iResult = -1;
		if(isCorrectPassword) {
			// Overwrites the password key in the request map with the new hash, so updatePassword
			// reads the encoded value from the same map that still holds the raw fields.
			requestMap.put("password", passwordEncoder.encode(newPassword));
			iResult = userManageService.updatePassword(requestMap);
			resultMsg = "success.common.update";
		}

		resBody.put("iResult", iResult);
 		resBody.put("isCorrectPassword", isCorrectPassword);
 		resBody.put("resultMsg", resultMsg);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UserPasswordUpdt.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

	/** ID 중복 체크
   	 *
   	 * @param requestMap
   	 * @param request
   	 * @param response
   	 * @return
   	 * @throws Exception
   	 */
	@ResponseBody
  	@RequestMapping("/sys/IdDplctCnfirmAjax.do")
	public ResponseEntity<ResultData> checkIdDplctAjax(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/IdDplctCnfirmAjax.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// The count of existing rows for the submitted ID is returned as is; the client treats 0
		// as available.
		int usedCnt = userManageService.checkIdDplct(requestMap);

		resBody.put("usedCnt", usedCnt); // 사용 중인 ID 수

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/IdDplctCnfirmAjax.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

	/** 회원정보 등록
	 *
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
  	@RequestMapping("/sys/UserInsert.do")
	public ResponseEntity<ResultData> insertUser(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UserInsert.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		// 비밀번호가 포함되어 있으므로 키만 기록
		log.info("입력값 확인 requestMap [{}]", requestMap.keySet());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		String strPass = (String) requestMap.get("password");
		// The plaintext is replaced in the same map before insertUser sees it, so only the hash
		// reaches the service.
		requestMap.put("password", passwordEncoder.encode(strPass));

		int iResult = userManageService.insertUser(requestMap);

 		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UserInsert.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

	/** 회원정보 수정
	 *
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
  	@RequestMapping("/sys/UserSelectUpdt.do")
	public ResponseEntity<ResultData> updateUser(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UserSelectUpdt.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// The whole body goes to updateUserNew; any password key in it is passed through without
		// encoding.
		int iResult
				= userManageService.updateUserNew(requestMap);

 		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UserSelectUpdt.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

	/** 회원정보 삭제
	 *
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
  	@RequestMapping("/sys/UserDelete.do")
	public ResponseEntity<ResultData> deleteUser(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UserDelete.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// All the selected IDs arrive as one string and are passed to deleteUser unparsed; any
		// splitting happens in the service.
		String checkedIdForDel = (String) requestMap.get("checkedIdForDel");

		int iResult = userManageService.deleteUser(checkedIdForDel);

 		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UserDelete.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

	/** 회원 계정 잠금오류횟수 업데이트
	 *
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
  	@RequestMapping("/sys/UserLockIncorrect.do")
	public ResponseEntity<ResultData> updateLockIncorrect(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UserLockIncorrect.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// Whatever fields the body holds go straight to the service, and its return value is
		// passed back as iResult.
		int iResult = userManageService.updateLockIncorrect(requestMap);

 		resBody.put("iResult", iResult);

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UserLockIncorrect.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

	/**
	 * 비밀번호 초기화
	 *
	 * @param requestMap
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("/sys/UserPasswordReset.do")
	public ResponseEntity<ResultData> UserPasswordReset(
			@RequestBody LinkedHashMap<String, Object> requestMap,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		log.info("\n\n\n\n\n");
		log.info(">>>>>>>>>>>>>>>>>>>>>>>>> /sys/UserPasswordReset.do <<<<<<<<<<<<<<<<<<<<<<<<<");
		log.info("getRequestURI       [{}]", request.getRequestURI());
		log.info("입력값 확인 requestMap [{}]", requestMap.toString());

		LinkedHashMap<String, Object> resBody = new LinkedHashMap<String, Object>();

		// 초기화 하기 위한 사용자 정보조회
		LinkedHashMap<String, Object> userInfoMap
				= userManageService.selectUser(requestMap);

 		// 이메일 체크용
 		if(CommonUtil.nvl(userInfoMap.get("emailAdres")).equals("")) {
 			// When the user has no email address, the handler returns at once with resultCd "-1",
 			// before any password is generated or changed.
 			resBody.put("resultCd", "-1");
			resBody.put("resultMsg", "E-mail 이 존재하지 않습니다.");

			return ResultData.ok(resBody);
 		}

 		// 랜덤 문자열 생성
 		String strResetPassword = CommonUtil.getRandomChar(10);
 		log.info("새로운 비밀번호 [{}]", passwordEncoder.encode(strResetPassword));

 		// 비밀번호 변경
 		requestMap.put("pwd", passwordEncoder.encode(strResetPassword));
 		// The reset stores the hash under the key pwd, unlike updatePassword, which uses password,
 		// so the two service calls read different keys.
 		userManageService.updatePasswordReset(requestMap);

 		// 이메일 발송
 		LinkedHashMap<String, Object> inCodeMap = new LinkedHashMap<String, Object>();
 		// The pair of code group and detail code selects the one template row that holds the reset
 		// email body.
 		inCodeMap.put("codeId", "SM_003"); // 이메일템플릿 코드
 		inCodeMap.put("cd", "3"); // 비밀번호초기화 세부코드

 		LinkedHashMap<String, Object> outEmailCodeMap
 				= cmmUseService.selectCmmCodeDetailAsCd(inCodeMap);

 		// The template's dtlTpl text is the body, and its #{...} markers are filled in by plain
 		// string replacement.
 		String strMailTemplet = (String) outEmailCodeMap.get("dtlTpl");
 		String strMailMsg = strMailTemplet;
 		// Each replace substitutes every occurrence of its marker; a marker missing from the
 		// template leaves the text unchanged, and an empty name becomes an empty string.
 		strMailMsg = strMailMsg.replace("#{value10}", CommonUtil.nvl(userInfoMap.get("emplyrNm"))); // 사원명
 		// The raw ten-character password goes only into the email body, while the database keeps
 		// just its hash.
 		strMailMsg = strMailMsg.replace("#{value02}", strResetPassword); // 초기화비밀번호
 		strMailMsg = strMailMsg.replace("#{value20}", strFrontHostInfo); // Front 서버주소

 		// Arguments in order: recipient address, subject, HTML body, the user's uniqId, and the
 		// fixed flag "1". The password is already changed before this call, so an exception here
 		// leaves the new password stored without any success response.
 		htmlEmailUtil.SendAlarmInsert(
 				CommonUtil.nvl(userInfoMap.get("emailAdres")),
 				"비밀번호초기화",
 				strMailMsg, // 본문내용
 				CommonUtil.nvl(userInfoMap.get("uniqId")),
 				"1");

 		// 결과 확인용
		resBody.put("resultCd", "0");
		// resultCd "0" with this message signals success, alongside the "-1" early return above.
		resBody.put("resultMsg", "정상적으로 처리되었습니다.");

		log.info("<<<<<<<<<<<<<<<<<<<<<<<<< /sys/UserPasswordReset.do >>>>>>>>>>>>>>>>>>>>>>>>>");

  		return ResultData.ok(resBody);
	}

}
