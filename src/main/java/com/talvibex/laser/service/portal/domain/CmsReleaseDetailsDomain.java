/*
 * Holds one release details record: its id and code, a tenant and area code, an integer release
 * type, and the advertise code plus the otherBillon and appmanageIcode strings. It also carries a
 * member name and phone, a release day, and the usual data state and timestamps. Like its
 * neighbours it is a serializable bean with direct getters and setters, and
 * CmsReleaseDetailsReDomain extends it unchanged.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsReleaseDetailsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer releaseDetailsId;
	private String releaseDetailsCode;
	private String tenantCode;
	private Integer releaseType;
	private Integer dataState;
	private String otherBillon;
	private String areaCode;
	private String advertiseCode;
	private String appmanageIcode;
	/**
	 * Name and phone are stored on the record as plain strings rather than looked up through a
	 * member code, so they hold whatever was set and this class never refreshes them.
	 */
	private String memberName;
	private String memberPhone;
	/**
	 * The release day is a String, unlike the Date timestamps below, so no date parsing or range
	 * check happens here.
	 */
	private String releaseDay;
	/**
	 * Both timestamps are stored by reference, so a caller who later mutates the Date it passed in
	 * changes this record as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getReleaseDetailsId() {
		return releaseDetailsId;
	}

	public void setReleaseDetailsId(Integer releaseDetailsId) {
		this.releaseDetailsId = releaseDetailsId;
	}

	public String getReleaseDetailsCode() {
		return releaseDetailsCode;
	}

	public void setReleaseDetailsCode(String releaseDetailsCode) {
		this.releaseDetailsCode = releaseDetailsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getReleaseType() {
		return releaseType;
	}

	public void setReleaseType(Integer releaseType) {
		this.releaseType = releaseType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getOtherBillon() {
		return otherBillon;
	}

	public void setOtherBillon(String otherBillon) {
		this.otherBillon = otherBillon;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAdvertiseCode() {
		return advertiseCode;
	}

	public void setAdvertiseCode(String advertiseCode) {
		this.advertiseCode = advertiseCode;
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
