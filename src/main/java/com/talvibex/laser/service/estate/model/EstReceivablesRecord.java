/*
 * Carries one money record: an Integer id, a BigDecimal amount and a BigDecimal previous amount,
 * type and method strings, user and payer names, two Integer type numbers, a comment,
 * customerCapitalCode, formImgUrl, ptradeSeqno, a tenant, Date stamps, a memo and a state. Every
 * accessor only stores or returns its own field, so nothing here adds, checks or rounds the
 * amounts.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstReceivablesRecordDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstReceivablesRecord: row of the estate service's table (properties of EstReceivablesRecordDomain plus the row's own dates, memo and state).
 */
public class EstReceivablesRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer receivablesRecordId;
	private String receivablesRecordCode;
	/**
	 * BigDecimal keeps its scale, so new BigDecimal("10.0").equals(new BigDecimal("10.00")) is
	 * false while compareTo returns 0. Compare amounts with compareTo unless the scale must match
	 * too.
	 */
	private BigDecimal receivablesAmount;
	/**
	 * receivablesType and receivablesMethod are free strings, unlike the Integer businessType and
	 * opBilltype. They compare as text, and no set of allowed values is enforced here.
	 */
	private String receivablesType;
	private String userCode;
	private String userName;
	/**
	 * Boxed type numbers: null means unset, and unboxing a null one throws NullPointerException.
	 */
	private Integer businessType;
	private Integer opBilltype;
	private String receivablesComment;
	private String customerCapitalCode;
	/**
	 * Not tied to receivablesAmount in this class; setting one never changes the other, so any
	 * before-and-after relation must be kept by the code that fills both.
	 */
	private BigDecimal previousOperationAmount;
	private String receivablesMethod;
	private String formImgUrl;
	private String ptradeSeqno;
	private String tenantCode;
	private String paymentUserName;
	/**
	 * Stored by reference: a caller that keeps this Date and later changes it changes the record's
	 * value too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getReceivablesRecordId() {
		return receivablesRecordId;
	}

	public void setReceivablesRecordId(Integer receivablesRecordId) {
		this.receivablesRecordId = receivablesRecordId;
	}

	public String getReceivablesRecordCode() {
		return receivablesRecordCode;
	}

	public void setReceivablesRecordCode(String receivablesRecordCode) {
		this.receivablesRecordCode = receivablesRecordCode;
	}

	public BigDecimal getReceivablesAmount() {
		return receivablesAmount;
	}

	public void setReceivablesAmount(BigDecimal receivablesAmount) {
		this.receivablesAmount = receivablesAmount;
	}

	public String getReceivablesType() {
		return receivablesType;
	}

	public void setReceivablesType(String receivablesType) {
		this.receivablesType = receivablesType;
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

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public Integer getOpBilltype() {
		return opBilltype;
	}

	public void setOpBilltype(Integer opBilltype) {
		this.opBilltype = opBilltype;
	}

	public String getReceivablesComment() {
		return receivablesComment;
	}

	public void setReceivablesComment(String receivablesComment) {
		this.receivablesComment = receivablesComment;
	}

	public String getCustomerCapitalCode() {
		return customerCapitalCode;
	}

	public void setCustomerCapitalCode(String customerCapitalCode) {
		this.customerCapitalCode = customerCapitalCode;
	}

	public BigDecimal getPreviousOperationAmount() {
		return previousOperationAmount;
	}

	public void setPreviousOperationAmount(BigDecimal previousOperationAmount) {
		this.previousOperationAmount = previousOperationAmount;
	}

	public String getReceivablesMethod() {
		return receivablesMethod;
	}

	public void setReceivablesMethod(String receivablesMethod) {
		this.receivablesMethod = receivablesMethod;
	}

	public String getFormImgUrl() {
		return formImgUrl;
	}

	public void setFormImgUrl(String formImgUrl) {
		this.formImgUrl = formImgUrl;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPaymentUserName() {
		return paymentUserName;
	}

	public void setPaymentUserName(String paymentUserName) {
		this.paymentUserName = paymentUserName;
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
