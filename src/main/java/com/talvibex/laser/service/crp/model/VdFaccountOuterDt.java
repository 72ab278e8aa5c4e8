/*
 * Serializable holder for one movement on an outer account. The service fills it by copying the
 * account's fields and then overrides the moved amount, the balance after the move, direction,
 * business reference and memo before saving it. It applies no rules of its own.
 */
package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * VdFaccountOuterDt: the properties its callers get and set.
 */
public class VdFaccountOuterDt implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Set to the amount moved in a single operation.
	 */
	private BigDecimal orderAmount;
	/**
	 * Set to the balance after the move. For example, a balance of 200 with 50 moved gives 150.
	 */
	private BigDecimal faccountAfamount;
	/**
	 * The debit paths set both timestamps to null after copying from the account, so the account's
	 * own times are not saved on the detail.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The debit path in updateCrpVdable sets this to "1".
	 */
	private String orderDc;
	/**
	 * Holds the contract code or the send-goods code, depending on the remark.
	 */
	private String businessOrderno;
	/**
	 * Filled from a per-tenant cache entry and left null when that entry has no value.
	 */
	private String paymentOrderMemo;
	private String tenantCode;
	private Integer dataState;
	private String memo;

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getFaccountAfamount() {
		return faccountAfamount;
	}

	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		this.faccountAfamount = faccountAfamount;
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

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getPaymentOrderMemo() {
		return paymentOrderMemo;
	}

	public void setPaymentOrderMemo(String paymentOrderMemo) {
		this.paymentOrderMemo = paymentOrderMemo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
