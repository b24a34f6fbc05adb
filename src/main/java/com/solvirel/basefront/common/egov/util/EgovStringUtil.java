/*
 * Converts any object to a trimmed string, and null to an empty string.
 */
package com.solvirel.basefront.common.egov.util;

/**
 * 문자열 유틸
 */
public class EgovStringUtil {

	/** null 은 빈 문자열, 아니면 문자열 값 */
	public static String isNullToString(Object object) {
		return object == null ? "" : object.toString().trim();
	}
}
