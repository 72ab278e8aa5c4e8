/*
 * Holds sixteen values of one record in private fields behind getter and setter pairs. Two
 * free-text String fields, goodsRemark and goodsWebremark, sit beside the codes, version Integers,
 * state and Dates. No method trims, limits or escapes the text, and equals and hashCode come from
 * Object.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channelsku_rem; properties are its columns.
 */
public class RsChannelskuRem {
	private Integer channelskuRemId;
	private String channelskuRemCode;
	private String channelskuRemType;
	private String goodsCode;
	private String skuCode;
	private String channlSkuCode;
	private String channlGoodsCode;
	private Integer channelVer;
	private Integer channelTver;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Stored exactly as given, including null or an empty String, and returned unchanged; setting
	 * it never touches goodsWebremark beside it.
	 */
	private String goodsRemark;
	private String goodsWebremark;

	public Integer getChannelskuRemId() {
		return channelskuRemId;
	}

	public void setChannelskuRemId(Integer channelskuRemId) {
		this.channelskuRemId = channelskuRemId;
	}

	public String getChannelskuRemCode() {
		return channelskuRemCode;
	}

	public void setChannelskuRemCode(String channelskuRemCode) {
		this.channelskuRemCode = channelskuRemCode;
	}

	public String getChannelskuRemType() {
		return channelskuRemType;
	}

	public void setChannelskuRemType(String channelskuRemType) {
		this.channelskuRemType = channelskuRemType;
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

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}

	/**
	 * Declared after the other accessors; field order has no runtime effect and these start null.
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

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Returns the stored Date without copying, so a caller mutating it alters this record's value.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
