/*
 * Holds a user-info record of three strings and a list of UmUserinfoQua items, with plain
 * accessors. It does not extend BaseDomain.
 */
package com.talvibex.laser.service.invoice.domain;

import java.util.List;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class UmUserinfo {
	private String tenantCode;
	/**
	 * This is null until set. The getter returns the very list the setter received, so additions
	 * made through either reference are shared.
	 */
	private List<UmUserinfoQua> umUserinfoQuaList;
	private String userinfoCode;
	/**
	 * This is stored apart from userinfoCode. Setting one leaves the other as it was.
	 */
	private String userinfoCompname;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<UmUserinfoQua> getUmUserinfoQuaList() {
		return umUserinfoQuaList;
	}

	public void setUmUserinfoQuaList(List<UmUserinfoQua> umUserinfoQuaList) {
		this.umUserinfoQuaList = umUserinfoQuaList;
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
