/*
 * Input bean for a bank send record. It extends BaseDomain, is Serializable, and carries the
 * channelsend code, dir, opcode, txt and type fields of CpRechargeSendDomain, with
 * channelsendBakCode and channelsendBakId in place of channelsendId. The model CpRechargeSendBank
 * adds dataState, gmtCreate, gmtModified and memo.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A CpRechargeSendBank as the service takes it in (save and update).
 */
public class CpRechargeSendBankDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L, and serialized copies stay readable only while this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This record's own code, kept apart from channelsendCode below.
	 */
	private String channelsendBakCode;
	private Integer channelsendBakId;
	private String channelsendCode;
	private String channelsendDir;
	/**
	 * On CpRechargeSendDomain the same-named field holds a recharge code set by
	 * CpRechargeServiceImpl.
	 */
	private String channelsendOpcode;
	private String channelsendTxt;
	/**
	 * Free string, and this class does not restrict it to the values the service writes on the
	 * send domain.
	 */
	private String channelsendType;
	private String tenantCode;

	public String getChannelsendBakCode() {
		return channelsendBakCode;
	}

	public void setChannelsendBakCode(String channelsendBakCode) {
		this.channelsendBakCode = channelsendBakCode;
	}

	public Integer getChannelsendBakId() {
		return channelsendBakId;
	}

	public void setChannelsendBakId(Integer channelsendBakId) {
		this.channelsendBakId = channelsendBakId;
	}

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
