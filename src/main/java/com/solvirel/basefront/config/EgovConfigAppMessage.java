/*
 * Registers one message source under both bean names, so lookups by either name reach the same
 * message-common bundles, read as UTF-8.
 */
package com.solvirel.basefront.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 메시지 설정: classpath:message/message-common*.properties (화면의 spring:message 도 같은 소스)
 */
@Configuration
public class EgovConfigAppMessage {

	@Bean(name = {"messageSource", "egovMessageSource"})
	public EgovMessageSource egovMessageSource() {
		EgovMessageSource messageSource = new EgovMessageSource();
		messageSource.setBasenames("classpath:message/message-common");
		messageSource.setDefaultEncoding("UTF-8");
		// With system-locale fallback off, a locale that has no bundle file of its own goes
		// straight to the base file and never to the server's locale.
		messageSource.setFallbackToSystemLocale(false);
		return messageSource;
	}
}
