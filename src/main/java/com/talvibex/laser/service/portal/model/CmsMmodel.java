/*
 * Minimal mutable bean with a state value, create and modify timestamps, a code and an id, each
 * behind a plain getter and setter with no checks.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsMmodel {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String mmodelCode;
	private Integer mmodelId;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date object itself, so a later setTime on that object also changes this
	 * record's creation time.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public Integer getMmodelId() {
		return mmodelId;
	}

	public void setMmodelId(Integer mmodelId) {
		this.mmodelId = mmodelId;
	}
}
