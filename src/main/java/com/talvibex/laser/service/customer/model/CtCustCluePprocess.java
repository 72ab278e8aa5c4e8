/*
 * Holds one record's nine values in private fields, each with a getter that returns the field and
 * a setter that stores its argument unchanged. It carries the same custclueCode, custclueRuleCode,
 * tenantCode, dataState and memo fields as CtCustClueCtr, but no code links the two types.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

/**
 * Row of the customer service; the properties its callers get and set.
 */
public class CtCustCluePprocess {
	private String custcluePprocessCode;
	private String tenantCode;
	private String custclueCode;
	private String custclueRuleCode;
	/**
	 * Boxed, so null is allowed and kept; calling intValue on it, or auto-unboxing it, while null
	 * throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer custcluePprocessId;
	private String memo;

	public String getCustcluePprocessCode() {
		return custcluePprocessCode;
	}

	public void setCustcluePprocessCode(String custcluePprocessCode) {
		this.custcluePprocessCode = custcluePprocessCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCustclueCode() {
		return custclueCode;
	}

	public void setCustclueCode(String custclueCode) {
		this.custclueCode = custclueCode;
	}

	public String getCustclueRuleCode() {
		return custclueRuleCode;
	}

	public void setCustclueRuleCode(String custclueRuleCode) {
		this.custclueRuleCode = custclueRuleCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The getter hands out the stored Date itself, so edits through the returned reference change
	 * this record without any setter call.
	 */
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

	public Integer getCustcluePprocessId() {
		return custcluePprocessId;
	}

	public void setCustcluePprocessId(Integer custcluePprocessId) {
		this.custcluePprocessId = custcluePprocessId;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * Stores any String as given, including null or empty; nothing trims it or limits its length.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

}
