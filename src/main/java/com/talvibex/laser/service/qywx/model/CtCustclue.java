/*
 * Holds five string properties of one clue as read back, each null until set and none checked by
 * its setter. Compared with CtCustclueDomain it adds custclueCode and keeps only the tenant,
 * userinfoOpcode1 and contact fields, with no region, member, user or property list.
 */
package com.talvibex.laser.service.qywx.model;

/**
 * A customer clue as the clue service's page query answers it.
 */
public class CtCustclue {

	private String custclueCode;
	private String tenantCode;
	private String userinfoOpcode1;
	private String custrelName;
	private String custrelPhone;

	public String getCustclueCode() {
		return custclueCode;
	}

	public void setCustclueCode(String custclueCode) {
		this.custclueCode = custclueCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getCustrelPhone() {
		return custrelPhone;
	}

	public void setCustrelPhone(String custrelPhone) {
		this.custrelPhone = custrelPhone;
	}
}
