/*
 * Date helpers for compact yyyyMMdd strings, built on java.time.
 */
package com.solvirel.baseapi.egov.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * 날짜 유틸 (yyyyMMdd)
 */
public class EgovDateUtil {

	private static final DateTimeFormatter YYYYMMDD = DateTimeFormatter.ofPattern("yyyyMMdd");

	/** 오늘 (yyyyMMdd) */
	public static String getToday() {
		// Uses the JVM's default time zone, so the date follows the server's clock.
		return LocalDate.now().format(YYYYMMDD);
	}

	/** sDate2 - sDate1 일수 (yyyyMMdd, 구분자는 무시) */
	public static int getDaysDiff(String sDate1, String sDate2) {
		// Every non-digit is removed first, so yyyy-MM-dd and yyyyMMdd forms parse alike. Input
		// that doesn't leave a valid eight-digit date throws.
		LocalDate date1 = LocalDate.parse(sDate1.replaceAll("\\D", ""), YYYYMMDD);
		LocalDate date2 = LocalDate.parse(sDate2.replaceAll("\\D", ""), YYYYMMDD);
		// The result is negative when sDate2 is earlier. Day 1 to day 10 of the same month gives
		// 9.
		return (int) ChronoUnit.DAYS.between(date1, date2);
	}
}
