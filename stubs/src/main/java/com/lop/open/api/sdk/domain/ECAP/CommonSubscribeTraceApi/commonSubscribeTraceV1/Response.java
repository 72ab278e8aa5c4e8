// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the answer envelope of this api: success, code, message and data.
package com.lop.open.api.sdk.domain.ECAP.CommonSubscribeTraceApi.commonSubscribeTraceV1;

public class Response<T> {

	private Boolean success;

	private Integer code;

	private String msg;

	private T data;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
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
