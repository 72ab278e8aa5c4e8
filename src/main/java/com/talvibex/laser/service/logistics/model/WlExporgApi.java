/*
 * Maps twenty-one columns to fields with get/set pairs and no other logic. String setters trim and
 * keep null as null; the Integer and Date setters store what they are given. exporgCode,
 * tenantCode and the channel and member fields have the same names and the same trimming as in
 * WlExporg and WlExporgConfig.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_exporg_api. */
public class WlExporgApi {

	/**
	 * A boxed Integer, so it can hold null where an int would read 0.
	 */
	private Integer exporgApiId;
	private String exporgApiCode;
	private String exporgCode;
	private String exporgApiName;
	private String exporgApiApitype;
	private String exporgApiApicode;
	private String exporgApiApiver;
	private String exporgApiRemark;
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

	public Integer getExporgApiId() {
		return exporgApiId;
	}

	public void setExporgApiId(Integer exporgApiId) {
		this.exporgApiId = exporgApiId;
	}

	public String getExporgApiCode() {
		return exporgApiCode;
	}

	public void setExporgApiCode(String exporgApiCode) {
		// Trims, so " a1 " is stored as "a1"; a string of only spaces becomes "", not null, so an
		// emptiness test, not a null test, catches it.
		this.exporgApiCode = exporgApiCode == null ? null : exporgApiCode.trim();
	}

	public String getExporgCode() {
		return exporgCode;
	}

	public void setExporgCode(String exporgCode) {
		// Trims in the same way as WlExporg.setExporgCode, so the same input set through either
		// setter gives equal values.
		this.exporgCode = exporgCode == null ? null : exporgCode.trim();
	}

	public String getExporgApiName() {
		return exporgApiName;
	}

	public void setExporgApiName(String exporgApiName) {
		this.exporgApiName = exporgApiName == null ? null : exporgApiName.trim();
	}

	public String getExporgApiApitype() {
		return exporgApiApitype;
	}

	public void setExporgApiApitype(String exporgApiApitype) {
		// exporgApiApitype, exporgApiApicode and exporgApiApiver are free Strings; nothing checks
		// their format or ties them to each other.
		this.exporgApiApitype = exporgApiApitype == null ? null : exporgApiApitype.trim();
	}

	public String getExporgApiApicode() {
		return exporgApiApicode;
	}

	public void setExporgApiApicode(String exporgApiApicode) {
		this.exporgApiApicode = exporgApiApicode == null ? null : exporgApiApicode.trim();
	}

	public String getExporgApiApiver() {
		return exporgApiApiver;
	}

	public void setExporgApiApiver(String exporgApiApiver) {
		// Held as text, a version such as "01" is kept exactly as written.
		this.exporgApiApiver = exporgApiApiver == null ? null : exporgApiApiver.trim();
	}

	public String getExporgApiRemark() {
		return exporgApiRemark;
	}

	public void setExporgApiRemark(String exporgApiRemark) {
		this.exporgApiRemark = exporgApiRemark == null ? null : exporgApiRemark.trim();
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		// The channel and member strings are trimmed the same way, and the Mcode/Mname pair is
		// stored apart from the Code/Name pair.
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
		// dataState is stored as given, and no range is checked.
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Both Date setters keep the caller's object, not a copy.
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
		// The memo loses leading and trailing whitespace, line breaks included, since trim drops
		// every char up to the space code point.
		this.memo = memo == null ? null : memo.trim();
	}
}
