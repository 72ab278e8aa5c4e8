package com.talvibex.laser.service.ext.data.response;

/**
 * Answer of a SupperFacade call (the CRM's XML api, Crmfacade): the answer's text as body, and
 * errorCode "error" (ReturnEnums.error) when there is no answer or the answer's ErrorCode says so.
 */
public abstract class SupperResponse {

	private String body;

	private String errorCode;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/** errorCode from the answer: "error" without an answer, else its ErrorCode element's text, else "success" */
	public void makeDomain(String body) {
		if (null == body || body.trim().isEmpty()) {
			this.errorCode = "error";
			return;
		}
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<ErrorCode>([^<]*)</ErrorCode>").matcher(body);
		this.errorCode = m.find() ? m.group(1).trim() : "success";
	}
}
