/*
 * Holds one recharge list entry as a mutable, serializable bean with a rechargeOpno string, its
 * own code and id, a tenant, data state and timestamps. Each property is accessed only through a
 * plain getter and setter, without validation.
 */
package com.talvibex.laser.service.crms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the CRM service; the properties its callers get and set.
 */
public class CrmsURechargeListDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Stored as a String, so leading zeros and non-digit characters are kept exactly as given.
	 */
	private String rechargeOpno;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String urechargelistCode;
	/**
	 * Null until set, and unboxing an unset id into an int throws NullPointerException.
	 */
	private Integer urechargelistId;

	public String getRechargeOpno() {
		return rechargeOpno;
	}

	public void setRechargeOpno(String rechargeOpno) {
		this.rechargeOpno = rechargeOpno;
	}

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

	/**
	 * Keeps the caller's Date object rather than a copy, so later changes to that object show
	 * here.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getUrechargelistCode() {
		return urechargelistCode;
	}

	public void setUrechargelistCode(String urechargelistCode) {
		this.urechargelistCode = urechargelistCode;
	}

	public Integer getUrechargelistId() {
		return urechargelistId;
	}

	public void setUrechargelistId(Integer urechargelistId) {
		this.urechargelistId = urechargelistId;
	}

}
