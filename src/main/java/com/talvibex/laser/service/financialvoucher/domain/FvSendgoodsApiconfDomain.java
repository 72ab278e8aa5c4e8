/*
 * Plain bean for a sendgoods api configuration entry: eleven private properties with getters and
 * setters and no logic, so each is independent and may be null. FvSendgoodsApiconfReDomain
 * subclasses it without adding members. Its op, term and type settings are plain Strings, so
 * nothing here restricts their values.
 */
package com.talvibex.laser.service.financialvoucher.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the financial voucher service; the properties its callers get and set.
 */
public class FvSendgoodsApiconfDomain extends BaseDomain {
	/**
	 * Boxed Integer state; it stays null until set, and is not defaulted to 0.
	 */
	private Integer dataState;
	/**
	 * The Date accessors pass the object itself, not a copy, so changing a returned Date changes
	 * this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String sendgoodsApiconfCode;
	/**
	 * Integer id that stays null until a caller sets it; nothing here assigns it.
	 */
	private Integer sendgoodsApiconfId;
	private String sendgoodsApiconfOp;
	private String sendgoodsApiconfTerm;
	private String sendgoodsApiconfType;
	private String tenantCode;
	/**
	 * sendgoodsDataIdApiCode is not tied to sendgoodsApiconfCode or to any other field; each is
	 * set and read on its own.
	 */
	private String sendgoodsDataIdApiCode;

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

	public String getSendgoodsApiconfCode() {
		return sendgoodsApiconfCode;
	}

	public void setSendgoodsApiconfCode(String sendgoodsApiconfCode) {
		this.sendgoodsApiconfCode = sendgoodsApiconfCode;
	}

	public Integer getSendgoodsApiconfId() {
		return sendgoodsApiconfId;
	}

	public void setSendgoodsApiconfId(Integer sendgoodsApiconfId) {
		this.sendgoodsApiconfId = sendgoodsApiconfId;
	}

	public String getSendgoodsApiconfOp() {
		return sendgoodsApiconfOp;
	}

	public void setSendgoodsApiconfOp(String sendgoodsApiconfOp) {
		this.sendgoodsApiconfOp = sendgoodsApiconfOp;
	}

	public String getSendgoodsApiconfTerm() {
		return sendgoodsApiconfTerm;
	}

	public void setSendgoodsApiconfTerm(String sendgoodsApiconfTerm) {
		this.sendgoodsApiconfTerm = sendgoodsApiconfTerm;
	}

	public String getSendgoodsApiconfType() {
		return sendgoodsApiconfType;
	}

	public void setSendgoodsApiconfType(String sendgoodsApiconfType) {
		this.sendgoodsApiconfType = sendgoodsApiconfType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsDataIdApiCode() {
		return sendgoodsDataIdApiCode;
	}

	public void setSendgoodsDataIdApiCode(String sendgoodsDataIdApiCode) {
		this.sendgoodsDataIdApiCode = sendgoodsDataIdApiCode;
	}
}
