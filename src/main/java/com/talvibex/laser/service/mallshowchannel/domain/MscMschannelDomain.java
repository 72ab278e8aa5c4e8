/*
 * Carries one channel: id, code, name, showcode, parent code, type, logo and tenant, each with a
 * getter and setter and no logic. MscMschannelReDomain adds the audit fields.
 */
package com.talvibex.laser.service.mallshowchannel.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 频道
 */
public class MscMschannelDomain extends BaseDomain implements Serializable {

	/**
	 * Part of the serialized form; change it only when a class change must make older serialized
	 * forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer mschannelId;
	/**
	 * Has the same name as the owning-channel code field of MscMschannelConfigDomain.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String mschannelShowcode;
	/**
	 * A String, so a parent marker such as "-1" must be compared with equals, not with == and not
	 * as a number.
	 */
	private String mschannelPcode;
	private String mschannelType;
	private String mschannelLogo;
	private String tenantCode;

	public Integer getMschannelId() {
		return mschannelId;
	}

	public void setMschannelId(Integer mschannelId) {
		this.mschannelId = mschannelId;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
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

	public String getMschannelPcode() {
		return mschannelPcode;
	}

	public void setMschannelPcode(String mschannelPcode) {
		this.mschannelPcode = mschannelPcode;
	}

	public String getMschannelType() {
		return mschannelType;
	}

	public void setMschannelType(String mschannelType) {
		this.mschannelType = mschannelType;
	}

	public String getMschannelLogo() {
		return mschannelLogo;
	}

	public void setMschannelLogo(String mschannelLogo) {
		this.mschannelLogo = mschannelLogo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
