/*
 * Serializable carrier for one sm_blackip row, holding the same five fields, by name and type, as
 * the first five of SmBlackip, without its gmtCreate, gmtModified, memo and dataState. Accessors
 * only store and return values, with no checks.
 */
package com.talvibex.laser.service.security.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 黑名单IP（sm_blackip）传输对象。
 */
public class SmBlackipDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed, so a stored or sent form stays readable after recompiling; a field change that breaks
	 * compatibility needs a new value.
	 */
	private static final long serialVersionUID = 1L;

	private Integer blackipId;
	private String blackipIp;
	private String blackipType;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getBlackipId() {
		return blackipId;
	}

	public void setBlackipId(Integer blackipId) {
		this.blackipId = blackipId;
	}

	public String getBlackipIp() {
		return blackipIp;
	}

	public void setBlackipIp(String blackipIp) {
		this.blackipIp = blackipIp;
	}

	public String getBlackipType() {
		return blackipType;
	}

	public void setBlackipType(String blackipType) {
		this.blackipType = blackipType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
