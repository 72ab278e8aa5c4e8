/*
 * Holds one bill entry as a serializable bean extending BaseDomain: address, contact, telephone
 * and billTo strings, a bill code and integer id, owning user and tenant codes, appmanageIcode,
 * memo, an integer state and creation and modification dates. Each field is null until set and is
 * only read or written by its plain accessor.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class UmBillDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String billAddress;
	/**
	 * billCode and billId are separate fields; nothing here derives one from the other.
	 */
	private String billCode;
	private String billContact;
	/**
	 * Boxed Integer, like dataState, so both may be null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer billId;
	private String billTel;
	private String billTo;
	private Integer dataState;
	/**
	 * Getters return the stored Date objects themselves, so callers that change one change this
	 * bean; neither date is set automatically here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getBillAddress() {
		return billAddress;
	}

	public void setBillAddress(String billAddress) {
		this.billAddress = billAddress;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getBillContact() {
		return billContact;
	}

	public void setBillContact(String billContact) {
		this.billContact = billContact;
	}

	public Integer getBillId() {
		return billId;
	}

	public void setBillId(Integer billId) {
		this.billId = billId;
	}

	public String getBillTel() {
		return billTel;
	}

	public void setBillTel(String billTel) {
		this.billTel = billTel;
	}

	public String getBillTo() {
		return billTo;
	}

	public void setBillTo(String billTo) {
		this.billTo = billTo;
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
		this.gmtModified = gmtModified;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
