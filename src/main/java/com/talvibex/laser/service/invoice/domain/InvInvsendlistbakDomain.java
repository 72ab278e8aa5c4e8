/*
 * Carries one record of seven properties with the same shape as InvInvsendListDomain, but its code
 * and id are named invsendListbak. Each field is reached through a getter and setter that pass the
 * value through unchanged.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvsendlistbakDomain extends BaseDomain {
	/**
	 * This is null until set. Unboxing before a setDataState call throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String invsendListbakCode;
	/**
	 * Boxed id: compare with equals, since == between two Integer objects holding 1000 can be
	 * false.
	 */
	private Integer invsendListbakId;
	private String memo;
	private String tenantCode;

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
		// The Date is stored by reference, so mutating the argument afterwards changes
		// getGmtModified's result.
		this.gmtModified = gmtModified;
	}

	public String getInvsendListbakCode() {
		return invsendListbakCode;
	}

	public void setInvsendListbakCode(String invsendListbakCode) {
		this.invsendListbakCode = invsendListbakCode;
	}

	public Integer getInvsendListbakId() {
		return invsendListbakId;
	}

	public void setInvsendListbakId(Integer invsendListbakId) {
		this.invsendListbakId = invsendListbakId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
