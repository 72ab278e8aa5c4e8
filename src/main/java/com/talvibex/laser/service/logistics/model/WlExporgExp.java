/*
 * Holds the column values of one table row in private fields, each read and written through its
 * own getter and setter, with no other logic. Every String setter trims whitespace from both ends
 * and keeps null as null. The Integer and Date setters store the argument unchanged. No
 * constructor is declared, so a new instance has every field null until it is set. With no equals
 * or hashCode, two instances holding the same values are still unequal unless they are the same
 * object.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_exporg_exp. */
public class WlExporgExp {

	/**
	 * A boxed Integer, so it reads null until set; unboxing it into an int while null throws
	 * NullPointerException.
	 */
	private Integer exporgExpId;
	private String exporgExpCode;
	private String exporgCode;
	/**
	 * WlExpress and WlFreightExp have fields of the same name that are trimmed the same way, so "
	 * X1 " set here and "X1" set there end up as equal Strings.
	 */
	private String expressCode;
	private String expressName;
	private String exporgExpMpcode;
	private String exporgExpRemark;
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

	public Integer getExporgExpId() {
		return exporgExpId;
	}

	public void setExporgExpId(Integer exporgExpId) {
		this.exporgExpId = exporgExpId;
	}

	public String getExporgExpCode() {
		return exporgExpCode;
	}

	public void setExporgExpCode(String exporgExpCode) {
		// String.trim drops leading and trailing characters up to U+0020. " AB12 " is stored as
		// "AB12", a blank "   " becomes the empty string rather than null, and null stays null.
		this.exporgExpCode = exporgExpCode == null ? null : exporgExpCode.trim();
	}

	public String getExporgCode() {
		return exporgCode;
	}

	public void setExporgCode(String exporgCode) {
		this.exporgCode = exporgCode == null ? null : exporgCode.trim();
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode == null ? null : expressCode.trim();
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName == null ? null : expressName.trim();
	}

	public String getExporgExpMpcode() {
		return exporgExpMpcode;
	}

	public void setExporgExpMpcode(String exporgExpMpcode) {
		this.exporgExpMpcode = exporgExpMpcode == null ? null : exporgExpMpcode.trim();
	}

	public String getExporgExpRemark() {
		return exporgExpRemark;
	}

	public void setExporgExpRemark(String exporgExpRemark) {
		this.exporgExpRemark = exporgExpRemark == null ? null : exporgExpRemark.trim();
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
		// Stored as given, with no range check; null is kept.
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Keeps the caller's Date object itself, so later changes made through that reference, or
		// through the one getGmtCreate returns, change this field.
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
		// Only outer whitespace goes, including line breaks; inner text stays, so "  a b \n"
		// becomes "a b".
		this.memo = memo == null ? null : memo.trim();
	}
}
