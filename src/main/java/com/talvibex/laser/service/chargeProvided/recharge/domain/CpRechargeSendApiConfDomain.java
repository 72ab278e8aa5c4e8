/*
 * Input bean for a send API configuration. It extends BaseDomain, is Serializable, and carries the
 * editable columns of CpRechargeSendApiConf: code, id, op, term, type and tenantCode. It leaves
 * out the model's dataState, gmtCreate, gmtModified and memo.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A CpRechargeSendApiConf as the service takes it in (save and update).
 */
public class CpRechargeSendApiConfDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L because Java serialization compares this value, and changing it makes instances
	 * serialized earlier fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	private String channelsendApiconfCode;
	/**
	 * Boxed Integer, so an id that was never set reads as null rather than zero.
	 */
	private Integer channelsendApiconfId;
	private String channelsendApiconfOp;
	private String channelsendApiconfTerm;
	/**
	 * Op, term and type are free strings, and this class puts no check on their values.
	 */
	private String channelsendApiconfType;
	private String tenantCode;

	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}

	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
	}

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
	}

	public String getChannelsendApiconfOp() {
		return channelsendApiconfOp;
	}

	public void setChannelsendApiconfOp(String channelsendApiconfOp) {
		this.channelsendApiconfOp = channelsendApiconfOp;
	}

	public String getChannelsendApiconfTerm() {
		return channelsendApiconfTerm;
	}

	public void setChannelsendApiconfTerm(String channelsendApiconfTerm) {
		this.channelsendApiconfTerm = channelsendApiconfTerm;
	}

	public String getChannelsendApiconfType() {
		return channelsendApiconfType;
	}

	public void setChannelsendApiconfType(String channelsendApiconfType) {
		this.channelsendApiconfType = channelsendApiconfType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
