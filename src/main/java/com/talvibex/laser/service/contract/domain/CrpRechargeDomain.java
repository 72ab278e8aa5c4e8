/*
 * Carries four String properties, two recharge texts, a tenant code and a userinfo code, each
 * stored as given and null until set. CrpUrechargelistDomain declares rechargeName10,
 * rechargeRemark, tenantCode and userinfoCode with the same types, but nothing here copies values
 * between the two classes.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class CrpRechargeDomain extends BaseDomain {
	private String rechargeName10;
	private String rechargeRemark;
	private String tenantCode;
	private String userinfoCode;

	public String getRechargeName10() {
		return rechargeName10;
	}

	public void setRechargeName10(String rechargeName10) {
		this.rechargeName10 = rechargeName10;
	}

	public String getRechargeRemark() {
		return rechargeRemark;
	}

	public void setRechargeRemark(String rechargeRemark) {
		this.rechargeRemark = rechargeRemark;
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
}
