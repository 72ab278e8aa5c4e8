package com.talvibex.laser.service.share.model;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class OrgCompany {
	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
