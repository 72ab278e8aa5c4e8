/*
 * Carries one realised delayed-discount entry as a plain bean: text identifiers for document,
 * discount, order and customer, plus a posting date, an amount, a tenant code and audit fields.
 * Every field starts as null, and each setter stores its argument as given, without checks.
 */
package com.talvibex.laser.service.adapter.webshop.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table delayed_discount_realised: a delayed discount used on an order, as the ERP's files give it.
 */
public class DelayedDiscountRealised {

	/**
	 * The id is an Integer and stays null until set, so code that unboxes it must check for null
	 * first.
	 */
	private Integer delayedDiscountRealisedId;
	private String documentNo;
	private String description;
	private String delayedDiscountNo;
	private Date postingDate;
	private String discountType;
	private String orderNo;
	private String customerNo;
	/**
	 * discountAmount is a BigDecimal with no sign or scale check here, so the amount keeps
	 * whatever scale the caller gives.
	 */
	private BigDecimal discountAmount;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getDelayedDiscountRealisedId() {
		return delayedDiscountRealisedId;
	}

	public void setDelayedDiscountRealisedId(Integer delayedDiscountRealisedId) {
		this.delayedDiscountRealisedId = delayedDiscountRealisedId;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDelayedDiscountNo() {
		return delayedDiscountNo;
	}

	public void setDelayedDiscountNo(String delayedDiscountNo) {
		this.delayedDiscountNo = delayedDiscountNo;
	}

	public Date getPostingDate() {
		return postingDate;
	}

	/**
	 * Dates are stored by reference, so a caller that changes the Date after setting it changes
	 * this record as well.
	 */
	public void setPostingDate(Date postingDate) {
		this.postingDate = postingDate;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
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

	/**
	 * dataState is an Integer with no range check; any value, including null, is accepted.
	 */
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
}
