/*
 * Groups four string properties with a list of UmUserinfoQuaDomain entries, each of which carries
 * its own key and value strings. Unlike that element type, this class extends nothing.
 */
package com.talvibex.laser.service.share.domain;

import java.util.List;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UmUserinfoReDomainBean {
	/**
	 * Starts as null, not as an empty list, so a caller that iterates it before any set gets a
	 * NullPointerException.
	 */
	private List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoQuality;
	private String tenantCode;

	public List<UmUserinfoQuaDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	/**
	 * Keeps the caller's list reference as it is, so later changes the caller makes to that list
	 * show through the getter.
	 */
	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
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

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
