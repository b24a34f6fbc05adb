/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package com.solvirel.baseapi.common.exception;

/**
 * API 공통 예외. 트랜잭션 안에서 던지면 롤백되도록 RuntimeException.
 */
public class CustomException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CustomException(String msg) {
		super(msg);
	}
}
