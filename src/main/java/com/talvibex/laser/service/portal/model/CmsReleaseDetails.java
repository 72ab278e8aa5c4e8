/*
 * Holds one release detail row, tying an advertise code to tenant, area and member data plus a
 * release type and day. The class only stores values: each setter assigns its argument and each
 * getter returns it. There is no validation, no default and no rule across fields.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsReleaseDetails {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String releaseDetailsCode;
	private String advertiseCode;
	/**
	 * otherBillon is a plain String, and nothing checks it against any other field.
	 */
	private String otherBillon;
	private String tenantCode;
	private String areaCode;
	private Integer releaseDetailsId;
	/**
	 * This is an Integer, so an unset release type is null rather than 0. Unboxing it with a plain
	 * int assignment throws NullPointerException.
	 */
	private Integer releaseType;
	private String appmanageIcode;
	private String memberName;
	/**
	 * The phone is held as a String, so a value such as "0123" keeps its leading zero and any
	 * formatting characters. No format check is applied.
	 */
	private String memberPhone;
	/**
	 * releaseDay is a String, not a Date, and is never parsed here, so its format is whatever the
	 * caller stored.
	 */
	private String releaseDay;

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

	public String getReleaseDetailsCode() {
		return releaseDetailsCode;
	}

	public void setReleaseDetailsCode(String releaseDetailsCode) {
		this.releaseDetailsCode = releaseDetailsCode;
	}

	public String getAdvertiseCode() {
		return advertiseCode;
	}

	public void setAdvertiseCode(String advertiseCode) {
		this.advertiseCode = advertiseCode;
	}

	public String getOtherBillon() {
		return otherBillon;
	}

	public void setOtherBillon(String otherBillon) {
		this.otherBillon = otherBillon;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public Integer getReleaseDetailsId() {
		return releaseDetailsId;
	}

	public void setReleaseDetailsId(Integer releaseDetailsId) {
		this.releaseDetailsId = releaseDetailsId;
	}

	public Integer getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(Integer releaseType) {
		this.releaseType = releaseType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public String getReleaseDay() {
		return releaseDay;
	}

	public void setReleaseDay(String releaseDay) {
		this.releaseDay = releaseDay;
	}
}
