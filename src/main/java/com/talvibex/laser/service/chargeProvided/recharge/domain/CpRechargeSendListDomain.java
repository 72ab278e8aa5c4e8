/*
 * Input bean for a send list entry. It extends BaseDomain, is Serializable, and carries
 * channelsendApiApicode, channelsendTxt, the list code, the list id and the tenant. The
 * CpRechargeSendList model adds dataState, gmtCreate, gmtModified and memo.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A CpRechargeSendList as the service takes it in (save and update).
 */
public class CpRechargeSendListDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L so that earlier serialized instances still deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Same name as the field on CpRechargeSendApi and its domain, so name-based property copying
	 * between them carries the value over.
	 */
	private String channelsendApiApicode;
	private String channelsendTxt;
	private String channelsendlistCode;
	/**
	 * Boxed id, so an unset id is null rather than zero.
	 */
	private Integer channelsendlistId;
	private String tenantCode;

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
