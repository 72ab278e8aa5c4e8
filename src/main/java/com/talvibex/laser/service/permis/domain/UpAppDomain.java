/*
 * Input bean for one app record: an id, a code, a memo, a state, two timestamps and a tenantCode.
 * Every property is a boxed or reference type, so each may be null and stays null until set.
 */
package com.talvibex.laser.service.permis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 应用（传入参数，up_app）
 */
public class UpAppDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 80766300063136562L;

	/**
	 * Integer rather than int, so an unset id reads as null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer appId;
	private String appCode;
	private String memo;
	private Integer dataState;
	/**
	 * Date is mutable, and both the getter and the setter pass the same instance, so changing a
	 * returned Date also changes this bean's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getAppId() {
		return appId;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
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
