package com.talvibex.laser.service.sap.facade.response;

/**
 * An invoice SAP's invoice service names in its answer to a send (an answer carrying any counts
 * as refused): the list it belongs to and the message.
 */
public class JbsSapSendInvoiceInvoicesResponse {

	/** 发票申请单号 */
	private String invlistCode;

	/** 消息 */
	private String message;

	public String getInvlistCode() {
		return invlistCode;
	}

	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
