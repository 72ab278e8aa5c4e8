/*
 * Holds a goods-shop record as a mutable bean whose private fields are declared in scattered spots
 * between the accessors. Java does not care about that order, so every field exists from
 * construction on. Each property has a plain getter and setter that touch only its own field.
 * Nothing here validates, defaults or derives a value, so all properties start null. No equals or
 * hashCode is defined, so instances compare by identity.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_shop; properties are its columns.
 */
public class RsGoodsShop {


	/**
	 * Comparing dataState between two instances with == checks Integer identity, which only
	 * matches reliably for values inside the boxed cache of -128 to 127. Use equals to compare the
	 * numbers.
	 */
	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	private String goodsShopCode;

	private String tenantCode;

	private String goodsCode;

	private String goodsNo;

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

	public String getGoodsShopCode() {
		return goodsShopCode;
	}

	public void setGoodsShopCode(String goodsShopCode) {
		this.goodsShopCode = goodsShopCode;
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

	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * memberName, channelName and goodsClassName sit beside their code fields, but no setter
	 * updates the other field. A caller changing a code must set the matching name itself, or the
	 * two drift apart.
	 */
	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	private Integer goodsShopId;

	public Integer getGoodsShopId() {
		return goodsShopId;
	}

	public void setGoodsShopId(Integer goodsShopId) {
		this.goodsShopId = goodsShopId;
	}

	private String goodsShopType;

	public String getGoodsShopType() {
		return goodsShopType;
	}

	public void setGoodsShopType(String goodsShopType) {
		this.goodsShopType = goodsShopType;
	}

	private String goodsClassCode;

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	private String goodsClassName;

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	private String appmanageIcode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * goodsShopNo is an Integer while goodsNo and skuNo are Strings, so any match between them
	 * needs an explicit conversion. Unboxing a null goodsShopNo throws NullPointerException.
	 */
	private Integer goodsShopNo;

	public Integer getGoodsShopNo() {
		return goodsShopNo;
	}

	public void setGoodsShopNo(Integer goodsShopNo) {
		this.goodsShopNo = goodsShopNo;
	}

	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
