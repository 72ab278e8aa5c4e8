/*
 * Maps nineteen columns to fields with get/set pairs. String setters trim on the way in and keep
 * null as null, while the Integer and Date setters store what they get. The getters return the
 * stored values, so a value set through a setter reads back in its trimmed form.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_exporg. */
public class WlExporg {

	/**
	 * A boxed Integer, so it can hold null where an int would read 0.
	 */
	private Integer exporgId;
	private String exporgCode;
	private String exporgName;
	private String exporgCompanyurl;
	private String exporgApiurl;
	private String exporgRemark;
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

	public Integer getExporgId() {
		return exporgId;
	}

	public void setExporgId(Integer exporgId) {
		this.exporgId = exporgId;
	}

	public String getExporgCode() {
		return exporgCode;
	}

	public void setExporgCode(String exporgCode) {
		// Trims surrounding whitespace, so " ab " is stored as "ab" and equals against "ab"
		// matches; an all-space value becomes "" rather than null.
		this.exporgCode = exporgCode == null ? null : exporgCode.trim();
	}

	public String getExporgName() {
		return exporgName;
	}

	public void setExporgName(String exporgName) {
		this.exporgName = exporgName == null ? null : exporgName.trim();
	}

	public String getExporgCompanyurl() {
		return exporgCompanyurl;
	}

	public void setExporgCompanyurl(String exporgCompanyurl) {
		this.exporgCompanyurl = exporgCompanyurl == null ? null : exporgCompanyurl.trim();
	}

	public String getExporgApiurl() {
		return exporgApiurl;
	}

	public void setExporgApiurl(String exporgApiurl) {
		// The URL text is trimmed too, so a pasted value with a trailing newline is stored without
		// it.
		this.exporgApiurl = exporgApiurl == null ? null : exporgApiurl.trim();
	}

	public String getExporgRemark() {
		return exporgRemark;
	}

	public void setExporgRemark(String exporgRemark) {
		this.exporgRemark = exporgRemark == null ? null : exporgRemark.trim();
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
		// tenantCode is trimmed like the other strings, so " t1 " and "t1" compare equal once set.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Nothing checks the value; any Integer, or null, is stored.
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Stores the caller's Date object itself, so a later change to that object changes this
		// row's value too.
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
		// Even the free-text memo is trimmed, so leading and trailing spaces are lost while inner
		// whitespace stays.
		this.memo = memo == null ? null : memo.trim();
	}
}
