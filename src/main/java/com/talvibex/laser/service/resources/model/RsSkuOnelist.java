/*
 * Carries the eleven columns of one rs_sku_onelist row as mutable properties with plain getters
 * and setters. Its skuOneCode, skuNo, goodsNo and channelCode fields share names with fields of
 * RsSkuOne, yet setting them here changes no RsSkuOne object. Every field starts null and setters
 * do no validation.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_sku_onelist; properties are its columns.
 */
public class RsSkuOnelist {

	/**
	 * skuOnelistId is a boxed Integer, null until set; unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer skuOnelistId;

	private String skuOnelistCode;

	private String tenantCode;

	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	/**
	 * skuOneCode holds only a String, not an RsSkuOne object, so a change to the matching
	 * RsSkuOne's code is not reflected here.
	 */
	private String skuOneCode;

	private String skuNo;

	private String goodsNo;

	private String channelCode;

	public Integer getSkuOnelistId() {
		return skuOnelistId;
	}

	public void setSkuOnelistId(Integer skuOnelistId) {
		this.skuOnelistId = skuOnelistId;
	}

	public String getSkuOnelistCode() {
		return skuOnelistCode;
	}

	public void setSkuOnelistCode(String skuOnelistCode) {
		this.skuOnelistCode = skuOnelistCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSkuOneCode() {
		return skuOneCode;
	}

	public void setSkuOneCode(String skuOneCode) {
		this.skuOneCode = skuOneCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
