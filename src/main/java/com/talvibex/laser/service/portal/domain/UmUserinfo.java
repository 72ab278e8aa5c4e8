/*
 * Carries four String values, webSiteUrl, tenantCode, userinfoCode and userinfoCompname, each
 * behind a getter that returns the stored reference and a setter that overwrites it without
 * checks.
 */
package com.talvibex.laser.service.portal.domain;


/**
 * With no declared constructor, a new instance starts with all four fields null.
 */
public class UmUserinfo {

	private String webSiteUrl;
	private String tenantCode;
	private String userinfoCode;
	private String userinfoCompname;

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
}
