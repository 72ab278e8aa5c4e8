/*
 * Holds conttitle values: codes, channel and member code and name pairs, a release Date, four
 * picurl strings, order, URL, name, remark and type, plus Now-suffixed fields mirroring nine of
 * them. The accessors only store and return fields, so a base value and its Now partner change
 * independently. The one type mismatch among the pairs is conttitleType, a String, against
 * conttitleTypeNow, an Integer.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

/**
 * No constructor is declared, so every field is null on a new instance, and without equals or
 * hashCode instances compare by identity.
 */
public class CmsConttitle {

	/**
	 * Boxed Integer; unboxing a null id into an int throws NullPointerException.
	 */
	private Integer conttitleId;
	private String conttitleCode;
	private String tenantCode;
	private String tginfoMenuCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String conttitleName;
	private String conttitleType;
	/**
	 * channelCode and channelName are separate fields with separate setters, so nothing keeps the
	 * name in step with the code.
	 */
	private String channelCode;
	/**
	 * The stored Date is shared with callers in both directions: the setter keeps the passed
	 * instance and the getter returns it, so setTime on either side changes this object.
	 */
	private Date conttitleReleasetime;
	private String conttitlePicurl;
	private String conttitlePicurl3;
	private String conttitlePicurl1;
	private String conttitlePicurl2;
	/**
	 * conttitleOrder and its Now partner are both Integer; sorting with Comparator.comparing on
	 * either throws NullPointerException if any entry is null.
	 */
	private Integer conttitleOrder;
	private String conttitleUrl;
	/**
	 * Same split as channelCode and channelName: code and name are set independently.
	 */
	private String memberCode;
	private String memberName;
	private String channelName;
	/**
	 * The four picurl Now fields follow the same order as their base fields, Picurl, Picurl3,
	 * Picurl1, Picurl2, and so do their accessors below.
	 */
	private String conttitlePicurlNow;
	private String conttitlePicurl3Now;
	private String conttitlePicurl1Now;
	private String conttitlePicurl2Now;
	private Integer conttitleOrderNow;
	private String conttitleNameNow;
	private String conttitleUrlNow;
	/**
	 * A String with the same name as htmltagCode in CmsContlist; nothing here links the two.
	 */
	private String htmltagCode;
	private String conttitleRemark;
	/**
	 * Copying from conttitleType needs a conversion: Integer.valueOf("2") yields 2, while
	 * non-numeric text such as "a" throws NumberFormatException, and calling toString() on a null
	 * Integer for the reverse throws NullPointerException.
	 */
	private Integer conttitleTypeNow;
	private String conttitleRemarkNow;
	private String userCode;
	private String appmanageIcode;

	public Integer getConttitleId() {
		return conttitleId;
	}

	public void setConttitleId(Integer conttitleId) {
		this.conttitleId = conttitleId;
	}

	public String getConttitleCode() {
		return conttitleCode;
	}

	public void setConttitleCode(String conttitleCode) {
		this.conttitleCode = conttitleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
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

	public String getConttitleName() {
		return conttitleName;
	}

	public void setConttitleName(String conttitleName) {
		this.conttitleName = conttitleName;
	}

	/**
	 * Returns text, so comparing it with getConttitleTypeNow() via equals is always false, because
	 * one is a String and the other an Integer.
	 */
	public String getConttitleType() {
		return conttitleType;
	}

	public void setConttitleType(String conttitleType) {
		this.conttitleType = conttitleType;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Date getConttitleReleasetime() {
		return conttitleReleasetime;
	}

	public void setConttitleReleasetime(Date conttitleReleasetime) {
		this.conttitleReleasetime = conttitleReleasetime;
	}

	public String getConttitlePicurl() {
		return conttitlePicurl;
	}

	public void setConttitlePicurl(String conttitlePicurl) {
		this.conttitlePicurl = conttitlePicurl;
	}

	public String getConttitlePicurl3() {
		return conttitlePicurl3;
	}

	public void setConttitlePicurl3(String conttitlePicurl3) {
		this.conttitlePicurl3 = conttitlePicurl3;
	}

	public String getConttitlePicurl1() {
		return conttitlePicurl1;
	}

	public void setConttitlePicurl1(String conttitlePicurl1) {
		this.conttitlePicurl1 = conttitlePicurl1;
	}

	public String getConttitlePicurl2() {
		return conttitlePicurl2;
	}

	public void setConttitlePicurl2(String conttitlePicurl2) {
		this.conttitlePicurl2 = conttitlePicurl2;
	}

	public Integer getConttitleOrder() {
		return conttitleOrder;
	}

	public void setConttitleOrder(Integer conttitleOrder) {
		this.conttitleOrder = conttitleOrder;
	}

	public String getConttitleUrl() {
		return conttitleUrl;
	}

	public void setConttitleUrl(String conttitleUrl) {
		this.conttitleUrl = conttitleUrl;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getConttitlePicurlNow() {
		return conttitlePicurlNow;
	}

	public void setConttitlePicurlNow(String conttitlePicurlNow) {
		this.conttitlePicurlNow = conttitlePicurlNow;
	}

	public String getConttitlePicurl3Now() {
		return conttitlePicurl3Now;
	}

	public void setConttitlePicurl3Now(String conttitlePicurl3Now) {
		this.conttitlePicurl3Now = conttitlePicurl3Now;
	}

	public String getConttitlePicurl1Now() {
		return conttitlePicurl1Now;
	}

	public void setConttitlePicurl1Now(String conttitlePicurl1Now) {
		this.conttitlePicurl1Now = conttitlePicurl1Now;
	}

	public String getConttitlePicurl2Now() {
		return conttitlePicurl2Now;
	}

	public void setConttitlePicurl2Now(String conttitlePicurl2Now) {
		this.conttitlePicurl2Now = conttitlePicurl2Now;
	}

	public Integer getConttitleOrderNow() {
		return conttitleOrderNow;
	}

	public void setConttitleOrderNow(Integer conttitleOrderNow) {
		this.conttitleOrderNow = conttitleOrderNow;
	}

	public String getConttitleNameNow() {
		return conttitleNameNow;
	}

	public void setConttitleNameNow(String conttitleNameNow) {
		this.conttitleNameNow = conttitleNameNow;
	}

	public String getConttitleUrlNow() {
		return conttitleUrlNow;
	}

	public void setConttitleUrlNow(String conttitleUrlNow) {
		this.conttitleUrlNow = conttitleUrlNow;
	}

	public String getHtmltagCode() {
		return htmltagCode;
	}

	public void setHtmltagCode(String htmltagCode) {
		this.htmltagCode = htmltagCode;
	}

	public String getConttitleRemark() {
		return conttitleRemark;
	}

	public void setConttitleRemark(String conttitleRemark) {
		this.conttitleRemark = conttitleRemark;
	}

	public Integer getConttitleTypeNow() {
		return conttitleTypeNow;
	}

	public void setConttitleTypeNow(Integer conttitleTypeNow) {
		this.conttitleTypeNow = conttitleTypeNow;
	}

	public String getConttitleRemarkNow() {
		return conttitleRemarkNow;
	}

	public void setConttitleRemarkNow(String conttitleRemarkNow) {
		this.conttitleRemarkNow = conttitleRemarkNow;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * Stores the String as given, including null or empty text, with no check.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
