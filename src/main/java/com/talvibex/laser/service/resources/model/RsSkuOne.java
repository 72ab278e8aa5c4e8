/*
 * Carries the eighteen columns of one rs_sku_one row as mutable properties with plain getters and
 * setters. Three of them are BigDecimal quantities; the rest are codes, names, an id and
 * timestamps. RsSkuOnelist in the same package has a skuOneCode field of the same name, but
 * nothing here links or counts such entries. Every field starts null.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_sku_one; properties are its columns.
 */
public class RsSkuOne {

	/**
	 * skuOneId is boxed and null until set; auto-unboxing a null id throws NullPointerException.
	 */
	private Integer skuOneId;

	private String skuOneCode;

	private String tenantCode;

	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private String skuNo;

	private String goodsNo;

	private String goodsName;

	private String channelCode;

	private String channelName;

	/**
	 * skuOneValueno is a free-form String; the class neither parses nor checks it.
	 */
	private String skuOneValueno;

	private String memberCode;
	/**
	 * goodsMinnum, skuOneMinx and skuOneNum are BigDecimal, so equals also compares scale: new
	 * BigDecimal("1.0") does not equal new BigDecimal("1.00"), while compareTo returns 0 for them.
	 */
	private BigDecimal goodsMinnum;
	private String memberName;
	/**
	 * The setters do not relate the three BigDecimal fields to each other, and negative or null
	 * values are stored as given.
	 */
	private BigDecimal skuOneMinx;
	private BigDecimal skuOneNum;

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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getSkuOneValueno() {
		return skuOneValueno;
	}

	public void setSkuOneValueno(String skuOneValueno) {
		this.skuOneValueno = skuOneValueno;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public BigDecimal getSkuOneMinx() {
		return skuOneMinx;
	}

	public void setSkuOneMinx(BigDecimal skuOneMinx) {
		this.skuOneMinx = skuOneMinx;
	}

	public BigDecimal getSkuOneNum() {
		return skuOneNum;
	}

	public void setSkuOneNum(BigDecimal skuOneNum) {
		this.skuOneNum = skuOneNum;
	}
}
