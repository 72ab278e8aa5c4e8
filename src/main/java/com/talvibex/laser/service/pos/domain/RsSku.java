/*
 * Holds a tenantCode and a dataState with plain accessors and, unlike RsSkuDomain, implements only
 * Serializable without extending BaseDomain.
 */
package com.talvibex.laser.service.pos.domain;

import java.io.Serializable;

/**
 * The RsSku fields the JBS POS goods carry.
 */
public class RsSku implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tenantCode;
	/**
	 * An Integer, so null means unset.
	 */
	private Integer dataState;


	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
