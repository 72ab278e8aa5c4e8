/*
 * Holds a goods class code with its member and tenant codes as a mutable BaseDomain bean. The
 * accessors store and return values without checks, so each field is null until set.
 */
package com.talvibex.laser.service.distribution.bean;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class RsGoodsClassDomain extends BaseDomain {
	private String goodsClassCode;
	private String memberCode;
	/**
	 * Nothing here applies DistributionConstants.tenantCode as a default.
	 */
	private String tenantCode;

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
