/*
 * Holds sixteen values for one record as independent properties with no logic between them: a
 * state flag, three dates, an id, and a set of codes, names, a phone and a memo. Each setter
 * overwrites one field and its getter hands the same value back unchanged. Fields that are never
 * set stay null, so the object reflects only what callers put in.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GtGiftSendapplyDomain extends BaseDomain implements Serializable {

	/**
	 * If this id changes, reading instances serialized with the old value fails with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so an unset state is null instead of 0 and callers must null-check
	 * before unboxing.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftSendapplyCode;
	private String tenantCode;
	private String giftSendapplyType;
	private String giftSendCode;
	/**
	 * Stored and returned as the same mutable Date object, not a copy, so a caller that later
	 * changes that Date also changes this property.
	 */
	private Date giftSendapplyDate;
	private String userAucode;
	private String userAuname;
	private String memo;
	private String giftSendlistCode;
	private String employeeCode;
	private String employeeName;
	private String giftSendapplyPhone;
	/**
	 * The id is an Integer like dataState, so it may be null while unset.
	 */
	private Integer giftSendapplyId;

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

	public String getGiftSendapplyCode() {
		return giftSendapplyCode;
	}

	public void setGiftSendapplyCode(String giftSendapplyCode) {
		this.giftSendapplyCode = giftSendapplyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGiftSendapplyType() {
		return giftSendapplyType;
	}

	public void setGiftSendapplyType(String giftSendapplyType) {
		this.giftSendapplyType = giftSendapplyType;
	}

	public String getGiftSendCode() {
		return giftSendCode;
	}

	public void setGiftSendCode(String giftSendCode) {
		this.giftSendCode = giftSendCode;
	}

	public Date getGiftSendapplyDate() {
		return giftSendapplyDate;
	}

	/**
	 * Keeps the reference it is given; passing null clears the date.
	 */
	public void setGiftSendapplyDate(Date giftSendapplyDate) {
		this.giftSendapplyDate = giftSendapplyDate;
	}

	public String getUserAucode() {
		return userAucode;
	}

	public void setUserAucode(String userAucode) {
		this.userAucode = userAucode;
	}

	public String getUserAuname() {
		return userAuname;
	}

	public void setUserAuname(String userAuname) {
		this.userAuname = userAuname;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGiftSendlistCode() {
		return giftSendlistCode;
	}

	public void setGiftSendlistCode(String giftSendlistCode) {
		this.giftSendlistCode = giftSendlistCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getGiftSendapplyPhone() {
		return giftSendapplyPhone;
	}

	public void setGiftSendapplyPhone(String giftSendapplyPhone) {
		this.giftSendapplyPhone = giftSendapplyPhone;
	}

	public Integer getGiftSendapplyId() {
		return giftSendapplyId;
	}

	public void setGiftSendapplyId(Integer giftSendapplyId) {
		this.giftSendapplyId = giftSendapplyId;
	}
}
