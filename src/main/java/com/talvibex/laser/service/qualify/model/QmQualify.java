/*
 * Holds one qualification record as plain state: identifiers, name, deposit flag and amount,
 * owning user and tenant, create and modify dates, memo and state. Each is read and written
 * through a getter and setter with no checks.
 */
package com.talvibex.laser.service.qualify.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * QmQualify: a qualification row of the qualify service (properties of QmQualifyDomain plus the row's own dates, memo and state).
 */
public class QmQualify implements Serializable {

	/**
	 * Java serialization compares this fixed id, so adding or removing fields later still lets
	 * older streams load, with missing fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private Integer qualifyId;
	private String qualifyCode;
	private String qualifyName;
	private Integer qualifyDepositFlag;
	/**
	 * Kept as text, not a number; the setter accepts any string, so code that adds or compares
	 * amounts must parse it first.
	 */
	private String qualifyDepositAmt;
	private String userCode;
	private String tenantCode;
	/**
	 * The getters return the stored Date itself, not a copy, so a caller that changes it changes
	 * this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getQualifyId() {
		return qualifyId;
	}

	public void setQualifyId(Integer qualifyId) {
		this.qualifyId = qualifyId;
	}

	public String getQualifyCode() {
		return qualifyCode;
	}

	public void setQualifyCode(String qualifyCode) {
		this.qualifyCode = qualifyCode;
	}

	public String getQualifyName() {
		return qualifyName;
	}

	public void setQualifyName(String qualifyName) {
		this.qualifyName = qualifyName;
	}

	public Integer getQualifyDepositFlag() {
		return qualifyDepositFlag;
	}

	public void setQualifyDepositFlag(Integer qualifyDepositFlag) {
		this.qualifyDepositFlag = qualifyDepositFlag;
	}

	public String getQualifyDepositAmt() {
		return qualifyDepositAmt;
	}

	public void setQualifyDepositAmt(String qualifyDepositAmt) {
		this.qualifyDepositAmt = qualifyDepositAmt;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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
