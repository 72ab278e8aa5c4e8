/*
 * Carries seven properties of one record between callers through plain getters and setters, with
 * no validation, defaults or derived values. Every field is a wrapper or reference type, so each
 * reads null until set, and dataState and recruitCompanyId can hold null as well as a number.
 */
package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;

/**
 * QtRecruitCompany: the properties its callers get and set.
 */
public class QtRecruitCompany implements Serializable {

	/**
	 * Fixed at 1 so the serialized form stays readable after a recompile; changing it makes
	 * earlier serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	/**
	 * The Date setters keep the caller's own object, so later changes to that Date show through
	 * the getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String recruitCompanyCode;
	private String tenantCode;
	private Integer recruitCompanyId;
	private String memo;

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

	public String getRecruitCompanyCode() {
		return recruitCompanyCode;
	}

	public void setRecruitCompanyCode(String recruitCompanyCode) {
		this.recruitCompanyCode = recruitCompanyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRecruitCompanyId() {
		return recruitCompanyId;
	}

	public void setRecruitCompanyId(Integer recruitCompanyId) {
		this.recruitCompanyId = recruitCompanyId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
