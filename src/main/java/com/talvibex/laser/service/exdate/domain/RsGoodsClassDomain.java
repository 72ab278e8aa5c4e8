/*
 * Holds one goods class as a serializable bean: a numeric id, its own code, a second code in
 * goodsClassEocode, a name, the parent's code, a hide flag, and the member, channel and tenant it
 * belongs to. The class keeps no child list or parent object. The hierarchy lies only in
 * goodsClassParentcode, a String that whoever reads it must match against another class's code.
 */
package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;

/**
 * 商品分类: a goods class mirrored from the outside system into rs.goodsClass (goodsClassEocode is the outside code).
 */
public class RsGoodsClassDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null until set.
	 */
	private Integer goodsClassId;

	private String goodsClassCode;

	private String goodsClassEocode;

	private String goodsClassName;

	/**
	 * A plain code string with no check; null or empty leaves a class with no parent link here.
	 */
	private String goodsClassParentcode;

	/**
	 * A String rather than a boolean, so its allowed values are set by callers and not checked
	 * here.
	 */
	private String goodsClassHide;

	private String memberCode;

	private String memberName;

	/**
	 * Channel code and name sit beside memberCode in the same shape as DisChannel, so a channel's
	 * values can be copied across field by field.
	 */
	private String channelCode;

	private String channelName;

	private String tenantCode;

	public Integer getGoodsClassId() {
		return goodsClassId;
	}

	public void setGoodsClassId(Integer goodsClassId) {
		this.goodsClassId = goodsClassId;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getGoodsClassEocode() {
		return goodsClassEocode;
	}

	public void setGoodsClassEocode(String goodsClassEocode) {
		this.goodsClassEocode = goodsClassEocode;
	}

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

	public String getGoodsClassHide() {
		return goodsClassHide;
	}

	public void setGoodsClassHide(String goodsClassHide) {
		this.goodsClassHide = goodsClassHide;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
