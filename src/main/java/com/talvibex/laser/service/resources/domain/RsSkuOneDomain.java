/*
 * Carries one sku-one record. It holds the tenant, goods name and number, channel code and name, a
 * value number and sku number, its own id and code, data state, times, memo, member code and name,
 * three BigDecimal quantities, and a list of RsSkuOnelistDomain entries. No member works out one
 * field from another; each getter returns what its setter stored, or null.
 */
package com.talvibex.laser.service.resources.domain;

import java.math.BigDecimal;

import java.util.Date;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsSkuOneDomain extends BaseDomain implements Serializable {

	/**
	 * The id is fixed at 1, so a bean serialized before a field was added still reads back, with
	 * that field null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;

	private String goodsName;

	private String goodsNo;

	private String channelCode;

	private String skuOneValueno;

	private String channelName;

	private String skuNo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getSkuOneValueno() {
		return skuOneValueno;
	}

	public void setSkuOneValueno(String skuOneValueno) {
		this.skuOneValueno = skuOneValueno;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	private Integer skuOneId;

	private String skuOneCode;

	/**
	 * Boxed, so null until set; compare with equals, not ==.
	 */
	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private String memberCode;

	public Integer getSkuOneId() {
		return skuOneId;
	}

	public void setSkuOneId(Integer skuOneId) {
		this.skuOneId = skuOneId;
	}

	public String getSkuOneCode() {
		return skuOneCode;
	}

	public void setSkuOneCode(String skuOneCode) {
		this.skuOneCode = skuOneCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * The list is null until set, so check for null before iterating it. The setter keeps the
	 * caller's list object, so adding to that list later also changes what the getter returns.
	 */
	private List<RsSkuOnelistDomain> rsSkuOnelistDomainList;

	public List<RsSkuOnelistDomain> getRsSkuOnelistDomainList() {
		return rsSkuOnelistDomainList;
	}

	public void setRsSkuOnelistDomainList(List<RsSkuOnelistDomain> rsSkuOnelistDomainList) {
		this.rsSkuOnelistDomainList = rsSkuOnelistDomainList;
	}

	/** the least number bought */
	private BigDecimal goodsMinnum;

	/**
	 * Compare these BigDecimal values with compareTo, not equals. For example, new
	 * BigDecimal("1.0").equals(new BigDecimal("1")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	/** the buying limit */
	private BigDecimal skuOneMinx;

	/**
	 * Nothing here checks skuOneMinx against goodsMinnum, so any pair is stored as given,
	 * including a limit below the minimum.
	 */
	public BigDecimal getSkuOneMinx() {
		return skuOneMinx;
	}

	public void setSkuOneMinx(BigDecimal skuOneMinx) {
		this.skuOneMinx = skuOneMinx;
	}

	/** set by 544's YankonWarehouseServiceImpl */
	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/** 306_chint's box counts: the number of skus in one box */
	private java.math.BigDecimal skuOneNum;

	/**
	 * This is the same BigDecimal type as the other quantities. A value of 0 is stored as given,
	 * so a caller that divides by it with BigDecimal.divide gets an ArithmeticException.
	 */
	public java.math.BigDecimal getSkuOneNum() {
		return skuOneNum;
	}

	public void setSkuOneNum(java.math.BigDecimal skuOneNum) {
		this.skuOneNum = skuOneNum;
	}

}
