/*
 * Carries a customer's delayed-discount totals as a plain bean: discount, realised, on-order and
 * remaining amounts, plus customer, tenant and audit fields. Every setter stores its argument as
 * given.
 */
package com.talvibex.laser.service.adapter.webshop.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table delayed_discount_remaining: a customer's delayed-discount balance as the ERP's files give it.
 */
public class DelayedDiscountRemaining {

	/**
	 * The id is an Integer that stays null until set, so unboxing it needs a null check.
	 */
	private Integer delayedDiscountRemainingId;
	private String discountType;
	private String customerNo;
	private String customerName;
	/**
	 * The four amounts are set independently. remainingAmount is not computed from the others
	 * here, so keeping it consistent with the discount, realised and on-order amounts is up to the
	 * caller.
	 */
	private BigDecimal discountAmount;
	private BigDecimal realisedAmount;
	private BigDecimal amountonOrders;
	private BigDecimal remainingAmount;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getDelayedDiscountRemainingId() {
		return delayedDiscountRemainingId;
	}

	public void setDelayedDiscountRemainingId(Integer delayedDiscountRemainingId) {
		this.delayedDiscountRemainingId = delayedDiscountRemainingId;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public BigDecimal getRealisedAmount() {
		return realisedAmount;
	}

	public void setRealisedAmount(BigDecimal realisedAmount) {
		this.realisedAmount = realisedAmount;
	}

	public BigDecimal getAmountonOrders() {
		return amountonOrders;
	}

	public void setAmountonOrders(BigDecimal amountonOrders) {
		this.amountonOrders = amountonOrders;
	}

	public BigDecimal getRemainingAmount() {
		return remainingAmount;
	}

	/**
	 * Like the other amounts, remainingAmount accepts null or a negative value; no check is made.
	 */
	public void setRemainingAmount(BigDecimal remainingAmount) {
		this.remainingAmount = remainingAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * tenantCode is stored as given, with no format or empty check.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * gmtCreate and gmtModified store the caller's Date objects, so changing one afterwards
	 * changes this record.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
