/*
 * Pairs a scene role, given by code and name, with a proapp, given by code, name and sort value,
 * and also holds its own id and code, a tenant, a data state, timestamps and a memo.
 * TmSceneProappDomain declares the same twelve fields with the same accessor names but extends
 * BaseDomain. Moving data between the two is therefore a field-by-field copy with no conversion.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;
import java.util.Date;

public class TmSceneProapp implements Serializable {

	private static final long serialVersionUID = 55028210612254098L;

	private Integer sceneProappId;
	private String sceneProappCode;
	/**
	 * Boxed Integer, null until set, so unboxing it unchecked can throw NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Date objects are mutable and kept by reference through both accessors.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String proappCode;
	private String proappName;
	/**
	 * A String, so ordering by it compares text: "10" sorts before "9" unless the values are
	 * parsed or zero-padded.
	 */
	private String proappSort;
	private String sceneroleCode;
	private String sceneroleName;
	private String tenantCode;
	private String memo;

	public Integer getSceneProappId() {
		return sceneProappId;
	}

	public void setSceneProappId(Integer sceneProappId) {
		this.sceneProappId = sceneProappId;
	}

	public String getSceneProappCode() {
		return sceneProappCode;
	}

	public void setSceneProappCode(String sceneProappCode) {
		this.sceneProappCode = sceneProappCode;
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

	public String getProappName() {
		return proappName;
	}

	public void setProappName(String proappName) {
		this.proappName = proappName;
	}

	public String getProappSort() {
		return proappSort;
	}

	public void setProappSort(String proappSort) {
		this.proappSort = proappSort;
	}

	public String getSceneroleCode() {
		return sceneroleCode;
	}

	public void setSceneroleCode(String sceneroleCode) {
		this.sceneroleCode = sceneroleCode;
	}

	public String getSceneroleName() {
		return sceneroleName;
	}

	public void setSceneroleName(String sceneroleName) {
		this.sceneroleName = sceneroleName;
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
