package com.talvibex.laser.service.sap.facade.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A message of SAP's answer to a material move posting: type and text.
 */
public class JbsSapMaterialMovePostingMsgResponse {

	/** 消息类型 */
	@JsonProperty("TYPE")
	private String TYPE;

	/** 消息文本 */
	@JsonProperty("MESSAGE")
	private String MESSAGE;

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String TYPE) {
		this.TYPE = TYPE;
	}

	public String getMESSAGE() {
		return MESSAGE;
	}

	public void setMESSAGE(String MESSAGE) {
		this.MESSAGE = MESSAGE;
	}
}
