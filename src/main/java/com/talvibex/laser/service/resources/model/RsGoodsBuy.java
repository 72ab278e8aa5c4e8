/*
 * Holds one rs_goods_buy row as a mutable bean of plain getter and setter pairs; the later fields
 * are each declared next to their own accessors instead of grouped at the top.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_buy; properties are its columns.
 */
public class RsGoodsBuy {


	/**
	 * Boxed, so an unset state reads null.
	 */
	private Integer dataState;

	private String goodsBuyType;

	/**
	 * Dates are stored and returned by reference with no copy, so changing a returned Date changes
	 * this row.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String goodsBuyCode;

	private String tenantCode;

	/**
	 * Boxed, so the id is null until set rather than 0; declaring it after the code and tenant
	 * fields changes nothing.
	 */
	private Integer goodsBuyId;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGoodsBuyType() {
		return goodsBuyType;
	}

	public void setGoodsBuyType(String goodsBuyType) {
		this.goodsBuyType = goodsBuyType;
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

	public String getGoodsBuyCode() {
		return goodsBuyCode;
	}

	public void setGoodsBuyCode(String goodsBuyCode) {
		this.goodsBuyCode = goodsBuyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGoodsBuyId() {
		return goodsBuyId;
	}

	public void setGoodsBuyId(Integer goodsBuyId) {
		this.goodsBuyId = goodsBuyId;
	}

	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	private String goodsCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	/**
	 * memberCode and memberName here, and memberBcode and memberBname below, are two separate
	 * pairs; setting one leaves the other untouched, and nothing keeps a code consistent with its
	 * name.
	 */
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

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

	/**
	 * A plain String; no allowed values are checked here.
	 */
	private String goodsClass;

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	private String memberBname;

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	/**
	 * skuNo and skuCode above are independent fields; neither is derived from the other.
	 */
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
