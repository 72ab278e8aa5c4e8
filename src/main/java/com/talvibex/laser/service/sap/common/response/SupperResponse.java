package com.talvibex.laser.service.sap.common.response;

/**
 * Answer of a SAP facade call: success flag, message, and the domain read from the body by
 * makeDomain (as the JBS WMS link's SupperResponse).
 */
public abstract class SupperResponse {

	private boolean success = true;

	private String msg;

	/** the answer's data part as text, where it carries one */
	private String returnData;

	/** the raw body of an answer that could not be read */
	private String returnData2;

	/** how many rows the answer carried */
	private String returnCount;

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

	public String getReturnCount() {
		return returnCount;
	}

	public void setReturnCount(String returnCount) {
		this.returnCount = returnCount;
	}

	public abstract void makeDomain(String body);
}
