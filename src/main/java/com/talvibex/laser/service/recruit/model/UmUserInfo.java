/*
 * Holds one user info record, an id, a code, a tenant, a state and two timestamps, plus a list of
 * UmUserinfoQua entries; all seven fields pass through plain getters and setters with no checks,
 * defaults or copying.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;
import java.util.List;

/**
 * UmUserInfo (table um_user_info): the properties its callers get and set.
 */
public class UmUserInfo {

	/**
	 * Boxed, so null means no id has been given yet.
	 */
	private Integer userinfoId;
	private Integer dataState;
	/**
	 * The Date fields keep the caller's objects, so later changes to a Date show through the
	 * getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String userinfoCode;
	/**
	 * The getter returns the same list the setter received, not a copy, so callers that add to or
	 * remove from it change this bean's list, and it is null until set.
	 */
	private List<UmUserinfoQua> umUserinfoQuaReDomainList;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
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

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public List<UmUserinfoQua> getUmUserinfoQuaReDomainList() {
		return umUserinfoQuaReDomainList;
	}

	public void setUmUserinfoQuaReDomainList(List<UmUserinfoQua> umUserinfoQuaReDomainList) {
		this.umUserinfoQuaReDomainList = umUserinfoQuaReDomainList;
	}
}
