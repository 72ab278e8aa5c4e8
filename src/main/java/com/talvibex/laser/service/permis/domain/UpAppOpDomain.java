/*
 * Input bean for one app operation record, with the same shape as UpAppDomain: an id, a code, a
 * memo, a state, two timestamps and a tenantCode, all null until set.
 */
package com.talvibex.laser.service.permis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 应用操作（传入参数，up_app_op）
 */
public class UpAppOpDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 670096000820866473L;

	private Integer appOpId;
	private String appOpCode;
	private String memo;
	/**
	 * An unset state is null, so a comparison such as getDataState() == 1 unboxes it and throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The getters and setters for both Date fields pass the same mutable object, with no copy, so
	 * outside edits to it show through.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getAppOpId() {
		return appOpId;
	}

	public void setAppOpId(Integer appOpId) {
		this.appOpId = appOpId;
	}

	public String getAppOpCode() {
		return appOpCode;
	}

	public void setAppOpCode(String appOpCode) {
		this.appOpCode = appOpCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
