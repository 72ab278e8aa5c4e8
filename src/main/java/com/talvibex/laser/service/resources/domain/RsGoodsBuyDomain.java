/*
 * Carries the values of one RsGoodsBuyDomain entry as a serializable bean whose getters return
 * each field as stored and whose setters overwrite it unchecked. Codes and names come in pairs:
 * memberCode with memberName, memberBcode with memberBname, and channelCode with channelName.
 * Nothing here keeps a pair in step, so a caller that changes a code must set the matching name as
 * well.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsBuyDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L so that a serialized copy can still be read after compatible changes, such as a
	 * new field; a changed or missing ID would make reading fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsNo;

	private String goodsCode;

	private String tenantCode;

	private String memberCode;

	private String memberName;

	private String channelCode;

	private String channelName;

	private String goodsClass;

	private String skuCode;

	private String goodsBuyCode;

	/**
	 * Boxed, so it stays null until set; reading it into an int on a new bean throws
	 * NullPointerException.
	 */
	private Integer goodsBuyId;

	private String memberBcode;

	private String memberBname;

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

	public String getGoodsBuyCode() {
		return goodsBuyCode;
	}

	public void setGoodsBuyCode(String goodsBuyCode) {
		this.goodsBuyCode = goodsBuyCode;
	}

	public Integer getGoodsBuyId() {
		return goodsBuyId;
	}

	public void setGoodsBuyId(Integer goodsBuyId) {
		this.goodsBuyId = goodsBuyId;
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

	/**
	 * skuNo and skuCode are independent fields: setting one does not fill or clear the other, so
	 * each must be set on its own where both are read.
	 */
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
