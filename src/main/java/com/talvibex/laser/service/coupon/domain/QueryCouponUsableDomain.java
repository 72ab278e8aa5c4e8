/*
 * Serializable query bean of tenant, member and dataState that also carries a CheckAllow;
 * accessors read and write fields directly.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * QueryCouponUsableDomain
 */
public class QueryCouponUsableDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 64872554212284483L;

	private String tenantCode;
	private String memberCode;
	/**
	 * Boxed Integer, so an absent state is null rather than 0.
	 */
	private Integer dataState;
	/**
	 * Serializing this bean also serializes the nested CheckAllow, including its expansion map, so
	 * every value in that map must be serializable too.
	 */
	private CheckAllow checkAllow;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public CheckAllow getCheckAllow() {
		return checkAllow;
	}

	public void setCheckAllow(CheckAllow checkAllow) {
		this.checkAllow = checkAllow;
	}

}
