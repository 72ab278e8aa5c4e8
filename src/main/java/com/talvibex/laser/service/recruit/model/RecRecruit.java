/*
 * Holds one record's values in twenty-one private fields, each exposed through a getter and a
 * setter that store and return it unchanged. Several fields come in pairs of a code and a name,
 * such as areaCode with areaName and channelCode with channelName. No code here keeps a pair
 * consistent, so setting one leaves the other as it was. The class implements no interface and has
 * no explicit constructor, so a new instance has every field null.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

/**
 * RecRecruit (table rec_recruit): the properties its callers get and set.
 */
public class RecRecruit {

	private Integer recruitId;
	private String appmanageIcode;
	private String areaCode;
	private String areaName;
	private String channelCode;
	private String channelName;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Stored apart from memberCode, just as memberCname is stored apart from memberName, and each
	 * setter changes only its own field.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String memo;
	private String recruitCode;
	private String recruitContent;
	/**
	 * No ordering is enforced between recruitEdate and recruitSdate, so either may be null or
	 * earlier than the other.
	 */
	private Date recruitEdate;
	private String recruitName;
	private Date recruitSdate;
	private String recruitType;
	private String tenantCode;

	/**
	 * Returns null until an id is set, because the field is an Integer, and unboxing that null to
	 * int throws NullPointerException.
	 */
	public Integer getRecruitId() {
		return recruitId;
	}

	public void setRecruitId(Integer recruitId) {
		this.recruitId = recruitId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	/**
	 * Returns whatever string was set, of any length and including null or empty, because nothing
	 * here trims or limits it.
	 */
	public String getRecruitContent() {
		return recruitContent;
	}

	public void setRecruitContent(String recruitContent) {
		this.recruitContent = recruitContent;
	}

	public Date getRecruitEdate() {
		return recruitEdate;
	}

	/**
	 * Keeps the caller's Date object itself, so changing it afterwards also changes what
	 * getRecruitEdate returns.
	 */
	public void setRecruitEdate(Date recruitEdate) {
		this.recruitEdate = recruitEdate;
	}

	public String getRecruitName() {
		return recruitName;
	}

	public void setRecruitName(String recruitName) {
		this.recruitName = recruitName;
	}

	public Date getRecruitSdate() {
		return recruitSdate;
	}

	public void setRecruitSdate(Date recruitSdate) {
		this.recruitSdate = recruitSdate;
	}

	public String getRecruitType() {
		return recruitType;
	}

	public void setRecruitType(String recruitType) {
		this.recruitType = recruitType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
