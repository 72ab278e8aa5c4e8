package com.talvibex.laser.service.ims.common.response;

/**
 * Answer of the ims facades (JBS WMS calls): success flag, message, and the domain read from the body by
 * makeDomain.
 */
public abstract class SupperResponse {

	private boolean success = true;

	private String msg;

	/** the answer's own status code, where it carries one */
	private String code;

	/** the answer's data part as text, where it carries one */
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
