/*
 * Mirrors one application row as the mapper reads and writes it: ids and codes, the type, the
 * batch it targets, a quantity and a validity window, the acting user, a memo, a state, two
 * timestamps and the app and tenant codes. It is mutable, does no validation, and is the
 * superclass of CdCardpApplyReDomain, so a field added here also appears in that answer type.
 */
package com.talvibex.laser.service.cd.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One application on a card batch (limit change, state or validity change, cancel, activation); cardpApplyType says which.
 */
public class CdCardpApply implements Serializable {

	/**
	 * Stays 1L as fields change, so Java serialization still reads older forms and leaves new
	 * fields null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cardpApplyId;
	private String cardpApplyCode;
	private String cardpApplyType;
	private String cardpCode;
	private String cardpName;
	/**
	 * Scale matters to equals: 10 and 10.0 are unequal as BigDecimal, yet compareTo gives 0, so
	 * compare quantities with compareTo.
	 */
	private BigDecimal cardpCnum;
	private Date cardpStart;
	private Date cardpEnd;
	private String userCode;
	private String userName;
	private String memo;
	/**
	 * Boxed, so a row with no state yields null, and == between two Integer values compares
	 * references once they fall outside the cached range -128 to 127.
	 */
	private Integer dataState;
	/**
	 * Returned and stored by reference, so changing the Date obtained from getGmtCreate changes
	 * this row object as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getCardpApplyId() {
		return cardpApplyId;
	}

	public void setCardpApplyId(Integer cardpApplyId) {
		this.cardpApplyId = cardpApplyId;
	}

	public String getCardpApplyCode() {
		return cardpApplyCode;
	}

	public void setCardpApplyCode(String cardpApplyCode) {
		this.cardpApplyCode = cardpApplyCode;
	}

	public String getCardpApplyType() {
		return cardpApplyType;
	}

	public void setCardpApplyType(String cardpApplyType) {
		this.cardpApplyType = cardpApplyType;
	}

	public String getCardpCode() {
		return cardpCode;
	}

	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}

	public String getCardpName() {
		return cardpName;
	}

	public void setCardpName(String cardpName) {
		this.cardpName = cardpName;
	}

	public BigDecimal getCardpCnum() {
		return cardpCnum;
	}

	public void setCardpCnum(BigDecimal cardpCnum) {
		this.cardpCnum = cardpCnum;
	}

	public Date getCardpStart() {
		return cardpStart;
	}

	public void setCardpStart(Date cardpStart) {
		this.cardpStart = cardpStart;
	}

	public Date getCardpEnd() {
		return cardpEnd;
	}

	public void setCardpEnd(Date cardpEnd) {
		this.cardpEnd = cardpEnd;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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
}
