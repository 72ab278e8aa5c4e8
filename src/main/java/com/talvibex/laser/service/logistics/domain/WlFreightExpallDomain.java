/*
 * Holds one WlFreightExpall record as fifteen fields on top of BaseDomain, each with a getter and
 * setter that store or return the value unchanged. No setter checks or converts anything, so any
 * field can be null and readers must allow for that.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** What a caller sends to save or change a WlFreightExpall. */
public class WlFreightExpallDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 across changes, so a stream written before a field was added still reads back,
	 * with the new field left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer freightExpallId;
	private String freightExpallCode;
	private String freightExpCode;
	private String freightExpRemark;
	private String freightExpallArea;
	private String freightExpallAreaName;
	/**
	 * Held as text, unlike the BigDecimal amounts next to it, so arithmetic on it needs a parse
	 * that throws NumberFormatException on non-numeric input.
	 */
	private String freightExpallStart;
	/**
	 * BigDecimal equals also compares scale, so 5.0 and 5.00 are unequal there but equal under
	 * compareTo.
	 */
	private BigDecimal freightExpallPostage;
	private String freightExpallPlus;
	private BigDecimal freightExpallPostageplus;
	/**
	 * A Boolean that may be null; unboxing it in a condition such as if
	 * (getFreightExpallDefault()) throws NullPointerException when unset.
	 */
	private Boolean freightExpallDefault;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * An Integer, so == between two values tests identity, and unboxing null throws.
	 */
	private Integer dataState;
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
		this.freightExpallCode = freightExpallCode;
	}

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode;
	}

	public String getFreightExpRemark() {
		return freightExpRemark;
	}

	public void setFreightExpRemark(String freightExpRemark) {
		this.freightExpRemark = freightExpRemark;
	}

	public String getFreightExpallArea() {
		return freightExpallArea;
	}

	public void setFreightExpallArea(String freightExpallArea) {
		this.freightExpallArea = freightExpallArea;
	}

	public String getFreightExpallAreaName() {
		return freightExpallAreaName;
	}

	public void setFreightExpallAreaName(String freightExpallAreaName) {
		this.freightExpallAreaName = freightExpallAreaName;
	}

	public String getFreightExpallStart() {
		return freightExpallStart;
	}

	public void setFreightExpallStart(String freightExpallStart) {
		this.freightExpallStart = freightExpallStart;
	}

	public BigDecimal getFreightExpallPostage() {
		return freightExpallPostage;
	}

	public void setFreightExpallPostage(BigDecimal freightExpallPostage) {
		this.freightExpallPostage = freightExpallPostage;
	}

	public String getFreightExpallPlus() {
		return freightExpallPlus;
	}

	public void setFreightExpallPlus(String freightExpallPlus) {
		this.freightExpallPlus = freightExpallPlus;
	}

	public BigDecimal getFreightExpallPostageplus() {
		return freightExpallPostageplus;
	}

	public void setFreightExpallPostageplus(BigDecimal freightExpallPostageplus) {
		this.freightExpallPostageplus = freightExpallPostageplus;
	}

	public Boolean getFreightExpallDefault() {
		return freightExpallDefault;
	}

	public void setFreightExpallDefault(Boolean freightExpallDefault) {
		this.freightExpallDefault = freightExpallDefault;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
