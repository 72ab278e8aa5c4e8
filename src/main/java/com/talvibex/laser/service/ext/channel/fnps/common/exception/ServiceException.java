/*
 * Unchecked exception that carries a string code next to its message; getCode returns the code
 * given at construction.
 */
package com.talvibex.laser.service.ext.channel.fnps.common.exception;

/**
 * 服务异常: a code and a message.
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String code;

	public ServiceException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
