/*
 * Holds one record of nine private fields with plain getters and setters; it has no id field, and
 * its identifiers are the Integer specialrulesId with the String specialrulesCode. Setters store
 * values unchecked, null included.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_uf_specialrules: SksUfSpecialrulesDomain's fields with the state, times and memo the service sets.
 */
public class SksUfSpecialrules implements Serializable {

	/**
	 * Fixed at 1 so serialized instances remain readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String projectCode;
	private String specialrulesCode;
	/**
	 * Boxed, so it is null until set; nothing here keeps it consistent with specialrulesCode.
	 */
	private Integer specialrulesId;
	private String tenantCode;
	/**
	 * Integer rather than int, so a missing state shows as null and must be checked before
	 * unboxing.
	 */
	private Integer dataState;
	/**
	 * The Date getters hand out the stored instances, so edits to a returned Date alter this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getSpecialrulesCode() {
		return specialrulesCode;
	}

	public void setSpecialrulesCode(String specialrulesCode) {
		this.specialrulesCode = specialrulesCode;
	}

	public Integer getSpecialrulesId() {
		return specialrulesId;
	}

	public void setSpecialrulesId(Integer specialrulesId) {
		this.specialrulesId = specialrulesId;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
