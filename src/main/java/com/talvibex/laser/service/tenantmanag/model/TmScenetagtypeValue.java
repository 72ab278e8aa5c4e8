/*
 * Serializable record for one scenetagtype value: an Integer id, the value's code, a tenant code,
 * timestamps, a memo, a data state and the scenetagtype's name. Fields are set and read directly.
 * Nothing here generates codes or fills timestamps, so both come from the caller.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmScenetagtypeValue implements Serializable {

	private static final long serialVersionUID = 739436358368941468L;

	private Integer scenetagtypeValueId;
	private String scenetagtypeValueCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer wrapper: null until set, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Only the type's name is held here, and it is set independently of the value code.
	 */
	private String scenetagtypeName;

	public Integer getScenetagtypeValueId() {
		return scenetagtypeValueId;
	}

	public void setScenetagtypeValueId(Integer scenetagtypeValueId) {
		this.scenetagtypeValueId = scenetagtypeValueId;
	}

	public String getScenetagtypeValueCode() {
		return scenetagtypeValueCode;
	}

	public void setScenetagtypeValueCode(String scenetagtypeValueCode) {
		this.scenetagtypeValueCode = scenetagtypeValueCode;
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

	public String getScenetagtypeName() {
		return scenetagtypeName;
	}

	public void setScenetagtypeName(String scenetagtypeName) {
		this.scenetagtypeName = scenetagtypeName;
	}
}
