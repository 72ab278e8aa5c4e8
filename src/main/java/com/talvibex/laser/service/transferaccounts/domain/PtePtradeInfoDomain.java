/*
 * Carries one detail line of a PtePtrade as a plain bean: order keys, channel codes, fund type,
 * operator, partner and amounts, each behind a getter and setter that store and return the value
 * unchanged, null until set. PtePtradeDomain holds a list of these in ptePtradeInfoDomainList.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class PtePtradeInfoDomain extends BaseDomain {

	/**
	 * businessOrder and businessOrderno are two distinct fields; neither is filled from the other.
	 */
	private String businessOrder;
	private String businessOrderno;
	/**
	 * Both channel codes are strings, with no check here that they fit together.
	 */
	private String fchannelClassifyCode;
	private String fchannelPmodeCode;
	/**
	 * A String code passed through as given; no set of allowed values is enforced.
	 */
	private String fundType;
	private String merchantCode;
	private String opuserCode;
	private String opuserName;
	/**
	 * orderAmount and orderOamount are separate BigDecimal values with no link computed here; as
	 * with any BigDecimal, 5.0 and 5.00 differ by equals and match by compareTo.
	 */
	private BigDecimal orderAmount;
	private BigDecimal orderOamount;
	private String partnerCode;
	private String paymentMemo;
	private String tenantCode;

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

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getOrderOamount() {
		return orderOamount;
	}

	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}

	/**
	 * Set separately from PtePtradeDomain's tenantCode; nothing in either class copies one to the
	 * other.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
