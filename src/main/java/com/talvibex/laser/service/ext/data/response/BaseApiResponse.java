package com.talvibex.laser.service.ext.data.response;

/**
 * The answer the bridge gives the meal platform's pushes (data.dataCyyMeituanService.*): status 0
 * with the (encrypted) data on success, else status 1 and the reason.
 */
public class BaseApiResponse<T> {

	private Integer status;

	private String msg;

	private T data;

	public static <T> BaseApiResponse<T> success(T data) {
		BaseApiResponse<T> response = new BaseApiResponse<T>();
		response.setStatus(0);
		response.setMsg("success");
		response.setData(data);
		return response;
	}

	public static <T> BaseApiResponse<T> fail(String msg) {
		BaseApiResponse<T> response = new BaseApiResponse<T>();
		response.setStatus(1);
		response.setMsg(msg);
		return response;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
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
