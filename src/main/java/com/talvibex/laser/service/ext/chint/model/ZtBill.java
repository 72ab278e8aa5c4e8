/*
 * Serializable holder for one bill: its codes, amount, agency, three dates, remark, push flag,
 * state, tenant codes and audit times. Every accessor only stores or returns its field, so no
 * amount, date range or state is validated here.
 */
package com.talvibex.laser.service.ext.chint.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A statement-of-account row (table zt_bill): ZtBillDomain's fields with the times and memo the service sets.
 */
public class ZtBill implements Serializable {

	/**
	 * Fixed at 1L, so adding or removing fields does not by itself make earlier serialized copies
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * billId is an Integer and id is a String; they are two separate fields, and setting one never
	 * fills the other.
	 */
	private Integer billId;
	private String rbillCode;
	private String rbillNo;
	/**
	 * BigDecimal keeps the amount exact, but equals also compares scale: 10.0 and 10.00 differ
	 * under equals while compareTo returns 0, so compare amounts with compareTo.
	 */
	private BigDecimal rbillMoney;
	private String account;
	private String agencyid;
	private String agencyname;
	/**
	 * The three dates are stored by reference; a caller that later changes a Date it passed in
	 * changes this bill's value too.
	 */
	private Date checkDate;
	private Date createDate;
	private Date endDate;
	private String id;
	private String billRemark;
	/**
	 * push is held as text, so any flag it carries is matched as a string, not as a number or
	 * boolean.
	 */
	private String push;
	/**
	 * Integer, so an unset state stays null instead of 0.
	 */
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getBillId() {
		return billId;
	}

	public void setBillId(Integer billId) {
		this.billId = billId;
	}

	public String getRbillCode() {
		return rbillCode;
	}

	public void setRbillCode(String rbillCode) {
		this.rbillCode = rbillCode;
	}

	public String getRbillNo() {
		return rbillNo;
	}

	public void setRbillNo(String rbillNo) {
		this.rbillNo = rbillNo;
	}

	public BigDecimal getRbillMoney() {
		return rbillMoney;
	}

	public void setRbillMoney(BigDecimal rbillMoney) {
		this.rbillMoney = rbillMoney;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAgencyid() {
		return agencyid;
	}

	public void setAgencyid(String agencyid) {
		this.agencyid = agencyid;
	}

	public String getAgencyname() {
		return agencyname;
	}

	public void setAgencyname(String agencyname) {
		this.agencyname = agencyname;
	}

	public Date getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBillRemark() {
		return billRemark;
	}

	public void setBillRemark(String billRemark) {
		this.billRemark = billRemark;
	}

	public String getPush() {
		return push;
	}

	public void setPush(String push) {
		this.push = push;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
}
