/*
 * Holds a channel's codes, names, sort, type and goods class in a plain bean. Unlike the other
 * beans here it extends no base class. Ten of its properties are Strings and two are Integers.
 */
package com.talvibex.laser.service.pm.domain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class DisChannel {
	private String channelCode;
	private String channelName;
	private String channelPcode;
	/**
	 * A boxed Integer that stays null until set. Writing int s = getChannelSort() on an unset bean
	 * throws NullPointerException during unboxing.
	 */
	private Integer channelSort;
	/**
	 * Also boxed, so callers comparing it with == against an Integer compare references, not
	 * values. Use equals or unbox after a null check.
	 */
	private Integer channelType;
	private String channeltempCode;
	private String goodsClass;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberName;

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * No validation is done, so a null or empty code is stored as is.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelPcode() {
		return channelPcode;
	}

	public void setChannelPcode(String channelPcode) {
		this.channelPcode = channelPcode;
	}

	public Integer getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(Integer channelSort) {
		this.channelSort = channelSort;
	}

	public Integer getChannelType() {
		return channelType;
	}

	public void setChannelType(Integer channelType) {
		this.channelType = channelType;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
