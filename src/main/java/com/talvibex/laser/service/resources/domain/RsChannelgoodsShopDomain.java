/*
 * Stores twenty independent columns of one channel goods shop record. These cover goods, sku,
 * member, channel and goods class codes and names, together with an id, a numeric
 * channelgoodsShopNo and two timestamps. Each getter returns what its setter last stored, null
 * until then, with no validation or derivation.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsChannelgoodsShopDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Null when never set. Unboxing it, as in a comparison with an int literal, throws
	 * NullPointerException, so test for null first.
	 */
	private Integer dataState;
	/**
	 * Holds the caller's Date object rather than a copy, and the getter returns that same object.
	 * A setTime on it changes this bean, and gmtModified works alike.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String channelgoodsShopCode;
	private String tenantCode;
	private String goodsCode;
	private String goodsNo;
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String channelName;
	/**
	 * Boxed, so null means no id. Non-null values stay within the int range.
	 */
	private Integer channelgoodsShopId;
	private String channelgoodsShopType;
	/**
	 * goodsClassCode and goodsClassName are set separately, and nothing keeps the name matched to
	 * the code.
	 */
	private String goodsClassCode;
	private String goodsClassName;
	private String appmanageIcode;
	/**
	 * Numeric, unlike the String goodsNo and skuNo fields. It is boxed, so null means unset.
	 * Compare two values with equals, because == on Integer objects outside -128 to 127 compares
	 * references.
	 */
	private Integer channelgoodsShopNo;
	private String skuCode;
	private String skuNo;
	/**
	 * Independent of goodsCode. Setting one never changes the other.
	 */
	private String channlGoodsCode;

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

	public String getChannelgoodsShopCode() {
		return channelgoodsShopCode;
	}

	public void setChannelgoodsShopCode(String channelgoodsShopCode) {
		this.channelgoodsShopCode = channelgoodsShopCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Integer getChannelgoodsShopId() {
		return channelgoodsShopId;
	}

	public void setChannelgoodsShopId(Integer channelgoodsShopId) {
		this.channelgoodsShopId = channelgoodsShopId;
	}

	public String getChannelgoodsShopType() {
		return channelgoodsShopType;
	}

	public void setChannelgoodsShopType(String channelgoodsShopType) {
		this.channelgoodsShopType = channelgoodsShopType;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getChannelgoodsShopNo() {
		return channelgoodsShopNo;
	}

	public void setChannelgoodsShopNo(Integer channelgoodsShopNo) {
		this.channelgoodsShopNo = channelgoodsShopNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getChannlGoodsCode() {
		return channlGoodsCode;
	}

	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
	}

}
