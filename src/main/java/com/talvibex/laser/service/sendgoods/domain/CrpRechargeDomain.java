/*
 * Carries four string properties of a recharge request as a serializable bean built on BaseDomain.
 * CrpRechargeReDomain extends it without adding any field.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class CrpRechargeDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable across builds only while the set of fields
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This has the same name and type as in CrpUrechargelistDomain, though neither class extends
	 * the other.
	 */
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
