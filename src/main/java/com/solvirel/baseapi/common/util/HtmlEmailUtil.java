/*
 * Sends an HTML email when the alarm type is "1" and, for every type, records the notification
 * through CmmUseService along with its send status. A mail failure is logged and recorded instead
 * of thrown, so the record is inserted even when sending fails.
 */
package com.solvirel.baseapi.common.util;

import com.solvirel.itmsapi.cmm.service.CmmUseService;

import java.util.LinkedHashMap;

import javax.mail.internet.MimeMessage;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Component;

/**
 * 알림 발송 등록
 * alarmType 1: HTML 이메일 (설정의 SMTP 서버로 발송)
 * alarmType 2: 카카오톡, 3: KIC 알림톡 - 외부 메시지 서비스는 여기서 쓸 수 없으므로 발송 대기(SND_AT 'N')로 등록만 한다
 */
@Slf4j
@Component
public class HtmlEmailUtil {

	@Autowired
	private JavaMailSender mailSender;

	@Autowired
	private CmmUseService cmmUseService;

	@Value("${custom.mail_from}")
	private String strMailFrom;

	/**
	 * Returns whatever insertNtcnProcSndInfo returns. sndAt is "Y" when the mail went out, "F"
	 * when sending threw, and stays "N" for every other alarm type.
	 */
	public int SendAlarmInsert(String to, String title, String body, String senderEsntlId, String alarmType) throws Exception {
		log.info(">>>>>>>>>> HtmlEmailUtil SendAlarmInsert [{}] [{}] <<<<<<<<<<", alarmType, to);

		String strSndAt = "N";
		if ("1".equals(alarmType)) {
			try {
				MimeMessage message = mailSender.createMimeMessage();
				// false asks for a single-part message, and UTF-8 keeps non-ASCII subjects and
				// bodies intact.
				MimeMessageHelper helper = new MimeMessageHelper(message, false, "UTF-8");
				helper.setFrom(strMailFrom);
				helper.setTo(to);
				helper.setSubject(title);
				// true marks the body as HTML rather than plain text.
				helper.setText(body, true);
				mailSender.send(message);
				strSndAt = "Y";
			} catch (Exception e) {
				log.error("메일 발송 실패 [{}]", e.getMessage());
				strSndAt = "F";
			}
		}

		// The keys are the parameter names the insert reads. Title and body are stored as given,
		// whatever the send outcome.
		LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
		inMap.put("alarmType", alarmType);
		inMap.put("rcverInfo", to);
		inMap.put("sj", title);
		inMap.put("cn", body);
		inMap.put("sndrEsntlId", senderEsntlId);
		inMap.put("sndAt", strSndAt);
		return cmmUseService.insertNtcnProcSndInfo(inMap);
	}
}
