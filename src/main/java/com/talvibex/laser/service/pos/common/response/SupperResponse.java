package com.talvibex.laser.service.pos.common.response;

/**
 * Answer of a SupperFacade call of the JBS POS link: success flag, message, the answer's code,
 * data parts and count, and the domain read from the body by makeDomain.
 */
public abstract class SupperResponse {

	private boolean success = true;

	private String msg;

	/** the answer's own status code */
	private Integer code;

	/** the answer's data part as text */
	private String returnData;

	/** the answer's second data part as text */
	private String returnData2;

	/** the number of records the answer counts, where it carries one */
	private Integer returnCount;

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

	public String getReturnData2() {
		return returnData2;
	}

	public void setReturnData2(String returnData2) {
		this.returnData2 = returnData2;
	}

	public Integer getReturnCount() {
		return returnCount;
	}

	public void setReturnCount(Integer returnCount) {
		this.returnCount = returnCount;
	}

	public abstract void makeDomain(String body);
}
