/*
 * Holds one channel goods buy record: its Integer id and code, a buy type string, the goods and
 * sku it concerns by code and number, a goods class, a member code and name, a second pair
 * memberBcode and memberBname, the channel by code and name, and channlGoodsCode and
 * channlSkuCode. It also has a tenant code, an Integer data state and create and modified times.
 * Each property has one plain getter and setter with no checks, defaults or links between fields,
 * so codes and their names stay in step only as their setters are called.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;

/**
 * One row of the table rs_channelgoods_buy; properties are its columns.
 */
public class RsChannelgoodsBuy {
	private Integer dataState;
	/**
	 * A free String; no set of allowed values is enforced here.
	 */
	private String channelgoodsBuyType;
	private Date gmtCreate;
	private Date gmtModified;
	private String channelgoodsBuyCode;
	private String tenantCode;
	private Integer channelgoodsBuyId;
	/**
	 * goodsNo and goodsCode, like skuNo and skuCode, are separate fields with no link between
	 * them, so setting one leaves the other unchanged.
	 */
	private String goodsNo;
	private String goodsCode;
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String skuCode;
	/**
	 * Distinct from memberCode and memberName; the two pairs are stored and returned
	 * independently.
	 */
	private String memberBcode;
	private String memberBname;
	private String skuNo;
	/**
	 * Spelled channl, not channel, and the accessors keep that spelling, so lookups by property
	 * name must use channlGoodsCode and channlSkuCode.
	 */
	private String channlGoodsCode;
	private String channlSkuCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getChannelgoodsBuyType() {
		return channelgoodsBuyType;
	}

	public void setChannelgoodsBuyType(String channelgoodsBuyType) {
		this.channelgoodsBuyType = channelgoodsBuyType;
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

	public String getChannelgoodsBuyCode() {
		return channelgoodsBuyCode;
	}

	public void setChannelgoodsBuyCode(String channelgoodsBuyCode) {
		this.channelgoodsBuyCode = channelgoodsBuyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getChannelgoodsBuyId() {
		return channelgoodsBuyId;
	}

	public void setChannelgoodsBuyId(Integer channelgoodsBuyId) {
		this.channelgoodsBuyId = channelgoodsBuyId;
	}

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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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

	public String getChannlSkuCode() {
		return channlSkuCode;
	}

	public void setChannlSkuCode(String channlSkuCode) {
		this.channlSkuCode = channlSkuCode;
	}

}
