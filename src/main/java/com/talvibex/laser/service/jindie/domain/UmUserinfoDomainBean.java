/*
 * Plain holder of seven String properties for a user info entry, with no logic or validation. Each
 * setter stores its argument as is and each getter returns it, so any unset property reads null.
 */
package com.talvibex.laser.service.jindie.domain;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class UmUserinfoDomainBean {
	private String fax;
	private String memo;
	private String tenantCode;
	/**
	 * userinfoCode and userinfoOcode are separate fields, so setting one leaves the other
	 * unchanged.
	 */
	private String userinfoCode;
	/**
	 * Phone and QQ contacts are kept as String, so leading zeros and a plus sign survive, and no
	 * format is checked.
	 */
	private String userinfoConPhone;
	private String userinfoConQq;
	private String userinfoOcode;

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoConQq() {
		return userinfoConQq;
	}

	public void setUserinfoConQq(String userinfoConQq) {
		this.userinfoConQq = userinfoConQq;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
}
