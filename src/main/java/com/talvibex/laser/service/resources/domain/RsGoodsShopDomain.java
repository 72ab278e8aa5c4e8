/*
 * Describes one RsGoodsShopDomain entry as a serializable bean: goods and SKU codes, member and
 * channel, goods class, goodsShopType and appmanageIcode. Getters return each field as stored and
 * setters overwrite it unchecked. Pairs such as goodsClassCode with goodsClassName, or channelCode
 * with channelName, are not kept in step, so changing a code means setting its name too.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsShopDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L so that serialized copies can still be read after compatible changes such as a
	 * new field.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsNo;

	private String goodsCode;

	private String tenantCode;

	private String memberCode;

	private String memberName;

	private String channelCode;

	private String channelName;

	/**
	 * Compare ids with equals, not ==: under the default Integer cache, which spans -128 to 127,
	 * Integer.valueOf(1000) == Integer.valueOf(1000) is false.
	 */
	private Integer goodsShopId;

	private String goodsShopCode;

	private String goodsShopType;

	private String goodsClassCode;

	private String goodsClassName;

	private String appmanageIcode;

	/**
	 * goodsShopNo is an Integer while goodsNo is a String, and the two fields are independent.
	 * goodsShopNo is null until set, so unboxing it on a new bean throws NullPointerException.
	 */
	private Integer goodsShopNo;

	private String skuCode;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public Integer getGoodsShopId() {
		return goodsShopId;
	}

	public void setGoodsShopId(Integer goodsShopId) {
		this.goodsShopId = goodsShopId;
	}

	public String getGoodsShopCode() {
		return goodsShopCode;
	}

	public void setGoodsShopCode(String goodsShopCode) {
		this.goodsShopCode = goodsShopCode;
	}

	public String getGoodsShopType() {
		return goodsShopType;
	}

	public void setGoodsShopType(String goodsShopType) {
		this.goodsShopType = goodsShopType;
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

	public Integer getGoodsShopNo() {
		return goodsShopNo;
	}

	public void setGoodsShopNo(Integer goodsShopNo) {
		this.goodsShopNo = goodsShopNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	/**
	 * skuNo is kept apart from skuCode; nothing here derives one from the other, so each must be
	 * set on its own.
	 */
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
