/*
 * Carries an RsBrand as a BaseDomain subclass with the same seven field names and types as
 * RsBrand, so values can be matched between the two by property name. Each accessor only stores or
 * returns its field with no check, so brandCode and brandName may be null or empty.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsBrand fields as a service call passes them. */
public class RsBrandDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this constant makes existing serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String brandName;
	private String brandCode;
	private String tenantCode;
	/**
	 * An Integer wrapper that stays null until set.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * Dates come back as the stored object, not a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
