/*
 * Carries the values for updating a deployed war entry. These are its codes, app key, IP and
 * virtual IP, domain, UUID, context path, port, type, router direction, tenant and a previous data
 * state. It is a serializable BaseDomain subclass whose fields are only stored and returned
 * through getters and setters, with no checks or trimming.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class AppwarUpdateDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed stream version id. Keep it unchanged so that serialized instances still read back.
	 */
	private static final long serialVersionUID = -8638470122771548439L;
	
	private String appwarIcode;
	private String appwarAppkey;
	private String appwarIp;
	private String  appwarVirip;
	private Integer routerDire;
	
	private String appwarDomain;
	private String appwarUuid;
	private String tenantCode;
	/**
	 * Previous data state as an Integer. It is null until set, so unboxing it without a check
	 * throws NullPointerException.
	 */
	private Integer dataStateOld;
	private String appwarContext;
	/**
	 * The port is a String, so "8080" must be parsed before numeric use, and no range check is
	 * applied here.
	 */
	private String appwarPort;
	/**
	 * The type is a String even though its label uses 0 for a service war and 1 for an html war.
	 * Compare it with "0" or "1", not with integers.
	 */
	@ColumnName(value="类型0service-war1html-war")
	private String appwarType;
	
	public Integer getRouterDire() {
		return routerDire;
	}
	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}
	public String getAppwarVirip() {
		return appwarVirip;
	}
	public void setAppwarVirip(String appwarVirip) {
		this.appwarVirip = appwarVirip;
	}
	public String getAppwarType() {
		return appwarType;
	}
	public void setAppwarType(String appwarType) {
		this.appwarType = appwarType;
	}
	public String getAppwarContext() {
		return appwarContext;
	}
	public void setAppwarContext(String appwarContext) {
		this.appwarContext = appwarContext;
	}
	public String getAppwarPort() {
		return appwarPort;
	}
	public void setAppwarPort(String appwarPort) {
		this.appwarPort = appwarPort;
	}
	public Integer getDataStateOld() {
		return dataStateOld;
	}
	public void setDataStateOld(Integer dataStateOld) {
		this.dataStateOld = dataStateOld;
	}
	public String getAppwarIcode() {
		return appwarIcode;
	}
	public void setAppwarIcode(String appwarIcode) {
		this.appwarIcode = appwarIcode;
	}
	public String getAppwarAppkey() {
		return appwarAppkey;
	}
	public void setAppwarAppkey(String appwarAppkey) {
		this.appwarAppkey = appwarAppkey;
	}
	public String getAppwarIp() {
		return appwarIp;
	}
	public void setAppwarIp(String appwarIp) {
		this.appwarIp = appwarIp;
	}
	public String getAppwarDomain() {
		return appwarDomain;
	}
	public void setAppwarDomain(String appwarDomain) {
		this.appwarDomain = appwarDomain;
	}
	public String getAppwarUuid() {
		return appwarUuid;
	}
	public void setAppwarUuid(String appwarUuid) {
		this.appwarUuid = appwarUuid;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		// Stored untrimmed, unlike the trimming tenant setters in AmPermissionListDomainBean and
		// AmPparamDomain.
		this.tenantCode = tenantCode;
	}
	
}
