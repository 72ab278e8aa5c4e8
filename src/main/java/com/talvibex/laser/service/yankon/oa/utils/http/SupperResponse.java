package com.talvibex.laser.service.yankon.oa.utils.http;

/**
 * An answer of the OA system as HttpFormfacade fills it: the body goes to makeDomain, which sets
 * success, message and the data the caller reads.
 */
public abstract class SupperResponse {

	private boolean success = true;

	private String msg;

	private String code;

	private String returnData;

	public boolean getSuccess() {
		return success;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getReturnData() {
		return returnData;
	}

	public void setReturnData(String returnData) {
		this.returnData = returnData;
	}

	public abstract void makeDomain(String body);
}
