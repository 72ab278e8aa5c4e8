/*
 * Holds one router log entry as eight strings: an api code and version, a direction, a log name,
 * the message and its id, the returned text and the tenant. Every field is a String, so the caller
 * must turn any number or timestamp into text first; nothing here formats, trims or limits the
 * values, and each starts as null.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.io.Serializable;

/**
 * A call log entry the Wangdian bridge sends to log.logRouterlog.saveRouterlog.
 */
public class LogRouterlogDomain implements Serializable {

	/**
	 * This fixed id lets entries serialized before a field is added still be read, with the new
	 * field left null.
	 */
	private static final long serialVersionUID = 1L;

	private String appapiCode;
	private String appapiVersion;
	private String routeDire;
	private String routerlogName;
	private String routerlogMessage;
	private String routerlogMesid;
	/**
	 * routerlogReturn is kept apart from routerlogMessage, so a request and its answer can be
	 * stored side by side.
	 */
	private String routerlogReturn;
	private String tenantCode;

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getRouteDire() {
		return routeDire;
	}

	public void setRouteDire(String routeDire) {
		this.routeDire = routeDire;
	}

	public String getRouterlogName() {
		return routerlogName;
	}

	public void setRouterlogName(String routerlogName) {
		this.routerlogName = routerlogName;
	}

	public String getRouterlogMessage() {
		return routerlogMessage;
	}

	public void setRouterlogMessage(String routerlogMessage) {
		this.routerlogMessage = routerlogMessage;
	}

	public String getRouterlogMesid() {
		return routerlogMesid;
	}

	public void setRouterlogMesid(String routerlogMesid) {
		this.routerlogMesid = routerlogMesid;
	}

	public String getRouterlogReturn() {
		return routerlogReturn;
	}

	public void setRouterlogReturn(String routerlogReturn) {
		this.routerlogReturn = routerlogReturn;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
