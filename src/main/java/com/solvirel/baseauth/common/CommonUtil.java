/*
 * Static helpers with no shared state for strings, dates, lists and JSON. The nvl overloads turn
 * null into an empty or default string and trim everything else. getDatewithSpan parses compact
 * digit date strings, shifts them with Calendar and formats the result; the one-argument overload
 * starts from the current KST hour that getKST produces. Three replace variants differ in null
 * handling and in replacing every match or only the first. The remaining helpers convert a
 * delimited string to a Vector, a List to a comma string, and a Map to a nested JSONObject.
 */
package com.solvirel.baseauth.common;

import com.solvirel.baseauth.common.exception.CustomException;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.Vector;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class CommonUtil {
	//Null을 공백으로 반환.
	public static String nvl(String inputStr) {
		//1. 결과를 담을 문자열 변수 선언
		String returnStr = "";
		if (inputStr != null) {
			// Non-null input is always trimmed, so "  a " becomes "a".
			returnStr = inputStr.trim();
		} else {
			return returnStr;
		}
		return returnStr;
	}

    //
    // Null또는 공백을 특정한 문자열 값으로 반환.
    //
    public static String nvl(String inputStr, String defaultValue) {
		//1. Null값 처리
		if (nvl(inputStr).contentEquals("")) {
			// Null or whitespace-only input gives defaultValue, which is returned untrimmed; "   "
			// yields defaultValue and " x " yields "x".
			return defaultValue;
		} else {
			return inputStr.trim(); 
		}
    }

	//Object값에서 Null을 공백으로 반환.
	public static String nvl(Object inputObj) {
		//1. 결과를 담을 문자열 변수 선언
		String returnStr = "";
		if (inputObj != null) {
			// String.valueOf uses the object's toString, so Integer 5 becomes "5".
			returnStr = String.valueOf(inputObj).trim();
		} else {
			return returnStr;
		}
		return returnStr;
	}
	
    // long time을 date format으로 변환 
    public static String getTimeString(long longtime, String dateformat) throws CustomException {
    	// An invalid pattern makes this constructor throw IllegalArgumentException outside the try
    	// below. Text fields such as MMM are Korean, and the JVM default time zone applies, unlike
    	// getKST.
    	SimpleDateFormat sdf = new SimpleDateFormat(dateformat,Locale.KOREA);
    	// Any negative time returns "" before formatting.
    	if (longtime<0)
			return "";
    	try {
    		return sdf.format(new Date(longtime));
    	} catch(Exception e){
    		throw new CustomException("Date 변환 오류");
		}
    }

	// KST 기준 현재 시각을 지정한 형식의 문자열로 반환
	public static String getKST(String format) {
		int millisPerHour = 60*60*1000;
		SimpleDateFormat f = new SimpleDateFormat(format);
		// A fixed +9 hour offset with no daylight rules, independent of the JVM default zone.
		SimpleTimeZone kst = new SimpleTimeZone(9*millisPerHour, "KST");
		f.setTimeZone(kst);
		long time = System.currentTimeMillis ();
		return f.format(new Date(time));
	}
	
	public static String getDatewithSpan(String date, long Day) {
		String vFORMAT = "yyyy/MM/dd";
		// Shifts the date by Day days and formats it as yyyy/MM/dd.
		return getDatewithSpan(date, Day, "D", vFORMAT);
	}
	
	/**
	 * Accepts digit strings of length 8 (yyyyMMdd), 10 (yyyyMMddHH) or 12 (yyyyMMddHHmm). Problems
	 * with type or length come back as message strings instead of exceptions. For example, a
	 * 10-digit input ending in hour 23 with unit 1 and type "H" rolls over to hour 00 of the next
	 * day.
	 */
	public static String getDatewithSpan(String date, long unit, String type, String strFormatType) {
		int ihour = 0;
		int itime = 0;
		String strReturn = "";
		// type : D, H, M 
		if  ( !(type.equals("D")) && !(type.equals("H")) && !(type.equals("M")) ) {
			return  type+"은 부적절한 Type값입니다";
		}
		
		// Length decides which fields exist. Length 8 allows only "D", length 10 allows "D" and
		// "H", and length 12 allows all three types.
		switch ( date.length() ) {
		case 8 :
			if ( (type.equals("H")) || (type.equals("M")) )
				return  "HM-ERROR";
		break;
		case 10 :
			if ( type.equals("M") )
				return  "M-ERROR";
									
			strReturn = date.substring(8, 10);
			// Non-digit characters make parseInt throw NumberFormatException rather than returning
			// an error string.
			ihour = Integer.parseInt(strReturn);
		break;
		case 12 :
			strReturn = date.substring(8, 10);
			ihour = Integer.parseInt(strReturn);
									
			strReturn = date.substring(10, 12);
			itime = Integer.parseInt(strReturn);	
		break;
		default :
			return "date Length Error";
		}
		
		strReturn = date.substring(0, 4);
		int iyear = Integer.parseInt(strReturn);
		
		strReturn = date.substring(4, 6);
		int imonth = Integer.parseInt(strReturn);
		
		strReturn = date.substring(6, 8);
		int iday = Integer.parseInt(strReturn);
		
		// Calendar months are zero-based, so "03" must become 2.
		imonth--;
		Calendar zDay = Calendar.getInstance();
		// This set call leaves seconds and milliseconds at the current clock values from
		// getInstance.
		zDay.set(iyear, imonth, iday, ihour, itime);

		if ( type.equals("D") ) {
			// add carries overflow into larger fields, so day 31 plus 1 moves into the next month.
			zDay.add(Calendar.DATE, (int)unit);
		} else if ( type.equals("H") ) {
			zDay.add(Calendar.HOUR_OF_DAY, (int)unit);
		} else if ( type.equals("M") ) {
			zDay.add(Calendar.MINUTE, (int)unit);
		} else {
			return  type+"은 부적절한 Type값입니다";
		}
		Date z1Day = zDay.getTime();
				
		SimpleDateFormat fmt2 = new SimpleDateFormat(strFormatType);
		
		return fmt2.format(z1Day);	
	}
	
	public static String getDatewithSpan(long Day) {
		// USE TIMEZONE
		String strSYSDATE = CommonUtil.getKST("yyyyMMddHH");
		String vFORMAT = "yyyy/MM/dd";
		return getDatewithSpan(strSYSDATE, Day, "D", vFORMAT);
	}
	
	public static long stol(String str) {
		if(str == null) return 0;
		// Null gives 0; non-numeric text throws NumberFormatException.
		return Long.valueOf(str).longValue();
	}
	
	/**
	 * Replaces every non-overlapping match from left to right. With ("aaa","aa","b"), a match at 0
	 * appends "b" and moves start_ptr to 2; no match is found from 2, so "a" is appended, giving
	 * "ba".
	 */
	public static String getReplacedString(String targeter, String target_str, String replace_str) {
		// local variable definitions
		String returnStr = "";
		int start_ptr = 0;
		int current_ptr = 0;
		int increment_size = 0;
	
		if (targeter == null || target_str == null || replace_str == null) {
			// Null arguments return this diagnostic string, not null.
			return "debug : parameter value is null";
		}
	
		if (target_str.length() == 0) {
			return targeter;
		}
	
		StringBuffer str = new StringBuffer();
	
		increment_size = target_str.length();
		if (increment_size == 0) {
			increment_size = 1;
		}
	
		while ((current_ptr = targeter.indexOf(target_str, start_ptr)) != -1) {
			str.append(targeter.substring(start_ptr, current_ptr));
			str.append(replace_str);
			start_ptr  = current_ptr + increment_size;
	
			// Stops when a match ends exactly at the end of the string.
			if (start_ptr >= targeter.length()) {
				break;
			}
		}
	
		// start_ptr stays 0 only when nothing matched, so the original string is returned
		// unchanged.
		if (start_ptr == 0) {
			return targeter;
		}
	
		if (start_ptr < targeter.length()) {
				str.append(targeter.substring(start_ptr));
		}
	
		returnStr = str.toString();
	
		return returnStr;

	}

    /**
     * Replaces only the first match: ("a-b-c","-","+") gives "a+b-c". Null arguments throw
     * NullPointerException.
     */
    public static String getReplacedString2(String v_msg, String v_s1, String v_s2)
    {
        String v_result = "";
        int idx = 0;

        idx = v_msg.indexOf(v_s1);

        if( idx == -1 ) return v_msg;

        try {
            v_result = v_msg.substring( 0, idx ) + v_s2 + v_msg.substring( idx + v_s1.length() );
        } catch ( Exception eex ){
            v_result = v_msg.substring( 0, idx ) + v_s2;
        }

        return v_result;
    }

    /**
     * Replaces every match and maps a null source to "". For example, ("x.y.z",".","/") gives
     * "x/y/z".
     */
    public static String getReplacedString3(String sStr, String n1, String n2){

    	if(sStr == null) {
    		return "";
    	}
    	
        String sTmp = sStr;
        StringBuffer sbSave = new StringBuffer();

        int iTmp = 0;

    	sbSave.append("");

        while(sTmp.indexOf(n1) > -1) {
            iTmp = sTmp.indexOf(n1);
            sbSave.append(sTmp.substring(0, iTmp));
            sbSave.append(n2);
            // Continues searching after the replaced match, so text inserted from n2 is never
            // rescanned.
            sTmp = sTmp.substring(iTmp + n1.length());
        }

        sbSave.append(sTmp);

        return sbSave.toString();

    }

	/**
	 * String.split treats strDelimt as a regex, so "." must be escaped. "1.5,2" with "," gives
	 * [1.5, 2.0] as boxed Doubles. A non-numeric piece, including the single "" piece from empty
	 * input, throws NumberFormatException.
	 */
	public static Vector arrToDouVector(String strArray, String strDelimt) {
		String  stArray[] = strArray.split(strDelimt);
		double dArray[] = Arrays.stream(stArray).mapToDouble(Double::parseDouble).toArray();
		Vector vReturn = new Vector();
		
		if (dArray == null) {
			return vReturn;
		}
		
		for (double d : dArray) {
			vReturn.add(d);
		}
		return vReturn;
	}
	/**
	 * Joins elements with commas using string concatenation, so null elements become "null"; [1,
	 * "a"] gives "1,a".
	 */
	public static String arrListToString(List list) {
		String strTemp;
		String strReturn = "";
		
		if (list == null) {
			return "";
		}
		
		for (int i=0; i<list.size(); i++) {
			strTemp = list.get(i)+"";
			strReturn += ","+ strTemp;
		}
		if (strReturn.length() > 0) {
			// Drops the leading comma that the loop adds before each element.
			strReturn = strReturn.substring(1);
		}
		return strReturn;
	}

	/**
	 * Nested maps become nested JSONObjects recursively, and other values, including lists, are
	 * put as-is. The unchecked cast assumes nested maps have String keys.
	 */
	public static JSONObject getJsonFromMap(Map<String, Object> map) throws JSONException {
		JSONObject jsonData = new JSONObject();
		for (String key : map.keySet()) {
			Object value = map.get(key);
			if (value instanceof Map<?, ?>) {
				value = getJsonFromMap((Map<String, Object>) value);
			}
			jsonData.put(key, value);
		}
		return jsonData;
	}
}
