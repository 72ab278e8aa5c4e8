/*
 * Holds seven values for CrpUrechargePeriod, each behind a getter and setter that only read or
 * assign it. Every field is null until a caller sets it, and nothing is checked or derived. No
 * method refers to CrpUrecharge or to its rechargePeriod field.
 */
package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CrpUrechargePeriod: the properties its callers get and set.
 */
public class CrpUrechargePeriod implements Serializable {

	/**
	 * Kept fixed so serialized CrpUrechargePeriod data stays readable when fields are added or
	 * removed.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String urechargePeriodCode;
	private String tenantCode;
	private String memo;
	/**
	 * Declared last, but field order does not affect its accessors. The id is null until set, and
	 * unboxing a null Integer into an int throws NullPointerException.
	 */
	private Integer urechargePeriodId;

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
		this.gmtModified = gmtModified;
	}

	public String getUrechargePeriodCode() {
		return urechargePeriodCode;
	}

	public void setUrechargePeriodCode(String urechargePeriodCode) {
		this.urechargePeriodCode = urechargePeriodCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getUrechargePeriodId() {
		return urechargePeriodId;
	}

	public void setUrechargePeriodId(Integer urechargePeriodId) {
		this.urechargePeriodId = urechargePeriodId;
	}
}
