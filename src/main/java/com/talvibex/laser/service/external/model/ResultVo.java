/*
 * Carries one call's outcome as an Integer code, a message and a typed payload, built either
 * through the three-argument constructor or the no-argument constructor followed by setters.
 */
package com.talvibex.laser.service.external.model;

import java.io.Serializable;

/**
 * The result of one call of the ERP bridge: code (ResultEnum), message and data.
 */
public class ResultVo<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so comparing an unset code with an int unboxes null and throws.
	 */
	private Integer code;

	private String msg;

	private T data;

	public ResultVo() {
	}

	public ResultVo(Integer code, String msg, T data) {
		this.code = code;
		this.msg = msg;
		this.data = data;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
