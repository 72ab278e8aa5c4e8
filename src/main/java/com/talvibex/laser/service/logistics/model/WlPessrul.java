/*
 * Holds one row of wl_pessrul as a plain bean with the same shape as WlFreightTem, pessrul taking
 * the place of freightTem in the id, code, name, type and remark fields. Each String setter trims
 * its argument and leaves null as null; Integer and Date values are stored as passed.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_pessrul. */
public class WlPessrul {

	/**
	 * pessrulId is boxed, so null means no id has been set.
	 */
	private Integer pessrulId;
	private String pessrulCode;
	private String pessrulName;
	/**
	 * pessrulType is free text after trimming; the class does not restrict it.
	 */
	private String pessrulType;
	private String pessrulRemark;
	/**
	 * channelCode and channelName are set separately and can disagree; nothing here keeps them in
	 * step.
	 */
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String goodsClass;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * dataState is not given a default and can remain null.
	 */
	private Integer dataState;
	/**
	 * The Date setters store the caller's object itself, so mutating it afterwards alters this
	 * row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getPessrulId() {
		return pessrulId;
	}

	public void setPessrulId(Integer pessrulId) {
		this.pessrulId = pessrulId;
	}

	public String getPessrulCode() {
		return pessrulCode;
	}

	public void setPessrulCode(String pessrulCode) {
		// With " P9 " the stored code is "P9"; with whitespace only it is the empty string, and
		// only null input yields null.
		this.pessrulCode = pessrulCode == null ? null : pessrulCode.trim();
	}

	public String getPessrulName() {
		return pessrulName;
	}

	public void setPessrulName(String pessrulName) {
		this.pessrulName = pessrulName == null ? null : pessrulName.trim();
	}

	public String getPessrulType() {
		return pessrulType;
	}

	public void setPessrulType(String pessrulType) {
		this.pessrulType = pessrulType == null ? null : pessrulType.trim();
	}

	public String getPessrulRemark() {
		return pessrulRemark;
	}

	public void setPessrulRemark(String pessrulRemark) {
		this.pessrulRemark = pessrulRemark == null ? null : pessrulRemark.trim();
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName == null ? null : channelName.trim();
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode == null ? null : memberMcode.trim();
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname == null ? null : memberMname.trim();
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		// goodsClass is stored as trimmed text with no check on its value.
		this.goodsClass = goodsClass == null ? null : goodsClass.trim();
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
		// memo is trimmed too, which drops leading and trailing spaces from free text.
		this.memo = memo == null ? null : memo.trim();
	}
}
