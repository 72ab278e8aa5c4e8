/*
 * Carries one channel config between the service and its callers. It holds its own id and code,
 * the code of its channel, the type, Pro and value strings, the tenant, and two channel fields.
 * The audit fields live in MscMschannelConfigReDomain, which extends this class.
 */
package com.talvibex.laser.service.mallshowchannel.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 频道配置；缓存里的每项还带上所属频道的名称和展示代码。
 */
public class MscMschannelConfigDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed by hand, so serialized forms stay readable across compatible class changes; an
	 * incompatible change to the class should bump it.
	 */
	private static final long serialVersionUID = 1L;

	private Integer mschannelConfigId;
	private String mschannelConfigCode;
	/**
	 * The owning channel's code, with the same name as the code field of MscMschannelDomain.
	 */
	private String mschannelCode;
	private String mschannelConfigType;
	private String mschannelConfigPro;
	private String mschannelConfigValue;
	private String tenantCode;
	/**
	 * These two share names with fields of MscMschannelDomain, but this class only holds them;
	 * they keep what was last set and do not follow later changes to the channel.
	 */
	private String mschannelName;
	private String mschannelShowcode;

	public Integer getMschannelConfigId() {
		return mschannelConfigId;
	}

	public void setMschannelConfigId(Integer mschannelConfigId) {
		this.mschannelConfigId = mschannelConfigId;
	}

	public String getMschannelConfigCode() {
		return mschannelConfigCode;
	}

	public void setMschannelConfigCode(String mschannelConfigCode) {
		this.mschannelConfigCode = mschannelConfigCode;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelConfigType() {
		return mschannelConfigType;
	}

	public void setMschannelConfigType(String mschannelConfigType) {
		this.mschannelConfigType = mschannelConfigType;
	}

	public String getMschannelConfigPro() {
		return mschannelConfigPro;
	}

	public void setMschannelConfigPro(String mschannelConfigPro) {
		this.mschannelConfigPro = mschannelConfigPro;
	}

	public String getMschannelConfigValue() {
		return mschannelConfigValue;
	}

	public void setMschannelConfigValue(String mschannelConfigValue) {
		this.mschannelConfigValue = mschannelConfigValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMschannelShowcode() {
		return mschannelShowcode;
	}

	public void setMschannelShowcode(String mschannelShowcode) {
		this.mschannelShowcode = mschannelShowcode;
	}
}
