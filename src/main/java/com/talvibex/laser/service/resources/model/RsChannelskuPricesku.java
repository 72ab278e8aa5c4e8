/*
 * Holds sixteen values of one record in private fields with plain getters and setters. Most are
 * String codes, alongside an Integer id, two Integer version fields, an Integer state and two
 * Dates. It shares several code field names with RsChannelskuPricelist but has none of its
 * BigDecimal amounts. No method here reads or derives one field from another.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channelsku_pricesku; properties are its columns.
 */
public class RsChannelskuPricesku {
	private Integer channelskuPriceskuId;
	/**
	 * Set and read independently of channelskuPriceType below; nothing here requires the two to
	 * agree or either to be non-null.
	 */
	private String channelskuPriceskuCode;
	private String channelskuPriceType;
	private String dpriceCode;
	private String dpriceOcode;
	private String goodsCode;
	private String skuCode;
	private String channlSkuCode;
	private String channlGoodsCode;
	/**
	 * channelVer and channelTver are both boxed Integers starting null; int v = getChannelTver()
	 * on a new instance throws NullPointerException.
	 */
	private Integer channelVer;
	private Integer channelTver;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getChannelskuPriceskuId() {
		return channelskuPriceskuId;
	}

	public void setChannelskuPriceskuId(Integer channelskuPriceskuId) {
		this.channelskuPriceskuId = channelskuPriceskuId;
	}

	public String getChannelskuPriceskuCode() {
		return channelskuPriceskuCode;
	}

	public void setChannelskuPriceskuCode(String channelskuPriceskuCode) {
		this.channelskuPriceskuCode = channelskuPriceskuCode;
	}

	public String getChannelskuPriceType() {
		return channelskuPriceType;
	}

	public void setChannelskuPriceType(String channelskuPriceType) {
		this.channelskuPriceType = channelskuPriceType;
	}

	public String getDpriceCode() {
		return dpriceCode;
	}

	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}

	public String getDpriceOcode() {
		return dpriceOcode;
	}

	public void setDpriceOcode(String dpriceOcode) {
		this.dpriceOcode = dpriceOcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getChannlSkuCode() {
		return channlSkuCode;
	}

	public void setChannlSkuCode(String channlSkuCode) {
		this.channlSkuCode = channlSkuCode;
	}

	public String getChannlGoodsCode() {
		return channlGoodsCode;
	}

	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public Integer getChannelTver() {
		return channelTver;
	}

	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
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

	/**
	 * Declared after the accessors; these three start null like the rest.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date object itself, so later changes the caller makes to it show up
	 * here.
	 */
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
