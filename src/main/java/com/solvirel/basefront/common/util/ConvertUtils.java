/*
 * Copies values between objects and maps by field name, using reflection. fields gathers a class's
 * non-static fields and can also walk up through its superclasses. toMap reads those fields.
 * toValueObject makes an instance with the no-arg constructor and writes each matching key after
 * convert has coerced the value. The public methods only choose the all flag.
 */
package com.solvirel.basefront.common.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kong.unirest.json.JSONObject;

/**
 * VO 와 Map 변환. 이름에 All 이 붙은 것은 상위 클래스의 필드까지, 아닌 것은 그 클래스에 선언된 필드만 다룬다.
 * Map 에서 VO 로 옮길 때 VO 에 없는 키는 버리고, 값은 필드의 형(String, int, Integer, long, boolean ...)으로 바꾼다.
 */
public class ConvertUtils {

	/**
	 * Used only to turn a JSONObject's text into a LinkedHashMap.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** VO 에 선언된 필드 → Map */
	public static Map<String, Object> convertToMap(Object vo) throws Exception {
		return toMap(vo, false);
	}

	/** VO 와 상위 클래스의 필드 → Map */
	public static Map<String, Object> convertToMapAll(Object vo) throws Exception {
		return toMap(vo, true);
	}

	/** Map 목록 → VO 목록 (선언된 필드), null 은 빈 목록 */
	public static <T> List<T> convertToValueObjects(List<Map<String, Object>> list, Class<T> type) throws Exception {
		return toValueObjects(list, type, false);
	}

	/** Map 목록 → VO 목록 (상위 클래스 필드 포함), null 은 빈 목록 */
	public static <T> List<T> convertToValueObjectsAll(List<Map<String, Object>> list, Class<T> type) throws Exception {
		return toValueObjects(list, type, true);
	}

	/** Map → VO (상위 클래스 필드 포함) */
	public static <T> T convertToValueObjectAll(Map<String, Object> map, Class<T> type) throws Exception {
		return toValueObject(map, type, true);
	}

	/** unirest JSONObject → Map (숫자, 참/거짓, 목록, 하위 객체의 형 유지) */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> getMapFromJSONObject(JSONObject obj) throws Exception {
		// Goes through JSON text, so nested objects come back as LinkedHashMap and arrays as
		// ArrayList.
		return MAPPER.readValue(obj.toString(), LinkedHashMap.class);
	}

	private static List<Field> fields(Class<?> type, boolean all) {
		List<Field> fields = new ArrayList<>();
		// With all false the loop runs once, for the class itself. With all true it climbs to
		// Object but stops before it. A subclass's fields come before its superclass's.
		for (Class<?> c = type; c != null && c != Object.class; c = all ? c.getSuperclass() : null) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
				// setAccessible lets private fields be read and written.
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	private static Map<String, Object> toMap(Object vo, boolean all) throws Exception {
		Map<String, Object> map = new LinkedHashMap<>();
		if (vo == null) return map;
		for (Field f : fields(vo.getClass(), all)) {
			// A superclass field hidden by a subclass field of the same name is skipped, so the
			// subclass value wins.
			if (!map.containsKey(f.getName())) {
				map.put(f.getName(), f.get(vo));
			}
		}
		return map;
	}

	private static <T> List<T> toValueObjects(List<Map<String, Object>> list, Class<T> type, boolean all) throws Exception {
		List<T> result = new ArrayList<>();
		if (list == null) return result;
		for (Map<String, Object> map : list) {
			result.add(toValueObject(map, type, all));
		}
		return result;
	}

	private static <T> T toValueObject(Map<String, Object> map, Class<T> type, boolean all) throws Exception {
		// The type needs an accessible no-arg constructor. A null map returns that fresh instance
		// with default values.
		T vo = type.getDeclaredConstructor().newInstance();
		if (map == null) return vo;
		// Keys with no matching field are ignored, and fields missing from the map keep their
		// defaults.
		for (Field f : fields(type, all)) {
			if (map.containsKey(f.getName())) {
				Object value = convert(map.get(f.getName()), f.getType());
				// A null can't be put into a primitive field. So an empty string for an int field
				// leaves it at 0 instead of failing.
				if (value != null || !f.getType().isPrimitive()) {
					f.set(vo, value);
				}
			}
		}
		return vo;
	}

	private static Object convert(Object value, Class<?> type) {
		// Nulls, and values already of the target type, pass through unchanged.
		if (value == null || type.isInstance(value)) return value;
		String str = value.toString();
		if (type == String.class) return str;
		if (type == int.class || type == Integer.class) {
			// Numbers are narrowed: a Long 5 becomes 5, and a Double 2.7 becomes 2. Blank text
			// gives null. Any other text must parse, or it throws.
			return value instanceof Number ? ((Number) value).intValue() : str.trim().equals("") ? null : Integer.valueOf(str.trim());
		}
		if (type == long.class || type == Long.class) {
			return value instanceof Number ? ((Number) value).longValue() : str.trim().equals("") ? null : Long.valueOf(str.trim());
		}
		if (type == double.class || type == Double.class) {
			return value instanceof Number ? ((Number) value).doubleValue() : str.trim().equals("") ? null : Double.valueOf(str.trim());
		}
		if (type == boolean.class || type == Boolean.class) {
			// Only "true", ignoring case, gives true. "Y" or 1 gives false.
			return Boolean.valueOf(str);
		}
		// Any other target type gets null, so such a value is not copied.
		return null;
	}
}
