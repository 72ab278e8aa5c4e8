package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

/**
 * Mutable bean with eleven nullable properties: an Integer id, a data state, two timestamps and
 * seven strings. The strings are its own code, a member code and name, a tenant code, a tag value,
 * and both a modelCode and an mmodelCode. Each getter returns exactly what the matching setter
 * stored; nothing checks, trims or copies.
 */
public class PfsMemmodelTag {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memmodelTagCode;
	private String memberCode;
	/**
	 * modelCode and mmodelCode are independent fields; setting one leaves the other untouched, so
	 * callers must fill each one they need.
	 */
	private String modelCode;
	private String tenantCode;
	private String mmodelCode;
	private String memberName;
	/**
	 * The tag value is kept as a string whatever it represents; any parsing is up to the caller.
	 */
	private String modelTagValue;
	private Integer memmodelTagId;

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

	public String getMemmodelTagCode() {
		return memmodelTagCode;
	}

	public void setMemmodelTagCode(String memmodelTagCode) {
		this.memmodelTagCode = memmodelTagCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getModelTagValue() {
		return modelTagValue;
	}

	public void setModelTagValue(String modelTagValue) {
		this.modelTagValue = modelTagValue;
	}

	public Integer getMemmodelTagId() {
		return memmodelTagId;
	}

	public void setMemmodelTagId(Integer memmodelTagId) {
		this.memmodelTagId = memmodelTagId;
	}
}
