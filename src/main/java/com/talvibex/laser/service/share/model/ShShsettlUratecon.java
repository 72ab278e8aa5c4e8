/*
 * Holds fourteen share-service properties as a mutable bean with the same field kinds as
 * ShShsettlRatecon, minus its list, under Uratecon-prefixed names. Setters store arguments
 * unchanged and getters return them, so no value is derived, checked or copied. A fresh instance
 * has every field null.
 */
package com.talvibex.laser.service.share.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlUratecon {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String shsettlCode;
	/**
	 * Any BigDecimal is stored as given, including negative values or null; no rounding is
	 * applied.
	 */
	private BigDecimal shsettlRate;
	private BigDecimal shsettlRate1;
	/**
	 * Independent of shsettlRate and shsettlRate1; the bean never orders, sums or compares the
	 * three.
	 */
	private BigDecimal shsettlRate2;
	private String shsettlUrateconCode;
	/**
	 * Identifier kept as a plain Integer; nothing here assigns it or checks that it is unique.
	 */
	private Integer shsettlUrateconId;
	private String shsettlUrateconOpcode;
	/**
	 * No fixed set of values is enforced, so any Integer or null passes through the setter.
	 */
	private Integer shsettlUrateconType;
	private String shsettlUrateconUconf;
	private Integer shsettlUrateconUtype;
	private String tenantCode;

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
		// Stores the passed Date reference, so changing that object afterwards also changes this
		// bean.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		// Only this setter changes the field; other setters leave it as it was.
		this.gmtModified = gmtModified;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public BigDecimal getShsettlRate() {
		return shsettlRate;
	}

	public void setShsettlRate(BigDecimal shsettlRate) {
		this.shsettlRate = shsettlRate;
	}

	public BigDecimal getShsettlRate1() {
		return shsettlRate1;
	}

	public void setShsettlRate1(BigDecimal shsettlRate1) {
		this.shsettlRate1 = shsettlRate1;
	}

	public BigDecimal getShsettlRate2() {
		return shsettlRate2;
	}

	public void setShsettlRate2(BigDecimal shsettlRate2) {
		this.shsettlRate2 = shsettlRate2;
	}

	public String getShsettlUrateconCode() {
		return shsettlUrateconCode;
	}

	public void setShsettlUrateconCode(String shsettlUrateconCode) {
		this.shsettlUrateconCode = shsettlUrateconCode;
	}

	public Integer getShsettlUrateconId() {
		return shsettlUrateconId;
	}

	public void setShsettlUrateconId(Integer shsettlUrateconId) {
		this.shsettlUrateconId = shsettlUrateconId;
	}

	public String getShsettlUrateconOpcode() {
		return shsettlUrateconOpcode;
	}

	public void setShsettlUrateconOpcode(String shsettlUrateconOpcode) {
		this.shsettlUrateconOpcode = shsettlUrateconOpcode;
	}

	public Integer getShsettlUrateconType() {
		return shsettlUrateconType;
	}

	public void setShsettlUrateconType(Integer shsettlUrateconType) {
		this.shsettlUrateconType = shsettlUrateconType;
	}

	public String getShsettlUrateconUconf() {
		return shsettlUrateconUconf;
	}

	public void setShsettlUrateconUconf(String shsettlUrateconUconf) {
		this.shsettlUrateconUconf = shsettlUrateconUconf;
	}

	public Integer getShsettlUrateconUtype() {
		return shsettlUrateconUtype;
	}

	public void setShsettlUrateconUtype(Integer shsettlUrateconUtype) {
		this.shsettlUrateconUtype = shsettlUrateconUtype;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
