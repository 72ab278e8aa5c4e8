/*
 * A bare bean carrying a member within a tenant (tenant code, member code and name) plus a data
 * state, with no logic of its own.
 */
package com.talvibex.laser.service.mns.model;

/**
 * PteBalancelist
 */
public class PteBalancelist {

	/**
	 * Integer, so it may be null; unboxing a null value throws NullPointerException.
	 */
	private Integer dataState;
	private String tenantCode;
	private String memberCode;
	private String memberName;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
