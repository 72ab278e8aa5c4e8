package com.talvibex.laser.service.exdate.common.response;

/**
 * Answer of a SupperFacade call: success flag, message, and the domain read from the body by
 * makeDomain.
 */
public abstract class SupperResponse {

	private Boolean success = true;

	private String msg;

	/** the answer's own status code, where it carries one */
	private Integer code;

	/** the answer's data part as text, where it carries one */
	private String returnData;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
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
