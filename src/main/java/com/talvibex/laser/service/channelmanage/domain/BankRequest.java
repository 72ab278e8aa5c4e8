/*
 * Holds seven String properties behind plain getters and setters. No setter checks or converts its
 * argument, so null and empty values are kept exactly as given. Unlike the other beans here, it
 * does not extend BaseDomain, so it carries only its own fields.
 */
package com.talvibex.laser.service.channelmanage.domain;

import java.io.Serializable;

/**
 * A channel's page call back, parsed by the channel's "pagecall" reparse script: the clearing
 * seqno and api code it names, with the channel's success and error answers.
 */
public class BankRequest implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable after compatible changes such as adding a
	 * field; every field is a String, which is itself Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String channelClearSeqno;
	private String apiCode;
	private String fchannelCode;
	private String tenantCode;
	private String type;
	private String reError;
	private String reSuccess;

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getReError() {
		return reError;
	}

	public void setReError(String reError) {
		this.reError = reError;
	}

	public String getReSuccess() {
		return reSuccess;
	}

	public void setReSuccess(String reSuccess) {
		this.reSuccess = reSuccess;
	}
}
