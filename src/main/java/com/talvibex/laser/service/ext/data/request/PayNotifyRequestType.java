package com.talvibex.laser.service.ext.data.request;

/**
 * The pay notice 309_service sends the travel platform (PayOrderStateCallback): request id, time,
 * the notice data, its signature and the authorization.
 */
public class PayNotifyRequestType {

	private String requestId;
	private String dateTime;
	private PayNotifyRequestData reqData;
	private String sign;
	private PayNotifyRequestAuth auth;

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public PayNotifyRequestData getReqData() {
		return reqData;
	}

	public void setReqData(PayNotifyRequestData reqData) {
		this.reqData = reqData;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public PayNotifyRequestAuth getAuth() {
		return auth;
	}

	public void setAuth(PayNotifyRequestAuth auth) {
		this.auth = auth;
	}
}
