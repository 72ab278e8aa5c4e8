/*
 * Carries fifteen share-service properties in a mutable bean whose fields largely match those of
 * ShShsettlRatecon, with Rateconu-prefixed names and no list. It also holds shsettlRateconCode,
 * but no method links the two classes or converts between them. Each setter stores its argument
 * unchanged and each getter returns it, so a new instance has every field null until set.
 */
package com.talvibex.laser.service.share.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlRateconu {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String shsettlCode;
	/**
	 * Like the other two BigDecimal fields, this is stored with the scale given: 0.5 and 0.50
	 * differ under equals, though compareTo finds them equal.
	 */
	private BigDecimal shsettlRate;
	private BigDecimal shsettlRate1;
	private BigDecimal shsettlRate2;
	/**
	 * Stored as a plain String; the bean does not look up or check a matching ShShsettlRatecon.
	 */
	private String shsettlRateconCode;
	private String shsettlRateconuCode;
	private Integer shsettlRateconuId;
	private String shsettlRateconuOpcode;
	/**
	 * Boxed Integer, so null is possible, and unboxing it would throw NullPointerException.
	 */
	private Integer shsettlRateconuType;
	private String shsettlRateconuUconf;
	private Integer shsettlRateconuUtype;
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
		// The Date is shared, not copied; later mutation of the passed object also changes this
		// bean.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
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

	public String getShsettlRateconCode() {
		return shsettlRateconCode;
	}

	public void setShsettlRateconCode(String shsettlRateconCode) {
		this.shsettlRateconCode = shsettlRateconCode;
	}

	public String getShsettlRateconuCode() {
		return shsettlRateconuCode;
	}

	public void setShsettlRateconuCode(String shsettlRateconuCode) {
		this.shsettlRateconuCode = shsettlRateconuCode;
	}

	public Integer getShsettlRateconuId() {
		return shsettlRateconuId;
	}

	public void setShsettlRateconuId(Integer shsettlRateconuId) {
		this.shsettlRateconuId = shsettlRateconuId;
	}

	public String getShsettlRateconuOpcode() {
		return shsettlRateconuOpcode;
	}

	public void setShsettlRateconuOpcode(String shsettlRateconuOpcode) {
		this.shsettlRateconuOpcode = shsettlRateconuOpcode;
	}

	public Integer getShsettlRateconuType() {
		return shsettlRateconuType;
	}

	public void setShsettlRateconuType(Integer shsettlRateconuType) {
		this.shsettlRateconuType = shsettlRateconuType;
	}

	public String getShsettlRateconuUconf() {
		return shsettlRateconuUconf;
	}

	public void setShsettlRateconuUconf(String shsettlRateconuUconf) {
		// Accepts any String, empty or null included, without parsing it.
		this.shsettlRateconuUconf = shsettlRateconuUconf;
	}

	public Integer getShsettlRateconuUtype() {
		return shsettlRateconuUtype;
	}

	public void setShsettlRateconuUtype(Integer shsettlRateconuUtype) {
		this.shsettlRateconuUtype = shsettlRateconuUtype;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Overwrites any earlier tenant code; null is accepted.
		this.tenantCode = tenantCode;
	}
}
