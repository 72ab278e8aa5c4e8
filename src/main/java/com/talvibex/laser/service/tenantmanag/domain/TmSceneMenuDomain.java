/*
 * Mutable BaseDomain record for one scene menu, with a numeric id, sceneMenuCode, proappCode,
 * tenantCode, data state, timestamps and memo, plus a list of TmSceneMenupriDomain children. Each
 * child also carries a sceneMenuCode, but nothing here checks that the children match this
 * record's code.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TmSceneMenuDomain extends BaseDomain {

	/**
	 * Version stamp, relevant only if BaseDomain is Serializable.
	 */
	private static final long serialVersionUID = 734281299965494055L;

	private Integer sceneMenuId;
	private String sceneMenuCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String proappCode;
	private String tenantCode;
	private String memo;
	/**
	 * Starts null and keeps whatever list reference the setter receives; there is no empty-list
	 * default, so callers must check for null before iterating.
	 */
	private List<TmSceneMenupriDomain> tmSceneMenupriDomainList;

	public Integer getSceneMenuId() {
		return sceneMenuId;
	}

	public void setSceneMenuId(Integer sceneMenuId) {
		this.sceneMenuId = sceneMenuId;
	}

	public String getSceneMenuCode() {
		return sceneMenuCode;
	}

	public void setSceneMenuCode(String sceneMenuCode) {
		this.sceneMenuCode = sceneMenuCode;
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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns the live list, so changes made through it alter this record.
	 */
	public List<TmSceneMenupriDomain> getTmSceneMenupriDomainList() {
		return tmSceneMenupriDomainList;
	}

	public void setTmSceneMenupriDomainList(List<TmSceneMenupriDomain> tmSceneMenupriDomainList) {
		this.tmSceneMenupriDomainList = tmSceneMenupriDomainList;
	}
}
