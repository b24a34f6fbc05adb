/*
 * Adds a one-argument lookup to the reloadable bundle source, and that lookup always uses the
 * locale bound to the current thread.
 */
package com.solvirel.basefront.config;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

/**
 * 메시지 소스 (bean egovMessageSource): 현재 로케일의 메시지
 */
public class EgovMessageSource extends ReloadableResourceBundleMessageSource {

	/** 코드의 메시지, 없으면 코드 그대로 */
	public String getMessage(String code) {
		// The code is also passed as the default message, so an unknown code such as "x.y" returns
		// "x.y" and no exception is thrown.
		return getMessage(code, null, code, LocaleContextHolder.getLocale());
	}
}
