/*
 * Removes every ".." sequence from a path string, and turns null into empty.
 */
package com.solvirel.basefront.common.egov.util;

/**
 * 웹 보안 유틸
 */
public class EgovWebUtil {

	/** 파일 경로에서 상위 경로 이동(..) 제거 */
	public static String filePathBlackList(String value) {
		return value == null ? "" : value.replaceAll("\\.\\.", "");
	}
}
