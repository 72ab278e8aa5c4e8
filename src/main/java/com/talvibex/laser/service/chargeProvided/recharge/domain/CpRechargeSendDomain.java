/*
 * Input for one outbound send record. CpRechargeServiceImpl fills one per recharge and passes the
 * list to saveCrpChannelsendBatch, which returns the stored CpRechargeSend rows that get queued
 * for sending.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A CpRechargeSend as the service takes it in (save and update).
 */
public class CpRechargeSendDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L so serialized instances stay readable while the fields match.
	 */
	private static final long serialVersionUID = 1L;

	private String channelsendCode;
	/**
	 * The service's builders set insert when a recharge is first saved, and update after a state
	 * change triggers a payment.
	 */
	private String channelsendDir;
	private Integer channelsendId;
	/**
	 * Set by the service to the recharge's rechargeCode.
	 */
	private String channelsendOpcode;
	/**
	 * Holds the whole CpRecharge as JSON, so the receiver gets every recharge property.
	 */
	private String channelsendTxt;
	/**
	 * Both builders in the service set cpRecharge here.
	 */
	private String channelsendType;
	private String tenantCode;

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public Integer getChannelsendId() {
		return channelsendId;
	}

	public void setChannelsendId(Integer channelsendId) {
		this.channelsendId = channelsendId;
	}

	public String getChannelsendOpcode() {
		return channelsendOpcode;
	}

	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

	public String getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
