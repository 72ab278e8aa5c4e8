package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The CRM's answer to a GetUpmRequest (a customer's miles, Response/ResultMsg): its XML as body;
 * errorCode "error" on failure, msg the answer's ErrorMessage.
 */
public class GetUpmResponse extends SupperResponse {

	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public void makeDomain(String body) {
		super.makeDomain(body);
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<ErrorMessage>([^<]*)</ErrorMessage>").matcher(null == body ? "" : body);
		this.msg = m.find() ? m.group(1) : null;
	}
}
