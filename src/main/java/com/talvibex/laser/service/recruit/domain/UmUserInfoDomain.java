/*
 * Carries one record's values plus two lists of related entries, all reached through plain getters
 * and setters. Nothing ties the two lists together: each is stored and returned on its own. The
 * class never creates either list, so both read back as null until their setter is called.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * UmUserInfoDomain: the properties its callers get and set.
 */
public class UmUserInfoDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userinfoId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * Because the class is Serializable, serializing an instance succeeds only when the list
	 * object stored here and each of its elements are themselves serializable.
	 */
	private List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;
	private List<UmUserinfoQuaReDomain> umUserinfoQuaReDomainList;
	private String userinfoCode;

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

	public List<UmUserinfoQuaDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	/**
	 * Stores the caller's list itself, so any elements the caller later adds or removes also show
	 * up through the getter.
	 */
	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

	public List<UmUserinfoQuaReDomain> getUmUserinfoQuaReDomainList() {
		return umUserinfoQuaReDomainList;
	}

	public void setUmUserinfoQuaReDomainList(List<UmUserinfoQuaReDomain> umUserinfoQuaReDomainList) {
		this.umUserinfoQuaReDomainList = umUserinfoQuaReDomainList;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
