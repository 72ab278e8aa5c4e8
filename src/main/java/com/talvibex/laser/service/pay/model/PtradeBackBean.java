/*
 * Groups the data for a refund request: identifiers (trade sequence number, tenant, partner,
 * product and two acquire sequence numbers), a total amount, a refund fee-sharing mode, and a list
 * of PtePtradeParticipantDomain entries. The accessors only store and return values, so the total
 * is never checked against the participants' amounts.
 */
package com.talvibex.laser.service.pay.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.List;

public class PtradeBackBean {
	/**
	 * The accessors keep the underscore (getAcquireSeqno_new), so bean-property tools see this as
	 * a separate property named acquireSeqno_new, distinct from acquireSeqno.
	 */
	private String acquireSeqno_new;
	private String acquireSeqno;
	/***交易流水号-交易引擎 */
	private String ptradeSeqno;
	/***租户 */
	private String tenantCode;
	/***合作方 */
	private String partnerCode;
	
	/***金额*/
	private BigDecimal orderAmount;
	/*** 交易产品编码*/
	private String ptradpdeCode ;
	/*** 退款费用分摊方式 */
	@ColumnName("退款费用分摊方式")
	private String backAmountType;
	/*** 交易渠道 */
	@ColumnName("交易渠道")
	private List<PtePtradeParticipantDomain> partList;
	
	
	
	public String getBackAmountType() {
		return backAmountType;
	}
	public void setBackAmountType(String backAmountType) {
		this.backAmountType = backAmountType;
	}
	/**
	 * Returns the stored list itself, or null if it was never set. Callers that loop over it must
	 * handle null, and adding to or removing from it changes this bean's list.
	 */
	public List<PtePtradeParticipantDomain> getPartList() {
		return partList;
	}
	public void setPartList(List<PtePtradeParticipantDomain> partList) {
		this.partList = partList;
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
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	public String getAcquireSeqno() {
		return acquireSeqno;
	}
	public void setAcquireSeqno(String acquireSeqno) {
		this.acquireSeqno = acquireSeqno;
	}
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
	public String getPtradpdeCode() {
		return ptradpdeCode;
	}
	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}
	public String getAcquireSeqno_new() {
		return acquireSeqno_new;
	}
	public void setAcquireSeqno_new(String acquireSeqno_new) {
		this.acquireSeqno_new = acquireSeqno_new;
	}
	
}
