/*
 * Holds an mmodel record's integer id, data state, creation and modification dates and mmodel code
 * as a plain serializable bean whose setters store whatever they are given, null included.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsMmodelDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization accepts streams written by earlier builds of the class
	 * for as long as this value stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private Integer mmodelId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String mmodelCode;

	public Integer getMmodelId() {
		return mmodelId;
	}

	public void setMmodelId(Integer mmodelId) {
		this.mmodelId = mmodelId;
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

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}
}
