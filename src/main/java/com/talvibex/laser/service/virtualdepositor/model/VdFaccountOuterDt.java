/*
 * Holds one record of the virtualdepositor service as plain properties: order and sequence codes,
 * currency and direction text, BigDecimal amounts, portions and prices in Bf and Af pairs, an
 * Integer state and id, and Date stamps. Each getter returns its own field and each setter
 * replaces only that field. Nothing is derived, validated or kept consistent between fields, and
 * calls may come in any order. All field types are serializable, so default Java serialization
 * writes the whole record.
 */
package com.talvibex.laser.service.virtualdepositor.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountOuterDt implements Serializable {

	/**
	 * Kept at 1L so that streams written before a field was added still deserialize, with the new
	 * field left null; changing it makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All fields are object types and start null. The class has no equals or hashCode, so two
	 * records with the same values compare unequal and act as different keys in a HashMap or
	 * HashSet.
	 */
	private String businessOrder;
	private String businessOrderno;
	private String businessType;
	private String clearOrderSeqno;
	private String clearOrderSuitno;
	private String contextVoucherNo;
	private String currencyAfdirection;
	private String currencyBfdirection;
	private String currencyCode;
	private Integer dataState;
	private String dicPaypdCode;
	/**
	 * BigDecimal keeps the scale it was given and nothing here rounds it, so equals is
	 * scale-sensitive: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while
	 * compareTo returns 0. Use compareTo to test for numeric equality.
	 */
	private BigDecimal faccountAfamount;
	private BigDecimal faccountAfportion;
	private BigDecimal faccountAfprice;
	private BigDecimal faccountBfamount;
	private BigDecimal faccountBfportion;
	private BigDecimal faccountBfprice;
	/**
	 * Integer id: compare with equals rather than ==, since == checks identity and only works by
	 * chance for cached values between -128 and 127.
	 */
	private Integer faccountOuterDtId;
	private String faccountOuterDtOsqeno;
	private String faccountOuterDtSqeno;
	private String faccountOuterName;
	private String faccountOuterNo;
	private String faccountTitileCode;
	/**
	 * A String, unlike txnTime and the gmt fields, so no parsing or format check happens; whatever
	 * text is set is returned unchanged.
	 */
	private String faccountingDate;
	private String fundType;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String memo;
	private BigDecimal orderAmount;
	private String orderDc;
	private BigDecimal orderPortion;
	private BigDecimal orderPrice;
	private String paymentOrderMemo;
	private String paymentOrderSeqno;
	private String protEtcDefSeqno;
	private String ptradpdeCode;
	private String tenantCode;
	private String txnDscpt;
	/**
	 * Date is mutable and is stored and returned by reference, so a caller that calls setTime on
	 * the object it passed in or got back changes this record's value too.
	 */
	private Date txnTime;
	private String txnType;
	private String voucherNo;
	/**
	 * Appears in this class but not in VdFaccountOuterDtAll, which otherwise declares the same
	 * properties with the same types. Copying between the two by property name therefore leaves
	 * this one unset.
	 */
	private String memberMname;

	public String getBusinessOrder() {
		return businessOrder;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	public String getClearOrderSuitno() {
		return clearOrderSuitno;
	}

	public void setClearOrderSuitno(String clearOrderSuitno) {
		this.clearOrderSuitno = clearOrderSuitno;
	}

	public String getContextVoucherNo() {
		return contextVoucherNo;
	}

	public void setContextVoucherNo(String contextVoucherNo) {
		this.contextVoucherNo = contextVoucherNo;
	}

	public String getCurrencyAfdirection() {
		return currencyAfdirection;
	}

	public void setCurrencyAfdirection(String currencyAfdirection) {
		this.currencyAfdirection = currencyAfdirection;
	}

	public String getCurrencyBfdirection() {
		return currencyBfdirection;
	}

	public void setCurrencyBfdirection(String currencyBfdirection) {
		this.currencyBfdirection = currencyBfdirection;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDicPaypdCode() {
		return dicPaypdCode;
	}

	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
	}

	public BigDecimal getFaccountAfamount() {
		// BigDecimal is immutable, so the returned object cannot be changed through this
		// reference, unlike the objects from the Date getters. The value is null if never set.
		return faccountAfamount;
	}

	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		// Stores the amount exactly as passed, with no sign, scale or range check, so a negative
		// or null value is kept as is.
		this.faccountAfamount = faccountAfamount;
	}

	public BigDecimal getFaccountAfportion() {
		return faccountAfportion;
	}

	public void setFaccountAfportion(BigDecimal faccountAfportion) {
		this.faccountAfportion = faccountAfportion;
	}

	public BigDecimal getFaccountAfprice() {
		return faccountAfprice;
	}

	public void setFaccountAfprice(BigDecimal faccountAfprice) {
		this.faccountAfprice = faccountAfprice;
	}

	public BigDecimal getFaccountBfamount() {
		return faccountBfamount;
	}

	public void setFaccountBfamount(BigDecimal faccountBfamount) {
		this.faccountBfamount = faccountBfamount;
	}

	public BigDecimal getFaccountBfportion() {
		return faccountBfportion;
	}

	public void setFaccountBfportion(BigDecimal faccountBfportion) {
		this.faccountBfportion = faccountBfportion;
	}

	public BigDecimal getFaccountBfprice() {
		return faccountBfprice;
	}

	public void setFaccountBfprice(BigDecimal faccountBfprice) {
		this.faccountBfprice = faccountBfprice;
	}

	public Integer getFaccountOuterDtId() {
		return faccountOuterDtId;
	}

	public void setFaccountOuterDtId(Integer faccountOuterDtId) {
		this.faccountOuterDtId = faccountOuterDtId;
	}

	public String getFaccountOuterDtOsqeno() {
		return faccountOuterDtOsqeno;
	}

	public void setFaccountOuterDtOsqeno(String faccountOuterDtOsqeno) {
		this.faccountOuterDtOsqeno = faccountOuterDtOsqeno;
	}

	public String getFaccountOuterDtSqeno() {
		return faccountOuterDtSqeno;
	}

	public void setFaccountOuterDtSqeno(String faccountOuterDtSqeno) {
		this.faccountOuterDtSqeno = faccountOuterDtSqeno;
	}

	public String getFaccountOuterName() {
		return faccountOuterName;
	}

	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFaccountingDate() {
		return faccountingDate;
	}

	public void setFaccountingDate(String faccountingDate) {
		this.faccountingDate = faccountingDate;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getOrderAmount() {
		// Returns null until setOrderAmount is called, so arithmetic such as
		// getOrderAmount().add(x) needs a null check first.
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		// Any text is accepted; nothing here checks it against a set of codes.
		this.orderDc = orderDc;
	}

	public BigDecimal getOrderPortion() {
		return orderPortion;
	}

	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getPaymentOrderMemo() {
		return paymentOrderMemo;
	}

	public void setPaymentOrderMemo(String paymentOrderMemo) {
		this.paymentOrderMemo = paymentOrderMemo;
	}

	public String getPaymentOrderSeqno() {
		return paymentOrderSeqno;
	}

	public void setPaymentOrderSeqno(String paymentOrderSeqno) {
		this.paymentOrderSeqno = paymentOrderSeqno;
	}

	public String getProtEtcDefSeqno() {
		return protEtcDefSeqno;
	}

	public void setProtEtcDefSeqno(String protEtcDefSeqno) {
		this.protEtcDefSeqno = protEtcDefSeqno;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTxnDscpt() {
		return txnDscpt;
	}

	public void setTxnDscpt(String txnDscpt) {
		this.txnDscpt = txnDscpt;
	}

	public Date getTxnTime() {
		return txnTime;
	}

	public void setTxnTime(Date txnTime) {
		this.txnTime = txnTime;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		// Independent of memberName: setting one never fills or clears the other.
		this.memberMname = memberMname;
	}
}
