/*
 * Serializable BaseDomain subclass that holds eight fields of one record. Each is read and written
 * through a plain getter and setter pair with no checks or defaults, so everything starts null.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsModelDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it breaks deserialization of instances written under the old value.
	 */
	private static final long serialVersionUID = 1L;

	private String mmodelCode;
	private String tenantCode;
	/**
	 * modelId and dataState are boxed Integers that stay null until set, so unboxing them
	 * unchecked throws NullPointerException.
	 */
	private Integer modelId;
	private String modelHtmlconf;
	private Integer dataState;
	/**
	 * The Date fields are shared by reference through their accessors, so mutating a returned Date
	 * changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * A separate field from mmodelCode at the top. Nothing copies one into the other or checks
	 * that they agree.
	 */
	private String modelCode;

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getModelId() {
		return modelId;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}

	public String getModelHtmlconf() {
		return modelHtmlconf;
	}

	public void setModelHtmlconf(String modelHtmlconf) {
		this.modelHtmlconf = modelHtmlconf;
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

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}
}
