/*
 * Holds twenty channel and member fields as plain properties for callers to fill and read; Channel
 * extends it without adding instance fields, so everything set here carries over to a Channel.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class DisChannel extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L so Java serialization accepts streams written before compatible field changes; a
	 * different value makes older streams fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;

	private String tenantCode;

	private String channelSort;

	private String channelPcode;

	private String memberCcode;

	private String channelType;

	private String memberMcode;

	private String memberCode;

	/**
	 * Shares its name with the property in ChannelScopeDomain, but the two classes share no type,
	 * so a value moves between them only by copying.
	 */
	private String updateType;

	private String channelName;

	/**
	 * The only non-String field: it is null until set, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer channelVer;

	private String memberName;

	private String proappCode;

	private String channeltempCode;

	private String goodsClass;

	/**
	 * The channel code variants (Pcode, Mcode, Rcode, Ccode) and the member code variants are
	 * independent fields; setting one never fills another.
	 */
	private String channelMcode;

	private String memberMname;

	private String channelRcode;

	private String channelCcode;

	private String memberCname;

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Setters store values as given, with no trimming or checks, so an empty string and null stay
	 * distinct.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelPcode() {
		return channelPcode;
	}

	public void setChannelPcode(String channelPcode) {
		this.channelPcode = channelPcode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Returns the boxed value as stored, so compare versions with equals rather than ==, since
	 * Integer identity holds only for cached small values such as 5 and not for values such as
	 * 500.
	 */
	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getChanneltempCode() {
		return channeltempCode;
	}

	public void setChanneltempCode(String channeltempCode) {
		this.channeltempCode = channeltempCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelMcode() {
		return channelMcode;
	}

	public void setChannelMcode(String channelMcode) {
		this.channelMcode = channelMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getChannelRcode() {
		return channelRcode;
	}

	public void setChannelRcode(String channelRcode) {
		this.channelRcode = channelRcode;
	}

	public String getChannelCcode() {
		return channelCcode;
	}

	public void setChannelCcode(String channelCcode) {
		this.channelCcode = channelCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
}
