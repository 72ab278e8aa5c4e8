package com.talvibex.laser.service.resources.model;

import com.talvibex.laser.service.resources.domain.RsClasstreeReDomain;

import java.util.List;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_class; properties are its columns.
 */
public class RsGoodsClass {

	private String goodsClassName;

	private String goodsClassParentcode;

	private String memberCode;

	private String tenantCode;

	private List<RsGoodsClass> childList;

	private String channelCode;

	private String goodsClassCode;

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}

	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<RsGoodsClass> getChildList() {
		return childList;
	}

	public void setChildList(List<RsGoodsClass> childList) {
		this.childList = childList;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}
}
