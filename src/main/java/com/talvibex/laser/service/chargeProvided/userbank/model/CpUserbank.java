/*
 * Holds one user bank-account record as a plain mutable bean: each property is a private field
 * reached only through its getter and setter, with no validation, defaults or derived values, so
 * every property stays null until something sets it. No equals or hashCode is defined, so two
 * instances holding the same values still count as different objects in a set or as map keys.
 */
package com.talvibex.laser.service.chargeProvided.userbank.model;

import java.util.Date;

/**
 * One row of table cp_userbank; the properties its service reads and writes.
 */
public class CpUserbank {
	private String appmanageIcode;
	private String areaName;
	private String bankCode;
	/**
	 * Boxed, so an unset state stays null instead of turning into 0; no range of values is
	 * enforced here.
	 */
	private Integer dataState;
	/**
	 * The getter returns and the setter stores the same Date instance, so changing that Date later
	 * also changes this record; gmtModified behaves the same way.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String provincName;
	private String tenantCode;
	private String userCode;
	private String userName;
	private String userbankCode;
	/**
	 * Boxed, so the id can be null until a value is assigned.
	 */
	private Integer userbankId;
	private String userbankImgurl;
	private String userbankMemname;
	private String userbankName;
	private String userbankNo;
	private String userbankPhone;
	private String userbankType;

	/**
	 * Setters accept null and empty strings alike, so any check for blank values has to happen in
	 * the code that fills this bean.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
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

	public String getProvincName() {
		return provincName;
	}

	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserbankCode() {
		return userbankCode;
	}

	public void setUserbankCode(String userbankCode) {
		this.userbankCode = userbankCode;
	}

	public Integer getUserbankId() {
		return userbankId;
	}

	public void setUserbankId(Integer userbankId) {
		this.userbankId = userbankId;
	}

	public String getUserbankImgurl() {
		return userbankImgurl;
	}

	public void setUserbankImgurl(String userbankImgurl) {
		this.userbankImgurl = userbankImgurl;
	}

	public String getUserbankMemname() {
		return userbankMemname;
	}

	public void setUserbankMemname(String userbankMemname) {
		this.userbankMemname = userbankMemname;
	}

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	public String getUserbankPhone() {
		return userbankPhone;
	}

	public void setUserbankPhone(String userbankPhone) {
		this.userbankPhone = userbankPhone;
	}

	public String getUserbankType() {
		return userbankType;
	}

	public void setUserbankType(String userbankType) {
		this.userbankType = userbankType;
	}
}
