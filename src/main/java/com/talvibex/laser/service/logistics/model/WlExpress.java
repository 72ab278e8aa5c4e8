/*
 * Holds one row's column values, each behind its own getter and setter, with no logic beyond what
 * the setters do. Every String setter trims both ends and leaves null as null. The Integer and
 * Date setters store the argument exactly as passed. Without a declared constructor, every field
 * starts null. Without equals or hashCode, comparison is by identity, so two rows with matching
 * values are not equal.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_express. */
public class WlExpress {

	/**
	 * A boxed Integer that is null until set; unboxing it while null throws NullPointerException.
	 */
	private Integer expressId;
	private String expressCode;
	private String expressName;
	private String expressapiCode;
	private String expressPhone;
	private String expressUrl;
	private String expressLogo;
	/**
	 * This Integer is not trimmed or checked, so null and negative values are kept as given.
	 * Ordering by it is numeric, so 9 comes before 10.
	 */
	private Integer expressSort;
	private String expressRemark;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String goodsClass;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getExpressId() {
		return expressId;
	}

	public void setExpressId(Integer expressId) {
		this.expressId = expressId;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		// trim turns " EX01 " into "EX01" and a whitespace-only value into "", not null. The field
		// of the same name in WlExporgExp and WlFreightExp is trimmed alike, so values compare
		// equal after setting.
		this.expressCode = expressCode == null ? null : expressCode.trim();
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName == null ? null : expressName.trim();
	}

	public String getExpressapiCode() {
		return expressapiCode;
	}

	public void setExpressapiCode(String expressapiCode) {
		this.expressapiCode = expressapiCode == null ? null : expressapiCode.trim();
	}

	public String getExpressPhone() {
		return expressPhone;
	}

	public void setExpressPhone(String expressPhone) {
		this.expressPhone = expressPhone == null ? null : expressPhone.trim();
	}

	public String getExpressUrl() {
		return expressUrl;
	}

	public void setExpressUrl(String expressUrl) {
		// Only whitespace at the ends is removed; the text is not parsed or checked as a URL, so
		// any string is accepted.
		this.expressUrl = expressUrl == null ? null : expressUrl.trim();
	}

	public String getExpressLogo() {
		return expressLogo;
	}

	public void setExpressLogo(String expressLogo) {
		this.expressLogo = expressLogo == null ? null : expressLogo.trim();
	}

	public Integer getExpressSort() {
		return expressSort;
	}

	public void setExpressSort(Integer expressSort) {
		// Stores null as well as any int value, unchanged.
		this.expressSort = expressSort;
	}

	public String getExpressRemark() {
		return expressRemark;
	}

	public void setExpressRemark(String expressRemark) {
		this.expressRemark = expressRemark == null ? null : expressRemark.trim();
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
		// Stores the caller's Date object itself, not a copy. Changing that object later, or the
		// one getGmtCreate returns, changes this row's value.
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
		// Inner spaces and line breaks survive; only those at either end are removed, so " note\n"
		// becomes "note".
		this.memo = memo == null ? null : memo.trim();
	}
}
