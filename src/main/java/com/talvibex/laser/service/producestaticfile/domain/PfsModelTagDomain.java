/*
 * Serializable BaseDomain subclass for one record made of key, value and type strings plus codes,
 * an id, a state and two timestamps. It also nests a list of PfsModelTagvalueDomain items as an
 * ordinary field. All access goes through plain getters and setters, with no validation or
 * defaults.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PfsModelTagDomain extends BaseDomain implements Serializable {

	/**
	 * Stays 1L. Another value makes Java serialization refuse streams written with this one.
	 */
	private static final long serialVersionUID = 1L;

	private String modelCode;
	private String mmodelCode;
	private String tenantCode;
	/**
	 * modelTagKey, modelTagValue and modelTagType are free strings. Nothing here restricts their
	 * contents or checks that they fit together.
	 */
	private String modelTagKey;
	private String modelTagValue;
	private String modelTagType;
	private Integer modelTagId;
	/**
	 * The setter stores the caller's list object and the getter returns that same object, so
	 * adding to the returned list changes this instance. The field is null until set, so iterating
	 * it needs a null check first.
	 */
	private List<PfsModelTagvalueDomain> pfsModelTagvalueDomainList;
	/**
	 * Boxed Integer, null until set, like modelTagId above.
	 */
	private Integer dataState;
	private String modelTagCode;
	/**
	 * Both timestamps are mutable Date objects shared through their accessors, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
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

	public String getModelTagKey() {
		return modelTagKey;
	}

	public void setModelTagKey(String modelTagKey) {
		this.modelTagKey = modelTagKey;
	}

	public String getModelTagValue() {
		return modelTagValue;
	}

	public void setModelTagValue(String modelTagValue) {
		this.modelTagValue = modelTagValue;
	}

	public String getModelTagType() {
		return modelTagType;
	}

	public void setModelTagType(String modelTagType) {
		this.modelTagType = modelTagType;
	}

	public Integer getModelTagId() {
		return modelTagId;
	}

	public void setModelTagId(Integer modelTagId) {
		this.modelTagId = modelTagId;
	}

	public List<PfsModelTagvalueDomain> getPfsModelTagvalueDomainList() {
		return pfsModelTagvalueDomainList;
	}

	public void setPfsModelTagvalueDomainList(List<PfsModelTagvalueDomain> pfsModelTagvalueDomainList) {
		this.pfsModelTagvalueDomainList = pfsModelTagvalueDomainList;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getModelTagCode() {
		return modelTagCode;
	}

	public void setModelTagCode(String modelTagCode) {
		this.modelTagCode = modelTagCode;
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
}
