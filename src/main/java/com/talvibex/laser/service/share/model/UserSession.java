/*
 * Carries a small set of session attributes as mutable String properties with no logic; each
 * setter stores its argument unchanged and each getter returns it, so a field is null until set.
 */
package com.talvibex.laser.service.share.model;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UserSession {
	private String levelListCode;
	private String merberCompname;
	private String tenantCode;
	private String userPcode;
	/**
	 * Shares its name with the field in UmUserinfo, but nothing here copies the value between the
	 * two beans; a caller must set it.
	 */
	private String userinfoQuality;

	public String getLevelListCode() {
		return levelListCode;
	}

	public void setLevelListCode(String levelListCode) {
		this.levelListCode = levelListCode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
