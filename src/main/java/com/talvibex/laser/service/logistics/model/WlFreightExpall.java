/*
 * Holds one row's column values with a getter and setter per field and no further logic. Two
 * amounts are BigDecimal, and the rest are text, Integer, Boolean or Date. String setters trim
 * both ends of non-null values and keep null. The other setters store the argument unchanged.
 * Fields start null, and comparison between instances is by identity, since no equals or hashCode
 * is declared.
 */
package com.talvibex.laser.service.logistics.model;

import java.math.BigDecimal;
import java.util.Date;

/** A row of table wl_freight_expall. */
public class WlFreightExpall {

	private Integer freightExpallId;
	private String freightExpallCode;
	/**
	 * Matches by name the freightExpCode field of WlFreightExp and WlFreightExpdis, and is trimmed
	 * the same way.
	 */
	private String freightExpCode;
	private String freightExpRemark;
	private String freightExpallArea;
	private String freightExpallAreaName;
	/**
	 * Kept as text, so no numeric parsing happens; " 1 " is stored as "1".
	 */
	private String freightExpallStart;
	/**
	 * Compare amounts with compareTo rather than equals: new BigDecimal("5.0").equals(new
	 * BigDecimal("5.00")) is false because the scales differ, while compareTo returns 0.
	 */
	private BigDecimal freightExpallPostage;
	private String freightExpallPlus;
	private BigDecimal freightExpallPostageplus;
	private Boolean freightExpallDefault;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getFreightExpallId() {
		return freightExpallId;
	}

	public void setFreightExpallId(Integer freightExpallId) {
		this.freightExpallId = freightExpallId;
	}

	public String getFreightExpallCode() {
		return freightExpallCode;
	}

	public void setFreightExpallCode(String freightExpallCode) {
		this.freightExpallCode = freightExpallCode == null ? null : freightExpallCode.trim();
	}

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode == null ? null : freightExpCode.trim();
	}

	public String getFreightExpRemark() {
		return freightExpRemark;
	}

	public void setFreightExpRemark(String freightExpRemark) {
		this.freightExpRemark = freightExpRemark == null ? null : freightExpRemark.trim();
	}

	public String getFreightExpallArea() {
		return freightExpallArea;
	}

	public void setFreightExpallArea(String freightExpallArea) {
		this.freightExpallArea = freightExpallArea == null ? null : freightExpallArea.trim();
	}

	public String getFreightExpallAreaName() {
		return freightExpallAreaName;
	}

	public void setFreightExpallAreaName(String freightExpallAreaName) {
		this.freightExpallAreaName = freightExpallAreaName == null ? null : freightExpallAreaName.trim();
	}

	public String getFreightExpallStart() {
		return freightExpallStart;
	}

	public void setFreightExpallStart(String freightExpallStart) {
		this.freightExpallStart = freightExpallStart == null ? null : freightExpallStart.trim();
	}

	public BigDecimal getFreightExpallPostage() {
		return freightExpallPostage;
	}

	public void setFreightExpallPostage(BigDecimal freightExpallPostage) {
		// BigDecimal is immutable, so the stored reference cannot be changed through the caller's
		// copy. Null is accepted.
		this.freightExpallPostage = freightExpallPostage;
	}

	public String getFreightExpallPlus() {
		return freightExpallPlus;
	}

	public void setFreightExpallPlus(String freightExpallPlus) {
		this.freightExpallPlus = freightExpallPlus == null ? null : freightExpallPlus.trim();
	}

	public BigDecimal getFreightExpallPostageplus() {
		return freightExpallPostageplus;
	}

	public void setFreightExpallPostageplus(BigDecimal freightExpallPostageplus) {
		// Stores the amount unchanged, with no sign or scale check.
		this.freightExpallPostageplus = freightExpallPostageplus;
	}

	public Boolean getFreightExpallDefault() {
		return freightExpallDefault;
	}

	public void setFreightExpallDefault(Boolean freightExpallDefault) {
		// Null is kept, so callers that unbox the getter's result must handle a null first.
		this.freightExpallDefault = freightExpallDefault;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims "  t1 " to "t1"; null stays null.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
		// Stores the passed Date object itself, so later changes to it are visible through
		// getGmtCreate.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		// Whitespace-only input is stored as "", not null.
		this.memo = memo == null ? null : memo.trim();
	}
}
