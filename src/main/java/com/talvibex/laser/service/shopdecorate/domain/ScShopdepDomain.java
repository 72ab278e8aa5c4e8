/*
 * Transfer object for a shop deposit setting: id, code, name, a BigDecimal amount and tenant, with
 * plain accessors and no audit fields.
 */
package com.talvibex.laser.service.shopdecorate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 店铺保证金设置
 */
public class ScShopdepDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer shopdepId;
	private String shopdepCode;
	private String shopdepName;
	/**
	 * BigDecimal keeps the amount exact; compare values with compareTo, because equals also checks
	 * scale, so 100.0 and 100.00 are not equal under equals.
	 */
	private BigDecimal shopdepAmt;
	private String tenantCode;

	public Integer getShopdepId() {
		return shopdepId;
	}

	public void setShopdepId(Integer shopdepId) {
		this.shopdepId = shopdepId;
	}

	public String getShopdepCode() {
		return shopdepCode;
	}

	public void setShopdepCode(String shopdepCode) {
		this.shopdepCode = shopdepCode;
	}

	public String getShopdepName() {
		return shopdepName;
	}

	public void setShopdepName(String shopdepName) {
		this.shopdepName = shopdepName;
	}

	public BigDecimal getShopdepAmt() {
		return shopdepAmt;
	}

	public void setShopdepAmt(BigDecimal shopdepAmt) {
		this.shopdepAmt = shopdepAmt;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
