/*
 * A mutable serializable JavaBean that pairs a shipping id and code with amount and freight
 * values, a single sendgoods text field, and tenant, user and audit fields. Getters and setters
 * only store and return values, with no validation, conversion or derived values, and every field
 * starts as null.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.util.Date;

/** Model of a WhShippingSendgoods row (table wh_shipping_sendgoods). */
public class WhShippingSendgoods implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer shippingSendgoodsId;
	private String shippingSendgoodsCode;
	/**
	 * These have the same names and types as WhShipping's shippingId and shippingCode, but nothing
	 * in this class ties an instance to a WhShipping object or checks that the id and code agree.
	 */
	private Integer shippingId;
	private String shippingCode;
	/**
	 * The amounts here are Strings, unlike WhShipping's BigDecimal freightAmount, so any
	 * arithmetic must parse them first: new BigDecimal("12.50") works, while text such as "abc"
	 * throws NumberFormatException.
	 */
	private String unshippedAmount;
	private String shippedAmount;
	/**
	 * Held apart from freightAmount; nothing here splits freight into apportioned parts or sums
	 * the parts back up.
	 */
	private String freightAmountApportion;
	private String freightAmount;
	private String memo;
	private Integer dataState;
	private String tenantCode;
	private String userName;
	private String userCode;
	private String userEname;
	private String userEcode;
	/**
	 * Stored as a single String that nothing here parses or checks.
	 */
	private String sendgoods;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getShippingSendgoodsId() {
		return shippingSendgoodsId;
	}

	public void setShippingSendgoodsId(Integer shippingSendgoodsId) {
		this.shippingSendgoodsId = shippingSendgoodsId;
	}

	public String getShippingSendgoodsCode() {
		return shippingSendgoodsCode;
	}

	public void setShippingSendgoodsCode(String shippingSendgoodsCode) {
		this.shippingSendgoodsCode = shippingSendgoodsCode;
	}

	public Integer getShippingId() {
		return shippingId;
	}

	public void setShippingId(Integer shippingId) {
		this.shippingId = shippingId;
	}

	public String getShippingCode() {
		return shippingCode;
	}

	public void setShippingCode(String shippingCode) {
		this.shippingCode = shippingCode;
	}

	public String getUnshippedAmount() {
		return unshippedAmount;
	}

	public void setUnshippedAmount(String unshippedAmount) {
		this.unshippedAmount = unshippedAmount;
	}

	public String getShippedAmount() {
		return shippedAmount;
	}

	public void setShippedAmount(String shippedAmount) {
		this.shippedAmount = shippedAmount;
	}

	public String getFreightAmountApportion() {
		return freightAmountApportion;
	}

	public void setFreightAmountApportion(String freightAmountApportion) {
		this.freightAmountApportion = freightAmountApportion;
	}

	public String getFreightAmount() {
		return freightAmount;
	}

	public void setFreightAmount(String freightAmount) {
		this.freightAmount = freightAmount;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getSendgoods() {
		return sendgoods;
	}

	public void setSendgoods(String sendgoods) {
		this.sendgoods = sendgoods;
	}

	/**
	 * Returns the stored Date object rather than a copy, so calling setTime on the result changes
	 * this instance's value.
	 */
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
