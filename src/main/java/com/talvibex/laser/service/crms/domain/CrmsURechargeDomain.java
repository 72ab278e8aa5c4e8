/*
 * Holds one recharge record as a mutable, serializable bean with a tenant, data state, timestamps,
 * its own urechargeCode and id, two BigDecimal amounts, an order code and a userinfo code. Each
 * property has a plain getter and setter. Neither amount is derived from the other, and the codes
 * are stored without any lookup.
 */
package com.talvibex.laser.service.crms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the CRM service; the properties its callers get and set.
 */
public class CrmsURechargeDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String urechargeCode;
	private Integer urechargeId;
	/**
	 * rechargeAllmoney and rechargeSmoney are independent, so setting one leaves the other
	 * unchanged, and no relation between them is checked.
	 */
	private BigDecimal rechargeAllmoney;
	/**
	 * BigDecimal equals is scale-sensitive: 5.0 and 5.00 are unequal by equals, though compareTo
	 * returns 0 for them.
	 */
	private BigDecimal rechargeSmoney;
	private String orderCode;
	/**
	 * Plain code string that the bean neither looks up nor checks.
	 */
	private String userinfoCode;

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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		// Keeps the caller's Date object itself, so later mutation of that object changes this
		// record.
		this.gmtModified = gmtModified;
	}

	public String getUrechargeCode() {
		return urechargeCode;
	}

	public void setUrechargeCode(String urechargeCode) {
		this.urechargeCode = urechargeCode;
	}

	public Integer getUrechargeId() {
		return urechargeId;
	}

	public void setUrechargeId(Integer urechargeId) {
		this.urechargeId = urechargeId;
	}

	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

}
