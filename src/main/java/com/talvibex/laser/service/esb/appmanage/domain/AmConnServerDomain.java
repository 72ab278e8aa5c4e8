/*
 * Holds the input values for a connection server on top of BaseDomain as seven plain properties,
 * which setters store unchanged and getters return as stored. Nothing is validated or defaulted,
 * so any field left unset reads back as null.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 连接服务（入参）
 */
public class AmConnServerDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned so a serialized form written by one build can be read by another, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 4044632725742964523L;

	private Integer connServerId;
	private String connIcode;
	private String connProtocol;
	/**
	 * Typed Integer here, while AmRouteRuleDomain keeps its routeDire as a String, so moving a
	 * value between the two needs an explicit parse or format.
	 */
	private Integer routerDire;
	private String appmanageIcode;
	private String appmanageIp;
	private String tenantCode;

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
}
