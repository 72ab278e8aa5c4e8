/*
 * Carries the six columns of one rs_sensit row as mutable properties with plain getters and
 * setters; every field starts null and setters store their argument unchanged.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_sensit; properties are its columns.
 */
public class RsSensit {
	/**
	 * sensitId is boxed, so it stays null until set; unboxing a null id throws
	 * NullPointerException.
	 */
	private Integer sensitId;
	private Integer dataState;
	/**
	 * The Date setters keep the caller's reference, so later changes to that Date show through the
	 * getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String sensitCode;
	private String tenantCode;

	public Integer getSensitId() {
		return sensitId;
	}

	public void setSensitId(Integer sensitId) {
		this.sensitId = sensitId;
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

	public String getSensitCode() {
		return sensitCode;
	}

	public void setSensitCode(String sensitCode) {
		this.sensitCode = sensitCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
