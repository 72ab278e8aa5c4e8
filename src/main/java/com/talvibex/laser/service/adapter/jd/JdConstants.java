package com.talvibex.laser.service.adapter.jd;

/**
 * The JD business api's settings (086_jd): its address, the access token and the tenant the imported
 * areas, classes and goods belong to; filled at start by boot/BridgeAddress from jd.bizapi.url,
 * jd.bizapi.token and jd.bizapi.tenant-code.
 */
public class JdConstants {

	public static String url;

	public static String token;

	public static String tenantCode;

	public static String getUrl() {
		return url;
	}

	public static String getToken() {
		return token;
	}

	public static String getTenantCode() {
		return tenantCode;
	}
}
