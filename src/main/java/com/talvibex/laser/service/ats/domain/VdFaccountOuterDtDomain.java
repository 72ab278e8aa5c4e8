/*
 * Records one detail entry for an outer account, with that account's outer name and number, a
 * sequence number and an accounting date. It also carries a business order number and type, an
 * amount and a price, several codes and a memo. All properties are plain get and set pairs with no
 * checks, and each is null until set.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class VdFaccountOuterDtDomain extends BaseDomain {
	private String businessOrderno;
	private String businessType;
	private String clearOrderSuitno;
	private String currencyCode;
	private String dicPaypdCode;
	/**
	 * The sequence number is held as a String, so values compare as text. For example, "10" sorts
	 * before "9" under String.compareTo.
	 */
	private String faccountOuterDtSqeno;
	private String faccountOuterName;
	private String faccountOuterNo;
	/**
	 * faccountingDate is a String, not a Date. No format is parsed or enforced, so any text is
	 * accepted.
	 */
	private String faccountingDate;
	private String fundType;
	/**
	 * orderAmount and orderPrice are separate BigDecimal values, and nothing here derives one from
	 * the other, so each must be set on its own.
	 */
	private BigDecimal orderAmount;
	private BigDecimal orderPrice;
	private String paymentOrderMemo;
	private String ptradpdeCode;
	private String tenantCode;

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

	public String getClearOrderSuitno() {
		return clearOrderSuitno;
	}

	public void setClearOrderSuitno(String clearOrderSuitno) {
		this.clearOrderSuitno = clearOrderSuitno;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getDicPaypdCode() {
		return dicPaypdCode;
	}

	public void setDicPaypdCode(String dicPaypdCode) {
		this.dicPaypdCode = dicPaypdCode;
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

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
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
}
