/*
 * Groups nineteen order values so they can be passed as one object, and nothing ties one field to
 * another. Each value is read and written only through its own getter and setter pair. The Integer
 * fields are boxed and dorderTime is a String, so no method parses, formats or range-checks them,
 * and null is a legal value for every field.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDorder {
	private String channelCode;
	private String channelSort;
	private Integer dataState;
	private String dorderApicode;
	private String dorderCode;
	private String dorderDbuy;
	private Integer dorderId;
	/**
	 * Accepts any int, including zero, negative values and null; any range check has to happen in
	 * the caller.
	 */
	private Integer dorderNum;
	/**
	 * Kept as text, separate from dorderTimenum and dorderTimetype; setting one of the three never
	 * updates the others.
	 */
	private String dorderTime;
	private Integer dorderTimenum;
	private Integer dorderTimetype;
	private String dorderUp;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberCode, memberMcode, memberMname and memberName are four independent fields; setting a
	 * code does not fill in its name.
	 */
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDorderApicode() {
		return dorderApicode;
	}

	public void setDorderApicode(String dorderApicode) {
		this.dorderApicode = dorderApicode;
	}

	public String getDorderCode() {
		return dorderCode;
	}

	public void setDorderCode(String dorderCode) {
		this.dorderCode = dorderCode;
	}

	public String getDorderDbuy() {
		return dorderDbuy;
	}

	public void setDorderDbuy(String dorderDbuy) {
		this.dorderDbuy = dorderDbuy;
	}

	public Integer getDorderId() {
		return dorderId;
	}

	public void setDorderId(Integer dorderId) {
		this.dorderId = dorderId;
	}

	public Integer getDorderNum() {
		// Returns the boxed value as stored; writing int n = getDorderNum() throws
		// NullPointerException when the setter was never called.
		return dorderNum;
	}

	public void setDorderNum(Integer dorderNum) {
		this.dorderNum = dorderNum;
	}

	public String getDorderTime() {
		return dorderTime;
	}

	public void setDorderTime(String dorderTime) {
		this.dorderTime = dorderTime;
	}

	public Integer getDorderTimenum() {
		return dorderTimenum;
	}

	public void setDorderTimenum(Integer dorderTimenum) {
		this.dorderTimenum = dorderTimenum;
	}

	public Integer getDorderTimetype() {
		return dorderTimetype;
	}

	public void setDorderTimetype(Integer dorderTimetype) {
		this.dorderTimetype = dorderTimetype;
	}

	public String getDorderUp() {
		return dorderUp;
	}

	public void setDorderUp(String dorderUp) {
		this.dorderUp = dorderUp;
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
		// Keeps the given Date object, so a caller that reuses and mutates one Date for several
		// orders changes all of them.
		this.gmtModified = gmtModified;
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

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
