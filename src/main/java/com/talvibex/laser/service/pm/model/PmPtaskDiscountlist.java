/*
 * Holds one row under a task discount. Each row carries its parent's ptaskDiscountCode and
 * ptaskCode plus a channelsendApiCode, a BigDecimal amount and an Integer type. The class has
 * plain getters and setters only, every field starts null, and equals is Object's identity test,
 * so two rows with the same values still count twice in a HashSet.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPtaskDiscountlist {
	private String appmanageIcode;
	/**
	 * Plain String kept as given. The setter neither trims nor checks it, so "A" and "A " stay
	 * different codes.
	 */
	private String channelsendApiCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String promotionCode;
	private String ptaskCode;
	/**
	 * Compare amounts with compareTo, not equals. For example, new BigDecimal("5.0").equals(new
	 * BigDecimal("5.00")) is false because the scales differ, while compareTo returns 0. The value
	 * is null until set.
	 */
	private BigDecimal ptaskDiscountAmount;
	private String ptaskDiscountCode;
	/**
	 * Boxed Integer, null until set. Reading it into an int or using it in a switch before it is
	 * set throws NullPointerException.
	 */
	private Integer ptaskDiscountType;
	private String ptaskDiscountlistCode;
	/**
	 * Database-style Integer id, null on a new bean. The setter stores whatever it is given with
	 * no check.
	 */
	private Integer ptaskDiscountlistId;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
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

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPtaskCode() {
		return ptaskCode;
	}

	public void setPtaskCode(String ptaskCode) {
		this.ptaskCode = ptaskCode;
	}

	public BigDecimal getPtaskDiscountAmount() {
		return ptaskDiscountAmount;
	}

	public void setPtaskDiscountAmount(BigDecimal ptaskDiscountAmount) {
		this.ptaskDiscountAmount = ptaskDiscountAmount;
	}

	public String getPtaskDiscountCode() {
		return ptaskDiscountCode;
	}

	public void setPtaskDiscountCode(String ptaskDiscountCode) {
		this.ptaskDiscountCode = ptaskDiscountCode;
	}

	public Integer getPtaskDiscountType() {
		return ptaskDiscountType;
	}

	public void setPtaskDiscountType(Integer ptaskDiscountType) {
		this.ptaskDiscountType = ptaskDiscountType;
	}

	public String getPtaskDiscountlistCode() {
		return ptaskDiscountlistCode;
	}

	public void setPtaskDiscountlistCode(String ptaskDiscountlistCode) {
		this.ptaskDiscountlistCode = ptaskDiscountlistCode;
	}

	public Integer getPtaskDiscountlistId() {
		return ptaskDiscountlistId;
	}

	public void setPtaskDiscountlistId(Integer ptaskDiscountlistId) {
		this.ptaskDiscountlistId = ptaskDiscountlistId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
