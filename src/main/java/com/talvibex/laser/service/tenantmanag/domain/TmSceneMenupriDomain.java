/*
 * Mutable BaseDomain record for one scene menupri entry: a numeric id and sceneMenupriCode,
 * sceneMenuCode and proappCode strings, a tenantCode, a data state, two timestamps and a memo.
 * TmSceneMenuDomain holds a list of these, and the accessors here do no checking.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class TmSceneMenupriDomain extends BaseDomain {

	/**
	 * Version stamp, relevant only if BaseDomain is Serializable; TmSceneMenupriReDomain declares
	 * its own.
	 */
	private static final long serialVersionUID = 962430420178600821L;

	private Integer sceneMenupriId;
	private String sceneMenupriCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String proappCode;
	/**
	 * String that matches a scene menu's code; nothing fills it in when this record is placed in a
	 * TmSceneMenuDomain list.
	 */
	private String sceneMenuCode;
	private String tenantCode;
	private String memo;

	public Integer getSceneMenupriId() {
		return sceneMenupriId;
	}

	public void setSceneMenupriId(Integer sceneMenupriId) {
		this.sceneMenupriId = sceneMenupriId;
	}

	public String getSceneMenupriCode() {
		return sceneMenupriCode;
	}

	public void setSceneMenupriCode(String sceneMenupriCode) {
		this.sceneMenupriCode = sceneMenupriCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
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

	public String getSceneMenuCode() {
		return sceneMenuCode;
	}

	public void setSceneMenuCode(String sceneMenuCode) {
		this.sceneMenuCode = sceneMenuCode;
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
}
