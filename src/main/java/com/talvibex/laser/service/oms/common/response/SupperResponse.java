package com.talvibex.laser.service.oms.common.response;

/**
 * Answer of a call to the warehouse system: success flag, message, status code and data text, read
 * from the body by makeDomain.
 */
public abstract class SupperResponse {

	private boolean success = true;

	private String msg;

	private String code;

	private String returnData;

	public boolean getSuccess() {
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
