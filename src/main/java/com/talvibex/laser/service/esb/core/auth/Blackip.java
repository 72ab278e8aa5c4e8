/*
 * Serializable record of one blocked caller address, holding its numeric id, the address string, a
 * type code, the appmanageIcode and tenant it belongs to, and a data state; every accessor just
 * reads or writes its field, with no checks, so any field may be null.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Blocked caller address (cache SmBlackip-pro, keyed by ip).
 */
public class Blackip implements Serializable {

	/**
	 * Kept at 1L so serialized copies stay readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private Integer blackipId;
	private String blackipIp;
	private String blackipType;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
