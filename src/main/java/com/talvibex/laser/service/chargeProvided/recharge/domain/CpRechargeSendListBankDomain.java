/*
 * Input bean for a list bank record. It extends BaseDomain, is Serializable, and holds only
 * channelsendlistCode, channelsendlistbakId and tenantCode. The CpRechargeSendListBank model adds
 * dataState, gmtCreate, gmtModified and memo.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A CpRechargeSendListBank as the service takes it in (save and update).
 */
public class CpRechargeSendListBankDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	private String channelsendlistCode;
	/**
	 * The lowercase bak here differs from channelsendBakId elsewhere, and the accessors follow
	 * this exact spelling for name-based binding.
	 */
	private Integer channelsendlistbakId;
	private String tenantCode;

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public Integer getChannelsendlistbakId() {
		return channelsendlistbakId;
	}

	public void setChannelsendlistbakId(Integer channelsendlistbakId) {
		this.channelsendlistbakId = channelsendlistbakId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
