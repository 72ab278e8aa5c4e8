/*
 * Holds one channelskuNumsku record as a mutable bean of sixteen private fields, each with a plain
 * getter and setter that store and return the value unchanged. It keeps goodsCode and skuCode
 * beside channlGoodsCode and channlSkuCode, plus the two Integer fields channelVer and
 * channelTver. Nothing in the class keeps these values consistent with one another.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsChannelskuNumskuDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1L so default Java serialization does not compute an ID from the field list; a
	 * stream written before a field is added stays readable, and the new field is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, like every Integer field here, so each one starts as null and must be null-checked
	 * before it is unboxed.
	 */
	private Integer channelskuNumskuId;
	private String channelskuNumskuCode;
	private String channelskuNumType;
	private String goodsCode;
	private String skuCode;
	private String channlSkuCode;
	private String channlGoodsCode;
	/**
	 * No relation between channelVer and channelTver is enforced; each setter writes only its own
	 * field, so a caller that means them to move together must set both.
	 */
	private Integer channelVer;
	private Integer channelTver;
	private String appmanageIcode;
	private String tenantCode;
	private String dgnumCode;
	private String dgnumOcode;
	private Integer dataState;
	/**
	 * The Date is kept by reference for both gmtCreate and gmtModified, so a caller that later
	 * mutates the object it passed in also changes what the getter returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getChannelskuNumskuId() {
		return channelskuNumskuId;
	}

	public void setChannelskuNumskuId(Integer channelskuNumskuId) {
		this.channelskuNumskuId = channelskuNumskuId;
	}

	public String getChannelskuNumskuCode() {
		return channelskuNumskuCode;
	}

	public void setChannelskuNumskuCode(String channelskuNumskuCode) {
		this.channelskuNumskuCode = channelskuNumskuCode;
	}

	public String getChannelskuNumType() {
		return channelskuNumType;
	}

	public void setChannelskuNumType(String channelskuNumType) {
		this.channelskuNumType = channelskuNumType;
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

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public String getDgnumOcode() {
		return dgnumOcode;
	}

	public void setDgnumOcode(String dgnumOcode) {
		this.dgnumOcode = dgnumOcode;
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

}
