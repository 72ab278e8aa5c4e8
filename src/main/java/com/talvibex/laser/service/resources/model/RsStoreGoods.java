/*
 * Plain data holder for one rs_store_goods row, exposing each column through a getter and setter
 * that store and return the value unchanged. It carries member, goods, channel and allocation
 * codes and names, together with two BigDecimal quantities, goodsNum and goodsSnum. Nothing is
 * derived or checked: the two quantities are independent fields, and a new instance has every
 * property null.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_store_goods; properties are its columns.
 */
public class RsStoreGoods {

	/**
	 * Integer id, so it is null until set; code that unboxes it to int before then throws
	 * NullPointerException.
	 */
	private Integer storeGoodsId;

	private String storeGoodsCode;

	private String memberBcode;

	private String memberBname;

	private String memberCode;

	private String memberName;

	private String spuCode;

	private String goodsCode;

	private String goodsName;

	/**
	 * BigDecimal keeps its scale, so equals treats 5 and 5.00 as different; compareTo returns 0
	 * for them and is the way to compare quantities.
	 */
	private BigDecimal goodsNum;

	/**
	 * goodsSnum is set separately from goodsNum; no setter here keeps the two in any relation to
	 * each other.
	 */
	private BigDecimal goodsSnum;

	/**
	 * storeGoodsType and storeGoodsBtype are free strings; the class accepts any value, including
	 * null or empty.
	 */
	private String storeGoodsType;

	private String storeGoodsBtype;

	private String operatorCode;

	private String pntreeCode;

	private String channelCode;

	private String channelName;

	private String tenantCode;

	/**
	 * rsAllocationCode is also a property of RsStoreSku, with the same name and type.
	 */
	private String rsAllocationCode;

	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;

	public Integer getStoreGoodsId() {
		return storeGoodsId;
	}

	public void setStoreGoodsId(Integer storeGoodsId) {
		this.storeGoodsId = storeGoodsId;
	}

	public String getStoreGoodsCode() {
		return storeGoodsCode;
	}

	public void setStoreGoodsCode(String storeGoodsCode) {
		this.storeGoodsCode = storeGoodsCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSnum() {
		return goodsSnum;
	}

	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRsAllocationCode() {
		return rsAllocationCode;
	}

	public void setRsAllocationCode(String rsAllocationCode) {
		this.rsAllocationCode = rsAllocationCode;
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

	/**
	 * Keeps the caller's Date object, not a copy, so mutating it afterwards changes this row;
	 * getGmtModified behaves the same way.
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
