/*
 * Holds one application's registration details (codes, key, type, addresses, port, context path,
 * tenant, routing direction and two dates), plus public String constants. Six getters (cacheUrl,
 * appIcode, appkey, appIp, appPort, contextPath) replace a null field with an empty string and
 * store it, so after one call that field is non-null. The other getters return their fields as
 * they are.
 */
package com.talvibex.laser.service.suppercore.point;

import java.util.Date;

public class RegeditBean {

	public static final String APP_KEY = "laserAppKey";
	public static final String APP_ICODE = "laserAppIcode";
	public static final String APPCACHE_URL = "laserCacheUrl";
	public static final String APPCACHE_RES = "laserCacheRes";
	public static final String APPCACHE_DEFRES = "cache";
	public static final String APP_IP = "laserAppIp";
	public static final String APP_VIRIP = "laserAppVirIp";
	public static final String APP_PORT = "laserAppPort";
	/**
	 * The separator string, a single colon.
	 */
	public static final String APPCACHE_URL_SPLIT = ":";
	public static final String APP_TYPE = "laserApptype";

	private String cacheUrl;
	private String appIcode;
	private String appkey;
	private String apptype;
	private String appIp;
	private String appVirIp;
	private String appPort;
	private String contextPath;
	private Date date;
	private Date lastDate;
	private String appUuid;
	private String appTenant;
	/**
	 * A String here, whereas AppwarBean holds routerDire as an Integer and ProxyMessage holds it
	 * as an int.
	 */
	private String routerDir;

	public String getAppTenant() {
		return appTenant;
	}

	public void setAppTenant(String appTenant) {
		this.appTenant = appTenant;
	}

	public String toString() {
		// Builds its text through the getters, so as a side effect it can write empty strings into
		// null fields. appUuid has no default and prints as null. For example, icode A, key k, no
		// uuid, no ip, port 80 and context /x give "A-k(null)::80/x".
		return getAppIcode() + "-" + getAppkey() + "(" + getAppUuid() + ")" + ":" + getAppIp() + ":" + getAppPort() + getContextPath();
	}

	public String getAppVirIp() {
		return appVirIp;
	}

	public void setAppVirIp(String appVirIp) {
		this.appVirIp = appVirIp;
	}

	public String getApptype() {
		return apptype;
	}

	public void setApptype(String apptype) {
		this.apptype = apptype;
	}

	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}

	public String getCacheUrl() {
		// The empty string is written back to the field, not only returned, so a later direct
		// field read sees "" rather than null.
		if (null == cacheUrl) {
			cacheUrl = "";
		}
		return cacheUrl;
	}

	public void setCacheUrl(String cacheUrl) {
		this.cacheUrl = cacheUrl;
	}

	public String getAppUuid() {
		return appUuid;
	}

	public void setAppUuid(String appUuid) {
		this.appUuid = appUuid;
	}

	public String getAppIcode() {
		if (null == appIcode) {
			appIcode = "";
		}
		return appIcode;
	}

	public void setAppIcode(String appIcode) {
		this.appIcode = appIcode;
	}

	public String getAppkey() {
		if (null == appkey) {
			appkey = "";
		}
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getAppIp() {
		if (null == appIp) {
			appIp = "";
		}
		return appIp;
	}

	public void setAppIp(String appIp) {
		this.appIp = appIp;
	}

	public String getAppPort() {
		if (null == appPort) {
			appPort = "";
		}
		return appPort;
	}

	public void setAppPort(String appPort) {
		this.appPort = appPort;
	}

	public String getContextPath() {
		if (null == contextPath) {
			contextPath = "";
		}
		return contextPath;
	}

	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getRouterDir() {
		return routerDir;
	}

	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}

}
