/*
 * Mutable bean for one jar entry of a deployment, exposing nullable fields through getters and
 * setters with no checks. It carries appwarIcode, a field that AmAppwar also has, and
 * appmanageIcode, a field that several other model classes share, but only as strings; nothing
 * here resolves or validates those codes.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 应用部署包含的接口包（jar）
 */
public class AmAppwarJar {

	private Integer appwarJarId;
	private String appwarIcode;
	private String appmanageIcode;
	private String appwarJarType;
	/**
	 * Returned exactly as set, including null or an empty string.
	 */
	private String appwarJarCoe;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getAppwarJarId() {
		return appwarJarId;
	}

	public void setAppwarJarId(Integer appwarJarId) {
		this.appwarJarId = appwarJarId;
	}

	public String getAppwarIcode() {
		return appwarIcode;
	}

	public void setAppwarIcode(String appwarIcode) {
		this.appwarIcode = appwarIcode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppwarJarType() {
		return appwarJarType;
	}

	public void setAppwarJarType(String appwarJarType) {
		this.appwarJarType = appwarJarType;
	}

	public String getAppwarJarCoe() {
		return appwarJarCoe;
	}

	public void setAppwarJarCoe(String appwarJarCoe) {
		this.appwarJarCoe = appwarJarCoe;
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
		// Stores the given Date reference, so mutating that Date afterwards changes this object's
		// timestamp too.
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
