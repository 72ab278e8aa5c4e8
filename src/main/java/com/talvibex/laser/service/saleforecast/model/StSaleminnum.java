/*
 * Holds one saleminnum record as fourteen private fields with plain getters and setters and no
 * validation. Its start and end dates, weight, and the channelCode, goodsClass, memberCode,
 * saleminnumUpro and saleminnumUprovalue strings are all stored independently. Any combination of
 * them, including all null, can be held.
 */
package com.talvibex.laser.service.saleforecast.model;

import java.util.Date;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class StSaleminnum {
	/**
	 * saleminnumWeight is an Integer, matching salequotaWeight in StSalequota but unlike the
	 * BigDecimal salefeeconWeight in StSalefeeconList. Unboxing a null weight throws
	 * NullPointerException.
	 */
	private Integer saleminnumWeight;
	/**
	 * saleminnumEnd is declared before saleminnumStart. Nothing enforces their order in time, and
	 * both hold the caller's mutable Date objects.
	 */
	private Date saleminnumEnd;
	private Date saleminnumStart;
	private Integer dataState;
	/**
	 * saleminnumUpro and saleminnumUprovalue are two separate strings, so setting one neither sets
	 * nor clears the other.
	 */
	private String saleminnumUpro;
	private String saleminnumUprovalue;
	private Date gmtCreate;
	private Date gmtModified;
	private String saleminnumCode;
	private String tenantCode;
	private String channelCode;
	private String goodsClass;
	private String memberCode;
	private Integer saleminnumId;

	public Integer getSaleminnumWeight() {
		return saleminnumWeight;
	}

	public void setSaleminnumWeight(Integer saleminnumWeight) {
		this.saleminnumWeight = saleminnumWeight;
	}

	public Date getSaleminnumEnd() {
		return saleminnumEnd;
	}

	public void setSaleminnumEnd(Date saleminnumEnd) {
		this.saleminnumEnd = saleminnumEnd;
	}

	public Date getSaleminnumStart() {
		return saleminnumStart;
	}

	public void setSaleminnumStart(Date saleminnumStart) {
		this.saleminnumStart = saleminnumStart;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getSaleminnumUpro() {
		return saleminnumUpro;
	}

	public void setSaleminnumUpro(String saleminnumUpro) {
		this.saleminnumUpro = saleminnumUpro;
	}

	public String getSaleminnumUprovalue() {
		return saleminnumUprovalue;
	}

	public void setSaleminnumUprovalue(String saleminnumUprovalue) {
		this.saleminnumUprovalue = saleminnumUprovalue;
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

	public String getSaleminnumCode() {
		return saleminnumCode;
	}

	public void setSaleminnumCode(String saleminnumCode) {
		this.saleminnumCode = saleminnumCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * Returns null until an id is set.
	 */
	public Integer getSaleminnumId() {
		return saleminnumId;
	}

	public void setSaleminnumId(Integer saleminnumId) {
		this.saleminnumId = saleminnumId;
	}
}
