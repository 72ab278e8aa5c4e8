/*
 * Holds one row's column values in private fields, each with its own getter and setter. The
 * setters are the only place anything happens: every String setter trims both ends of a non-null
 * value and keeps null, while the Integer and Date setters store the argument untouched. No
 * constructor is declared, so all fields begin as null. Equality is by object identity, since
 * equals and hashCode are not overridden.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_exptime. */
public class WlExptime {

	/**
	 * Boxed Integer, null until set; unboxing a null here throws NullPointerException.
	 */
	private Integer exptimeId;
	private String exptimeCode;
	private String exptimeName;
	private String exptimeType;
	private String exptimeDtype;
	private String exptimeDvalue;
	/**
	 * Kept as text rather than Date, so no parsing or format check happens; " 12 " is stored as
	 * "12".
	 */
	private String exptimeTime;
	/**
	 * Independent of exptimeTime: setting one leaves the other unchanged.
	 */
	private String exptimeTime1;
	/**
	 * The start and end values are separate Strings that are never compared here, so nothing stops
	 * an end that is lower than the start.
	 */
	private String exptimeValuestart;
	private String exptimeValueend;
	private String exptimeRemark;
	private String exptimeUrl;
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

	public Integer getExptimeId() {
		return exptimeId;
	}

	public void setExptimeId(Integer exptimeId) {
		this.exptimeId = exptimeId;
	}

	public String getExptimeCode() {
		return exptimeCode;
	}

	public void setExptimeCode(String exptimeCode) {
		this.exptimeCode = exptimeCode == null ? null : exptimeCode.trim();
	}

	public String getExptimeName() {
		return exptimeName;
	}

	public void setExptimeName(String exptimeName) {
		this.exptimeName = exptimeName == null ? null : exptimeName.trim();
	}

	public String getExptimeType() {
		return exptimeType;
	}

	public void setExptimeType(String exptimeType) {
		this.exptimeType = exptimeType == null ? null : exptimeType.trim();
	}

	public String getExptimeDtype() {
		return exptimeDtype;
	}

	public void setExptimeDtype(String exptimeDtype) {
		this.exptimeDtype = exptimeDtype == null ? null : exptimeDtype.trim();
	}

	public String getExptimeDvalue() {
		return exptimeDvalue;
	}

	public void setExptimeDvalue(String exptimeDvalue) {
		// Whitespace-only input becomes the empty string, so a later null check will not catch it.
		this.exptimeDvalue = exptimeDvalue == null ? null : exptimeDvalue.trim();
	}

	public String getExptimeTime() {
		return exptimeTime;
	}

	public void setExptimeTime(String exptimeTime) {
		this.exptimeTime = exptimeTime == null ? null : exptimeTime.trim();
	}

	public String getExptimeTime1() {
		return exptimeTime1;
	}

	public void setExptimeTime1(String exptimeTime1) {
		this.exptimeTime1 = exptimeTime1 == null ? null : exptimeTime1.trim();
	}

	public String getExptimeValuestart() {
		return exptimeValuestart;
	}

	public void setExptimeValuestart(String exptimeValuestart) {
		// Trims " 5 " to "5"; the value stays text, so "10" sorts before "9" if ordered as a
		// String.
		this.exptimeValuestart = exptimeValuestart == null ? null : exptimeValuestart.trim();
	}

	public String getExptimeValueend() {
		return exptimeValueend;
	}

	public void setExptimeValueend(String exptimeValueend) {
		this.exptimeValueend = exptimeValueend == null ? null : exptimeValueend.trim();
	}

	public String getExptimeRemark() {
		return exptimeRemark;
	}

	public void setExptimeRemark(String exptimeRemark) {
		this.exptimeRemark = exptimeRemark == null ? null : exptimeRemark.trim();
	}

	public String getExptimeUrl() {
		return exptimeUrl;
	}

	public void setExptimeUrl(String exptimeUrl) {
		// Only outer whitespace is removed; the content is not validated as an address.
		this.exptimeUrl = exptimeUrl == null ? null : exptimeUrl.trim();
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
		// Stored unchanged; any int or null is accepted.
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Holds the passed Date reference, so changes to that object after the call show up here.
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
		// Trimmed like the other text fields: "\tnote " becomes "note".
		this.memo = memo == null ? null : memo.trim();
	}
}
