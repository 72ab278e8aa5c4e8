package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The travel platform's refund notice as 309_service's saveXcRefund signs it: request id, company,
 * time and the refund data.
 */
public class RefundContractResponseVo {

	private String requestId;
	private String corpId;
	private String dateTime;
	private RefundRequest reqData;

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getCorpId() {
		return corpId;
	}

	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public RefundRequest getReqData() {
		return reqData;
	}

	public void setReqData(RefundRequest reqData) {
		this.reqData = reqData;
	}
}
