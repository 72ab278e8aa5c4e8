package com.talvibex.laser.service.ext.channel.jdvop.util;

import com.talvibex.laser.service.ext.channel.jdvop.enums.ResultCode;

import java.io.Serializable;

/**
 * The answer of the channel's JD call helpers: a code (ResultCode), a message, the data and the
 * exception that ended the call, if any.
 */
public class UtilResultBean<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	private String message;

	private T data;

	private Exception e;

	public static <T> UtilResultBean<T> successResult(T data) {
		UtilResultBean<T> bean = new UtilResultBean<T>();
		bean.code = ResultCode.SUCCESS.getCode();
		bean.message = ResultCode.SUCCESS.getMessage();
		bean.data = data;
		return bean;
	}

	public static <T> UtilResultBean<T> errorResult(String message) {
		UtilResultBean<T> bean = new UtilResultBean<T>();
		bean.code = ResultCode.ERROR.getCode();
		bean.message = message;
		return bean;
	}

	/** an error with the answer that caused it as its data's text */
	public static <T> UtilResultBean<T> errorResult(String message, String detail) {
		return errorResult(message + detail);
	}

	public static <T> UtilResultBean<T> exceptionResult(String message, Exception e) {
		UtilResultBean<T> bean = errorResult(message);
		bean.e = e;
		return bean;
	}

	/** the code, message and exception of source put into target (its data stays) */
	public static <T> UtilResultBean<T> copyProperties(UtilResultBean<?> source, UtilResultBean<T> target) {
		target.code = source.code;
		target.message = source.message;
		target.e = source.e;
		return target;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public Exception getE() {
		return e;
	}
}
