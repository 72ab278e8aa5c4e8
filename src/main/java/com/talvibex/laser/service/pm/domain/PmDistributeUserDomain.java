/*
 * Holds one user row of a distribute record as a mutable bean. Every property is a plain field
 * with a getter and setter and no checks, defaults or conversions, so unset properties read as
 * null.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmDistributeUserDomain extends BaseDomain {
	private Integer dataState;
	/**
	 * Has the same property name as on PmDistributeDomain, but neither class sets it or checks it
	 * against the other. Any match with a parent record depends only on what callers set.
	 */
	private String distributeCode;
	private String distributeUserCode;
	private Integer distributeUserId;
	/**
	 * The Date setters keep the caller's object rather than a copy. Changing that Date afterwards
	 * also changes what this bean returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String userName;
	private String userinfoCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDistributeCode() {
		return distributeCode;
	}

	public void setDistributeCode(String distributeCode) {
		this.distributeCode = distributeCode;
	}

	public String getDistributeUserCode() {
		return distributeUserCode;
	}

	public void setDistributeUserCode(String distributeUserCode) {
		this.distributeUserCode = distributeUserCode;
	}

	public Integer getDistributeUserId() {
		return distributeUserId;
	}

	public void setDistributeUserId(Integer distributeUserId) {
		this.distributeUserId = distributeUserId;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
