/*
 * Serializable holder for one quality-qtype record, with nine private fields on top of BaseDomain.
 * The fields include qtypeQtypeName and the record's own code and id. Each getter and setter only
 * reads or assigns its field, with no validation. Every field is null until set.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class UmQualityQtypeDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L; changing it makes Java serialization refuse streams written with the old value.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * Boxed, so null means no state has been assigned.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Stored and returned exactly as passed, with no trimming or check for an empty value.
	 */
	private String qtypeQtypeName;
	private String qualityQtypeCode;
	/**
	 * May be null; code that unboxes getQualityQtypeId into an int must check it first.
	 */
	private Integer qualityQtypeId;
	private String tenantCode;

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

	/**
	 * Assigns the given Date by reference, so changes the caller makes to it afterwards show here.
	 */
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

	public String getQtypeQtypeName() {
		return qtypeQtypeName;
	}

	public void setQtypeQtypeName(String qtypeQtypeName) {
		this.qtypeQtypeName = qtypeQtypeName;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public Integer getQualityQtypeId() {
		return qualityQtypeId;
	}

	public void setQualityQtypeId(Integer qualityQtypeId) {
		this.qualityQtypeId = qualityQtypeId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
