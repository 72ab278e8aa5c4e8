/*
 * Carries a member code, a tenant code, a data state and a list of contract goods entries. Unlike
 * most domains here, it does not extend BaseDomain, so it declares only these four properties.
 */
package com.talvibex.laser.service.distribution.domain;

import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class OcContractReDomain {
	private Integer dataState;
	private List<OcContractGoodsDomain> goodsList;
	private String memberCode;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the list the caller supplied, not a copy; it is null until setGoodsList runs.
	 */
	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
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
