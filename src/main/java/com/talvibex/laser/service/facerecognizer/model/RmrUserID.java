/*
 * Carries one record of this table as a serializable bean of private fields. Each field sits
 * behind a getter and setter with no checks, so any value, null included, is kept as given.
 */
package com.talvibex.laser.service.facerecognizer.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户身份证信息 (table rmr_user_id): the properties of RmrUserIDDomainBean plus the record columns.
 */
public class RmrUserID implements Serializable {

	/**
	 * Fixed at 1; Java serialization refuses a stored form whose id differs.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The numeric rmrUseridId and the string rmrUseridCode are separate keys; nothing here keeps
	 * them in step.
	 */
	private Integer rmrUseridId;
	private String rmrUseridCode;
	private String rmrUseridPath;
	private String rmrUserCode;
	/**
	 * Stored as given; no check here ties a record to a tenant.
	 */
	private String tenantCode;
	/**
	 * Dates are kept by reference, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getRmrUseridId() {
		return rmrUseridId;
	}

	public void setRmrUseridId(Integer rmrUseridId) {
		this.rmrUseridId = rmrUseridId;
	}

	public String getRmrUseridCode() {
		return rmrUseridCode;
	}

	public void setRmrUseridCode(String rmrUseridCode) {
		this.rmrUseridCode = rmrUseridCode;
	}

	public String getRmrUseridPath() {
		return rmrUseridPath;
	}

	public void setRmrUseridPath(String rmrUseridPath) {
		this.rmrUseridPath = rmrUseridPath;
	}

	public String getRmrUserCode() {
		return rmrUserCode;
	}

	public void setRmrUserCode(String rmrUserCode) {
		this.rmrUserCode = rmrUserCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
