/*
 * Carries a user send record together with a list of its line records, plus an id, a code, a
 * tenant code, a state number and timestamps. Every accessor only reads or replaces one field, and
 * nothing links the list items to this record's code.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmUserSendDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Each PmUserSendlistDomain item has its own userSendCode field; this class never checks that
	 * those codes equal the userSendCode held here.
	 */
	private List<PmUserSendlistDomain> pmUserSendlistList;
	private String tenantCode;
	private String userSendCode;
	private Integer userSendId;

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

	public List<PmUserSendlistDomain> getPmUserSendlistList() {
		return pmUserSendlistList;
	}

	/**
	 * Stores the caller's list itself, so adding to or removing from that list later changes what
	 * the getter returns; null is accepted.
	 */
	public void setPmUserSendlistList(List<PmUserSendlistDomain> pmUserSendlistList) {
		this.pmUserSendlistList = pmUserSendlistList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserSendCode() {
		return userSendCode;
	}

	public void setUserSendCode(String userSendCode) {
		this.userSendCode = userSendCode;
	}

	public Integer getUserSendId() {
		return userSendId;
	}

	public void setUserSendId(Integer userSendId) {
		this.userSendId = userSendId;
	}
}
