package com.talvibex.laser.service.ext.channel.discom.response;

/**
 * Answer of a SupperFacade call of a distribution channel: success flag, message, error code (blank: none), the body as received,
 * the raw data, a record count, and the domain
 * read from the body by makeDomain.
 */
public abstract class SupperResponse {

	private boolean success = true;

	private String msg;

	private String errorCode;

	private String body;

	private String dataObj;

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

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getDataObj() {
		return dataObj;
	}

	public void setDataObj(String dataObj) {
		this.dataObj = dataObj;
	}

	public abstract void makeDomain(String body);

	private Integer recordCount;

	public Integer getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(Integer recordCount) {
		this.recordCount = recordCount;
	}
}
