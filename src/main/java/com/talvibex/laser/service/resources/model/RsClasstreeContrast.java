/*
 * Holds a single record that pairs two groups of fields: the classtreeEo group and the plain
 * classtree group, each with its own code, parent code and name. All properties are private with a
 * plain getter and setter, and none is validated, derived or defaulted, so each starts as null.
 * Nothing copies values from one group to the other, so a caller that sets one side must set the
 * other itself.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_classtree_contrast; properties are its columns.
 */
public class RsClasstreeContrast {
	private Integer classtreeContrastId;
	private String classtreeContrastCode;
	private String classtreeEocode;
	private String classtreeEoname;
	/**
	 * classtreeEoparentcode and classtreeParentcode are independent; setting one never updates the
	 * other, and neither is checked against any existing code.
	 */
	private String classtreeEoparentcode;
	/**
	 * Integer, so null means unset; unboxing it while it is null, as in int level =
	 * getClasstreeEolevel(), throws NullPointerException.
	 */
	private Integer classtreeEolevel;
	/**
	 * Held as an Integer, not a Date, so no date type or conversion applies to it in this class.
	 */
	private Integer classtreeEodate;
	private String classtreeCode;
	private String classtreeParentcode;
	private String classtreeName;
	private String classtreeLogo;
	/**
	 * contrastinceType is a free String; no allowed values are defined or checked here.
	 */
	private String contrastinceType;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * An Integer that may be null; compare it with equals or after a null check, not by unboxing.
	 */
	private Integer dataState;
	/**
	 * The Date getters return the stored object rather than a copy, so changing it with setTime
	 * also changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getClasstreeContrastId() {
		return classtreeContrastId;
	}

	/**
	 * Accepts null and any number; nothing ties it to classtreeContrastCode.
	 */
	public void setClasstreeContrastId(Integer classtreeContrastId) {
		this.classtreeContrastId = classtreeContrastId;
	}

	public String getClasstreeContrastCode() {
		return classtreeContrastCode;
	}

	public void setClasstreeContrastCode(String classtreeContrastCode) {
		this.classtreeContrastCode = classtreeContrastCode;
	}

	public String getClasstreeEocode() {
		return classtreeEocode;
	}

	public void setClasstreeEocode(String classtreeEocode) {
		this.classtreeEocode = classtreeEocode;
	}

	public String getClasstreeEoname() {
		return classtreeEoname;
	}

	public void setClasstreeEoname(String classtreeEoname) {
		this.classtreeEoname = classtreeEoname;
	}

	public String getClasstreeEoparentcode() {
		return classtreeEoparentcode;
	}

	public void setClasstreeEoparentcode(String classtreeEoparentcode) {
		this.classtreeEoparentcode = classtreeEoparentcode;
	}

	public Integer getClasstreeEolevel() {
		return classtreeEolevel;
	}

	public void setClasstreeEolevel(Integer classtreeEolevel) {
		this.classtreeEolevel = classtreeEolevel;
	}

	public Integer getClasstreeEodate() {
		return classtreeEodate;
	}

	public void setClasstreeEodate(Integer classtreeEodate) {
		this.classtreeEodate = classtreeEodate;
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

	public String getClasstreeLogo() {
		return classtreeLogo;
	}

	public void setClasstreeLogo(String classtreeLogo) {
		this.classtreeLogo = classtreeLogo;
	}

	public String getContrastinceType() {
		return contrastinceType;
	}

	public void setContrastinceType(String contrastinceType) {
		this.contrastinceType = contrastinceType;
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
}
