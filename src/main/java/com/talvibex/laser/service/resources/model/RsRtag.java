/*
 * Carries the seventeen columns of one rs_rtag row as mutable properties with plain getters and
 * setters. All fields are declared together at the top and start null; setters copy nothing and
 * check nothing, so any mix of set and unset fields is possible.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_rtag; properties are its columns.
 */
public class RsRtag {
	/**
	 * rtagId is boxed, so an object can leave it null; unboxing a null id into an int throws
	 * NullPointerException.
	 */
	private Integer rtagId;
	private Integer dataState;
	/**
	 * The two Date fields hold the caller's objects by reference, so mutating the Date passed to
	 * setGmtCreate afterward also changes this object's gmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String rtagCode;
	private String tenantCode;
	private String rtagName;
	/**
	 * rtagFont and rtagBack are free-form Strings; no format is enforced here, so any text the
	 * caller supplies is kept as is.
	 */
	private String rtagFont;
	private String rtagBack;
	private String rtagRemark;
	private String rtagType;
	private String userCode;
	/**
	 * memberCode and memberName are independent fields, as are channelCode and channelName;
	 * setting one never updates the other, so callers keep each code and name pair consistent
	 * themselves.
	 */
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	private String channelCode;
	private String channelName;

	public Integer getRtagId() {
		return rtagId;
	}

	public void setRtagId(Integer rtagId) {
		this.rtagId = rtagId;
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

	public String getRtagCode() {
		return rtagCode;
	}

	public void setRtagCode(String rtagCode) {
		this.rtagCode = rtagCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRtagName() {
		return rtagName;
	}

	public void setRtagName(String rtagName) {
		this.rtagName = rtagName;
	}

	public String getRtagFont() {
		return rtagFont;
	}

	public void setRtagFont(String rtagFont) {
		this.rtagFont = rtagFont;
	}

	public String getRtagBack() {
		return rtagBack;
	}

	public void setRtagBack(String rtagBack) {
		this.rtagBack = rtagBack;
	}

	public String getRtagRemark() {
		return rtagRemark;
	}

	public void setRtagRemark(String rtagRemark) {
		this.rtagRemark = rtagRemark;
	}

	public String getRtagType() {
		return rtagType;
	}

	public void setRtagType(String rtagType) {
		this.rtagType = rtagType;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
}
