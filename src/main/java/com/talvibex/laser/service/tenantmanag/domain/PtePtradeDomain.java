/*
 * Describes one payment trade request: business order references, operator, merchant and partner
 * codes, two BigDecimal amounts, a memo and a notify URL string. It is a flat mutable bean; each
 * getter returns what its setter last stored, and nothing ties the fields to each other. It shares
 * the ptradeSeqno and tenantCode field names with PtradeBean, but no code here copies values
 * between them.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class PtePtradeDomain extends BaseDomain {

	/**
	 * Serialization identifier; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 188236835677983155L;

	private String acquireSeqno;
	private String businessOrder;
	private String businessOrderno;
	private String businessType;
	/**
	 * extension is a free-form String; no structure is enforced on it here.
	 */
	private String extension;
	private String fchannelPmodeCode;
	private String merchantCode;
	private String opuserCode;
	private String opuserName;
	/**
	 * orderAmount and orderOamount are separate values; neither is computed from the other, so
	 * setting one leaves the other untouched.
	 */
	private BigDecimal orderAmount;
	private BigDecimal orderOamount;
	private String partnerCode;
	private String paymentMemo;
	/**
	 * Held as a plain String; nothing parses it or checks that it is a URL.
	 */
	private String paymentNotifyurl;
	private String ptradeSeqno;
	private String ptradeType;
	private String ptradpdeCode;
	private String tenantCode;

	public String getAcquireSeqno() {
		return acquireSeqno;
	}

	public void setAcquireSeqno(String acquireSeqno) {
		this.acquireSeqno = acquireSeqno;
	}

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

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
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

	public String getPaymentNotifyurl() {
		return paymentNotifyurl;
	}

	public void setPaymentNotifyurl(String paymentNotifyurl) {
		this.paymentNotifyurl = paymentNotifyurl;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	/**
	 * Stored as given; nothing here generates the sequence number or checks it for uniqueness.
	 */
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getPtradeType() {
		return ptradeType;
	}

	public void setPtradeType(String ptradeType) {
		this.ptradeType = ptradeType;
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
