/*
 * Wraps any body as {"data": body} in a 200 response. The private constructor leaves ok as the
 * only way to build one.
 */
package com.solvirel.baseapi.common.util;

import lombok.Getter;

import org.springframework.http.ResponseEntity;

/**
 * API 응답: {"data": body}
 */
@Getter
public class ResultData {

	private final Object data;

	private ResultData(Object data) {
		this.data = data;
	}

	public static ResponseEntity<ResultData> ok(Object body) {
		return ResponseEntity.ok(new ResultData(body));
	}
}
