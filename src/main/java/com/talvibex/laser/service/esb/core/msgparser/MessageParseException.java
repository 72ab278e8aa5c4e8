/*
 * An unchecked exception for a failed message parse that keeps a response code beside the message;
 * errCode is final and set only by a constructor, and the constructor does not check it for null.
 */
package com.talvibex.laser.service.esb.core.msgparser;

/**
 * 报文解析异常（非受检），带响应码，如 "96" 表示系统故障
 */
public class MessageParseException extends RuntimeException {

	private static final long serialVersionUID = -7712093452240863415L;

	/** 响应码 */
	private final String errCode;

	public MessageParseException(String errCode, String message) {
		super(message);
		this.errCode = errCode;
	}

	public MessageParseException(String errCode, String message, Throwable cause) {
		super(message, cause);
		this.errCode = errCode;
	}

	public String getErrCode() {
		return errCode;
	}

}
