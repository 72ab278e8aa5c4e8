/*
 * Holds a single record as private properties, each with a getter and setter that store and return
 * the value unchanged. Nothing is validated or defaulted, so every property starts as null.
 * goodsCode, goodsName and goodsNo are independent strings, and disGoodsCode is not derived from
 * any of them.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_dis_goods; properties are its columns.
 */
public class RsDisGoods {

	/**
	 * Integer, so an unset id is null, and unboxing it throws NullPointerException.
	 */
	private Integer disGoodsId;
	private String disGoodsCode;
	private String goodsCode;
	private String goodsName;
	private String goodsNo;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String tenantCode;
	/**
	 * dataState is an Integer; test it for null before comparing it with an int.
	 */
	private Integer dataState;
	/**
	 * The Date getters hand back the stored object, not a copy, so a caller that calls setTime on
	 * it changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memo accepts any String, including null and the empty string, and this class checks no
	 * length.
	 */
	private String memo;

	public Integer getDisGoodsId() {
		return disGoodsId;
	}

	public void setDisGoodsId(Integer disGoodsId) {
		this.disGoodsId = disGoodsId;
	}

	public String getDisGoodsCode() {
		return disGoodsCode;
	}

	public void setDisGoodsCode(String disGoodsCode) {
		this.disGoodsCode = disGoodsCode;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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
}
