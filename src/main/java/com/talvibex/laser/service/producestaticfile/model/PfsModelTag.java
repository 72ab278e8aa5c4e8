package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

/**
 * Mutable bean for a keyed model tag. It holds a key and a value string, a type held as a String,
 * its own code, a modelCode, an mmodelCode, a tenant code, an Integer id, and the usual data state
 * and timestamps. Getters return what the setters stored, with no defaults.
 */
public class PfsModelTag {

	private String modelCode;
	private String modelTagValue;
	/**
	 * Key and value are separate strings; nothing ties a value to a key or rejects a null key.
	 */
	private String modelTagKey;
	private String modelTagCode;
	private String mmodelCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Boxed, so it reads null until set.
	 */
	private Integer modelTagId;
	/**
	 * modelTagType is a String here, unlike the Integer htmltagType of PfsHtmltag, so type values
	 * compare with equals, not ==.
	 */
	private String modelTagType;

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getModelTagValue() {
		return modelTagValue;
	}

	public void setModelTagValue(String modelTagValue) {
		this.modelTagValue = modelTagValue;
	}

	public String getModelTagKey() {
		return modelTagKey;
	}

	public void setModelTagKey(String modelTagKey) {
		this.modelTagKey = modelTagKey;
	}

	public String getModelTagCode() {
		return modelTagCode;
	}

	public void setModelTagCode(String modelTagCode) {
		this.modelTagCode = modelTagCode;
	}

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

	public Integer getModelTagId() {
		return modelTagId;
	}

	public void setModelTagId(Integer modelTagId) {
		this.modelTagId = modelTagId;
	}

	public String getModelTagType() {
		return modelTagType;
	}

	public void setModelTagType(String modelTagType) {
		this.modelTagType = modelTagType;
	}
}
