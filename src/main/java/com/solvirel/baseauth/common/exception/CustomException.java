/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.solvirel.baseauth.common.exception;

/**
 * 인증서버 공통 예외 (메시지만 전달)
 */
public class CustomException extends Exception {

	private static final long serialVersionUID = 1L;

	public CustomException(String msg) {
		super(msg);
	}
}
