/*
 * Mutable bean for one connection entry. It holds a protocol string, a direction integer and the
 * code and address strings of a related application, next to the common tenant, timestamp, memo
 * and state fields. Every value is stored and returned as given, with no parsing or validation.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 连接服务
 */
public class AmConnServer {

	private Integer connServerId;
	private String connIcode;
	/**
	 * Free-form text; no fixed list of protocols is checked, so any string, including null, is
	 * accepted.
	 */
	private String connProtocol;
	/**
	 * Same name and Integer type as routerDire in AmAppwar; nothing here ties the two values
	 * together.
	 */
	private Integer routerDire;
	private String appmanageIcode;
	/**
	 * Kept as a raw string and never parsed, so an invalid address is only noticed by whatever
	 * uses it.
	 */
	private String appmanageIp;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getConnServerId() {
		return connServerId;
	}

	public void setConnServerId(Integer connServerId) {
		this.connServerId = connServerId;
	}

	public String getConnIcode() {
		return connIcode;
	}

	public void setConnIcode(String connIcode) {
		this.connIcode = connIcode;
	}

	public String getConnProtocol() {
		return connProtocol;
	}

	public void setConnProtocol(String connProtocol) {
		this.connProtocol = connProtocol;
	}

	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppmanageIp() {
		return appmanageIp;
	}

	public void setAppmanageIp(String appmanageIp) {
		this.appmanageIp = appmanageIp;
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
		// Stores the caller's Date object itself; mutating it later changes this entry's creation
		// time.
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
