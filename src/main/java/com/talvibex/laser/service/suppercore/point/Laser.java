package com.talvibex.laser.service.suppercore.point;

import java.io.Serializable;

/**
 * This application's identity (bean "laser"), read by RegeditUtil and ServletMain.
 */
public class Laser implements Serializable {

	private static final long serialVersionUID = -2322409106590418474L;

	/** key of this application instance; blank or "{uuid}" gets a random one */
	private String appKey;
	/** code of this application (appmanage icode) */
	private String appName;
	/** tenant of this application */
	private String appTenant;
	/** address of this host */
	private String ip;
	/** virtual address, used before ip when set */
	private String vip;
	/** port of this application */
	private String port;
	/** router direction of this application */
	private String routerDir;
	/** type of this application */
	private String type;
	/** test mode of the router */
	private boolean test;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppTenant() {
		return appTenant;
	}

	public void setAppTenant(String appTenant) {
		this.appTenant = appTenant;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getRouterDir() {
		return routerDir;
	}

	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isTest() {
		return test;
	}

	public void setTest(boolean test) {
		this.test = test;
	}
}
