/*
 * Serializable model of a class tree entry with twenty-one properties: an Integer id, several
 * string codes including a parent code, display fields such as name and logo, channel and member
 * fields, tenant code, appmanageIcode, an Integer data state, two timestamps and a memo. Every
 * property is a reference type, and none of the setters validates or normalizes its input.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.util.Date;

/**
 * MidClasstree: the properties its callers get and set.
 */
public class MidClasstree implements Serializable {

	/**
	 * Fixed at 1L so that serialized instances stay readable; changing it breaks deserialization
	 * of earlier data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it is null unless set; code that unboxes it to int must handle null first.
	 */
	private Integer classtreeId;
	private String classtreeNo;
	private String classtreeCode;
	/**
	 * Stored as a plain string; nothing in this class checks that it names an existing
	 * classtreeCode, or that a node is not its own parent.
	 */
	private String classtreeParentcode;
	private String classtreeName;
	private String classtreeType;
	private String classtreePlat;
	/**
	 * A String rather than a boolean, so tests on it compare text, and null and empty are distinct
	 * values.
	 */
	private String classtreeLast;
	private String classtreeLogo;
	private String pntreeCode;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String classtreeEocode;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * No allowed range is enforced here; any Integer, including null, is accepted.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getClasstreeId() {
		return classtreeId;
	}

	public void setClasstreeId(Integer classtreeId) {
		this.classtreeId = classtreeId;
	}

	public String getClasstreeNo() {
		return classtreeNo;
	}

	public void setClasstreeNo(String classtreeNo) {
		this.classtreeNo = classtreeNo;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeParentcode() {
		return classtreeParentcode;
	}

	public void setClasstreeParentcode(String classtreeParentcode) {
		this.classtreeParentcode = classtreeParentcode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}

	public String getClasstreePlat() {
		return classtreePlat;
	}

	public void setClasstreePlat(String classtreePlat) {
		this.classtreePlat = classtreePlat;
	}

	public String getClasstreeLast() {
		return classtreeLast;
	}

	public void setClasstreeLast(String classtreeLast) {
		this.classtreeLast = classtreeLast;
	}

	public String getClasstreeLogo() {
		return classtreeLogo;
	}

	public void setClasstreeLogo(String classtreeLogo) {
		this.classtreeLogo = classtreeLogo;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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

	public String getClasstreeEocode() {
		return classtreeEocode;
	}

	public void setClasstreeEocode(String classtreeEocode) {
		this.classtreeEocode = classtreeEocode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date instance; mutating it changes this object's creation time without
	 * going through the setter.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to it show up here.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
