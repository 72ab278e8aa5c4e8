/*
 * Carries a customer-relation record's code, name and two contact strings, alongside the common
 * gmtCreate, gmtModified, memo and dataState fields, through plain getters and setters with no
 * validation. Unlike most of its siblings it does not extend BaseDomain and only implements
 * Serializable, so it has just the fields declared here.
 */
package com.talvibex.laser.service.project.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * CtCustrel: as the project service's callers pass it.
 */
public class CtCustrel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * None of these fields is filled in by this class; each stays null until a caller sets it.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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
	private String custrelCode;
	private String custrelName;
	/**
	 * Contact values are free-form strings; nothing checks their format or length, and null is
	 * kept as null.
	 */
	private String custrelConPhone;
	private String custrelConQq;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getCustrelConPhone() {
		return custrelConPhone;
	}

	public void setCustrelConPhone(String custrelConPhone) {
		this.custrelConPhone = custrelConPhone;
	}

	public String getCustrelConQq() {
		return custrelConQq;
	}

	public void setCustrelConQq(String custrelConQq) {
		this.custrelConQq = custrelConQq;
	}
}
