/*
 * Carries one record of ten fields as a mutable, serializable bean, with plain getters and setters
 * and no checks. Two scene-related strings, sceneCode and sceneDepScene, are stored independently,
 * and nothing here stops them from being equal or null.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmSceneDep implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks deserialization of instances saved under the
	 * old value.
	 */
	private static final long serialVersionUID = 784113107858520254L;

	/**
	 * Integer, so null until set.
	 */
	private Integer sceneDepId;
	private String sceneDepCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * A plain string; no lookup against TmScene or any other record happens on set or get.
	 */
	private String sceneDepScene;
	private String tenantCode;
	private String memo;
	private String sceneCode;
	/**
	 * Free text; no set of allowed values is enforced.
	 */
	private String sceneDepType;

	public Integer getSceneDepId() {
		return sceneDepId;
	}

	public void setSceneDepId(Integer sceneDepId) {
		this.sceneDepId = sceneDepId;
	}

	public String getSceneDepCode() {
		return sceneDepCode;
	}

	public void setSceneDepCode(String sceneDepCode) {
		this.sceneDepCode = sceneDepCode;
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

	public String getSceneDepScene() {
		return sceneDepScene;
	}

	public void setSceneDepScene(String sceneDepScene) {
		this.sceneDepScene = sceneDepScene;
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

	public String getSceneCode() {
		return sceneCode;
	}

	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}

	public String getSceneDepType() {
		return sceneDepType;
	}

	public void setSceneDepType(String sceneDepType) {
		this.sceneDepType = sceneDepType;
	}
}
