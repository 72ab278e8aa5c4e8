/*
 * Carries ten values as a mutable bean. Each private field is stored and returned unchanged by its
 * own setter and getter, and all fields start null because no constructor or initializer sets
 * them.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUQuality {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * The quality type code and name are two independent strings: setting one neither looks up nor
	 * clears the other, so nothing here keeps the pair consistent.
	 */
	private String qualityQtypeCode;
	private String qualityQtypeName;
	private String tenantCode;
	private String uqualityCode;
	private Integer uqualityId;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUqualityCode() {
		return uqualityCode;
	}

	public void setUqualityCode(String uqualityCode) {
		this.uqualityCode = uqualityCode;
	}

	/**
	 * uqualityId is an Integer, so it may be null. Comparing two ids with == compares references,
	 * and equal values above 127 can then test unequal, while equals compares the numbers.
	 */
	public Integer getUqualityId() {
		return uqualityId;
	}

	public void setUqualityId(Integer uqualityId) {
		this.uqualityId = uqualityId;
	}
}
