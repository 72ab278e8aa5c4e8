package com.talvibex.laser.service.ext.data.domain;

/**
 * The travel platform's order push as 309_service's saveXcContract signs it: request id, time,
 * company and the order data.
 */
public class ContractVo {

	private String requestId;
	private String dateTime;
	private String corpId;
	private PayOrderRequestData reqData;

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

	public String getCorpId() {
		return corpId;
	}

	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}

	public PayOrderRequestData getReqData() {
		return reqData;
	}

	public void setReqData(PayOrderRequestData reqData) {
		this.reqData = reqData;
	}
}
