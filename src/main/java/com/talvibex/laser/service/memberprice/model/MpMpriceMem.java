/*
 * Flat holder for the fourteen values that MpMpriceMemDomain and MpMpriceMemReDomain spread across
 * parent and subclass, with the same names and types. It extends nothing and is not Serializable.
 * With no initializers and only the implicit no-argument constructor, each field starts null and
 * changes only through its own setter.
 */
package com.talvibex.laser.service.memberprice.model;

import java.util.Date;

/**
 * MpMpriceMem
 */
public class MpMpriceMem {

	/**
	 * Boxed Integer, so getMpriceMemId returns null until set.
	 */
	private Integer mpriceMemId;
	private String mpriceMemCode;
	private String mpriceCode;
	private String mpriceMemType;
	private String mpriceMemValue;
	private String mpriceMemValuename;
	private String tenantCode;
	/**
	 * Dates are held by reference, so a caller mutating the Date passed in or returned also
	 * changes this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Not Serializable, so passing an instance to ObjectOutputStream.writeObject throws
	 * NotSerializableException. That is one difference from the domain bean with the same fields.
	 */
	private Integer dataState;
	/**
	 * The same three fields as on the domain bean, declared here after the audit fields. Their
	 * position has no effect on the accessors.
	 */
	private String mpriceMemTerm;
	private String mpriceMemValue1;
	private String mpriceMemValuen;

	public Integer getMpriceMemId() {
		return mpriceMemId;
	}

	public void setMpriceMemId(Integer mpriceMemId) {
		this.mpriceMemId = mpriceMemId;
	}

	public String getMpriceMemCode() {
		return mpriceMemCode;
	}

	public void setMpriceMemCode(String mpriceMemCode) {
		this.mpriceMemCode = mpriceMemCode;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceMemType() {
		return mpriceMemType;
	}

	public void setMpriceMemType(String mpriceMemType) {
		this.mpriceMemType = mpriceMemType;
	}

	public String getMpriceMemValue() {
		return mpriceMemValue;
	}

	public void setMpriceMemValue(String mpriceMemValue) {
		this.mpriceMemValue = mpriceMemValue;
	}

	public String getMpriceMemValuename() {
		return mpriceMemValuename;
	}

	public void setMpriceMemValuename(String mpriceMemValuename) {
		this.mpriceMemValuename = mpriceMemValuename;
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

	/**
	 * Stores any Integer, null included; no range of states is enforced.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMpriceMemTerm() {
		return mpriceMemTerm;
	}

	public void setMpriceMemTerm(String mpriceMemTerm) {
		this.mpriceMemTerm = mpriceMemTerm;
	}

	public String getMpriceMemValue1() {
		return mpriceMemValue1;
	}

	public void setMpriceMemValue1(String mpriceMemValue1) {
		this.mpriceMemValue1 = mpriceMemValue1;
	}

	public String getMpriceMemValuen() {
		return mpriceMemValuen;
	}

	public void setMpriceMemValuen(String mpriceMemValuen) {
		this.mpriceMemValuen = mpriceMemValuen;
	}
}
