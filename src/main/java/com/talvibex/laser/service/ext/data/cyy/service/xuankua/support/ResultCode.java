package com.talvibex.laser.service.ext.data.cyy.service.xuankua.support;

/**
 * The answer of one call of the movie-ticket api as XuankuaService hands it on: the api's code
 * ("0000" when it went through), its message, and its data read into the caller's type.
 */
public class ResultCode<T> {

	public static final String SUCCESS = "0000";

	private String code;

	private String msg;

	private T data;

	public static <T> ResultCode<T> getSuccessReturn(T data) {
		ResultCode<T> result = new ResultCode<T>();
		result.setCode(SUCCESS);
		result.setMsg("success");
		result.setData(data);
		return result;
	}

	public static <T> ResultCode<T> getFailure(String msg) {
		return getFailure("9999", msg);
	}

	public static <T> ResultCode<T> getFailure(String code, String msg) {
		ResultCode<T> result = new ResultCode<T>();
		result.setCode(code);
		result.setMsg(msg);
		return result;
	}

	public boolean isSuccess() {
		return SUCCESS.equals(code);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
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
