/*
 * Carries a goods-to-rtag record as a plain mutable bean of eleven private fields. Each field is
 * read and written only through its own getter and setter, with no constructor logic, validation
 * or derived values. No field has an initializer and each is a wrapper or reference type, so a new
 * instance has every property null until a caller or mapper sets it. Equality and hashing are
 * inherited from Object, so two instances holding identical values are still unequal.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_rtag; properties are its columns.
 */
public class RsGoodsRtag {
	/**
	 * goodsRtagId is an Integer, so unboxing it to int while it is null throws
	 * NullPointerException, for example in arithmetic or when passing it to an int parameter.
	 */
	private Integer goodsRtagId;
	private String rtagCode;
	private Integer dataState;
	/**
	 * The setter keeps the Date reference it receives, and the getter hands the same object back.
	 * Mutating that Date elsewhere therefore changes this record too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsRtagCode;
	private String tenantCode;
	private String memberCode;
	private String channelCode;
	private String appmanageIcode;
	private String goodsCode;

	public Integer getGoodsRtagId() {
		return goodsRtagId;
	}

	public void setGoodsRtagId(Integer goodsRtagId) {
		this.goodsRtagId = goodsRtagId;
	}

	public String getRtagCode() {
		return rtagCode;
	}

	public void setRtagCode(String rtagCode) {
		this.rtagCode = rtagCode;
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

	public String getGoodsRtagCode() {
		return goodsRtagCode;
	}

	public void setGoodsRtagCode(String goodsRtagCode) {
		this.goodsRtagCode = goodsRtagCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
}
