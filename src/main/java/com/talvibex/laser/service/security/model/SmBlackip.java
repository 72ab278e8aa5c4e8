/*
 * Mutable bean for one sm_blackip row: the five fields of SmBlackipDomain with the same names and
 * types, plus gmtCreate, gmtModified, memo and dataState. No constructor is declared, so every
 * field starts null.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * 黑名单IP（sm_blackip）。
 */
public class SmBlackip {

	private Integer blackipId;
	/**
	 * The address is kept as free text with no format check, so two spellings of one address are
	 * different values here.
	 */
	private String blackipIp;
	private String blackipType;
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so compare with equals; == holds only for cached values from -128 to 127.
	 */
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Keeps the given Date object itself, not a copy.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
