/*
 * Mutable Serializable bean pairing a code and name with a BigDecimal amount, plus tenant code,
 * timestamps, memo and state, each kept in a private field behind a plain getter and setter that
 * checks nothing.
 */
package com.talvibex.laser.service.shopdecorate.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * 店铺保证金设置（sc_shopdep）。
 */
public class ScShopdep implements Serializable {

	/**
	 * Fixed explicitly, so added or removed fields do not by themselves break reading earlier
	 * serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	private Integer shopdepId;
	private String shopdepCode;
	private String shopdepName;
	/**
	 * Exact decimal amount that may be null; BigDecimal.equals treats 1.0 and 1.00 as different,
	 * so compare amounts with compareTo.
	 */
	private BigDecimal shopdepAmt;
	private String tenantCode;
	/**
	 * The getters return these Date objects by reference, so changes made through a returned Date
	 * show up in the bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed, so it can be null; unboxing it while unset throws NullPointerException.
	 */
	private Integer dataState;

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
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
