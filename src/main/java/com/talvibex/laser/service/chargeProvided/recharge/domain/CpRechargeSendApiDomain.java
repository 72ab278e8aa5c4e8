/*
 * Input bean for a send API entry. It extends BaseDomain, is Serializable, and holds the four
 * properties of CpRechargeSendApi that callers set, without the model's dataState, gmtCreate,
 * gmtModified and memo.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A CpRechargeSendApi as the service takes it in (save and update).
 */
public class CpRechargeSendApiDomain extends BaseDomain implements Serializable {
	/**
	 * Kept at 1L so serialized instances stay readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Same property name as on CpRechargeSendList and CpRechargeSendListDomain.
	 */
	private String channelsendApiApicode;
	private String channelsendApiCode;
	private Integer channelsendApiId;
	private String tenantCode;

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public Integer getChannelsendApiId() {
		return channelsendApiId;
	}

	public void setChannelsendApiId(Integer channelsendApiId) {
		this.channelsendApiId = channelsendApiId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
