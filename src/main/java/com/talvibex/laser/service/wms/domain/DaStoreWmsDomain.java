/*
 * Holds DaStoreWms values as a mutable bean on BaseDomain, with no checks or conversions. Each
 * private field starts as null and is read and written only through a plain getter and setter.
 * Because the class is Serializable, every field value must itself be serializable when an
 * instance is written.
 */
package com.talvibex.laser.service.wms.domain;

import java.math.BigDecimal;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The DaStoreWms fields as a service call passes them. */
public class DaStoreWmsDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1, so the serialized form is still accepted after fields are added or removed; a
	 * field missing from the stream is left null on reading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Two Date fields sit beside a third time value kept as text, and nothing here parses
	 * storeWmsTime or compares it with them.
	 */
	private Date storeWmsEtime;
	private Date storeWmsStime;
	private String storeWmsType;
	private String storeWmsTime;
	private String tenantCode;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public Date getStoreWmsEtime() {
		return storeWmsEtime;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes to that Date show here
	 * too.
	 */
	public void setStoreWmsEtime(Date storeWmsEtime) {
		this.storeWmsEtime = storeWmsEtime;
	}

	public Date getStoreWmsStime() {
		return storeWmsStime;
	}

	public void setStoreWmsStime(Date storeWmsStime) {
		this.storeWmsStime = storeWmsStime;
	}

	public String getStoreWmsType() {
		return storeWmsType;
	}

	public void setStoreWmsType(String storeWmsType) {
		this.storeWmsType = storeWmsType;
	}

	public String getStoreWmsTime() {
		return storeWmsTime;
	}

	public void setStoreWmsTime(String storeWmsTime) {
		this.storeWmsTime = storeWmsTime;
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

	/**
	 * The four BigDecimal amounts below stay null until set. BigDecimal.equals counts scale, so
	 * 2.0 and 2.00 are unequal, while compareTo reports them equal.
	 */
	private BigDecimal goodsSnum;

	public BigDecimal getGoodsSnum() {
		return goodsSnum;
	}

	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}

	private BigDecimal goodsSweight;

	public BigDecimal getGoodsSweight() {
		return goodsSweight;
	}

	public void setGoodsSweight(BigDecimal goodsSweight) {
		this.goodsSweight = goodsSweight;
	}

	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	private BigDecimal goodsWeight;

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
}
