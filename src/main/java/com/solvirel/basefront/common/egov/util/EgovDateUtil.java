/*
 * Front-side helpers for yyyyMMdd date strings: today's date, reformatting with a separator, and
 * adding months.
 */
package com.solvirel.basefront.common.egov.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * 날짜 유틸 (yyyyMMdd)
 */
public class EgovDateUtil {

	private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

	/** 오늘 (yyyyMMdd) */
	public static String getToday() {
		return LocalDate.now().format(YMD);
	}

	/** yyyyMMdd (구분자가 있어도 됨) 를 구분자로 이어 yyyy-MM-dd 처럼 */
	public static String formatDate(String sDate, String ch) {
		// Non-digits are removed first, so input that already has separators works too. Fewer than
		// eight digits makes substring throw. With "." as ch, yyyyMMdd becomes yyyy.MM.dd.
		String date = sDate.replaceAll("[^0-9]", "");
		return date.substring(0, 4) + ch + date.substring(4, 6) + ch + date.substring(6, 8);
	}

	/** yyyyMMdd 에 달 수를 더한 날 (yyyyMMdd) */
	public static String addMonth(String sDate, int month) {
		// plusMonths moves to the last valid day when needed, so the 31st plus one month in a
		// 30-day month lands on the 30th. A negative month count goes back.
		return LocalDate.parse(sDate.replaceAll("[^0-9]", ""), YMD).plusMonths(month).format(YMD);
	}
}
