/*
 * Serializable BaseDomain subclass that carries thirteen fields of one record through plain getter
 * and setter pairs. It is the element type of the list nested in PfsModelTagDomain, and no field
 * has a default or a check.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsModelTagvalueDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1L. A different value makes deserialization of earlier streams fail.
	 */
	private static final long serialVersionUID = 1L;

	private String modelCode;
	private String tenantCode;
	/**
	 * Boxed Integer, null until set, so unboxing it without a check throws NullPointerException.
	 */
	private Integer modelTagvalueId;
	private String mmodelCode;
	private String modelTagCode;
	private String modelTagvalueCode;
	/**
	 * Also a boxed Integer with no default. Compare it with equals, not ==.
	 */
	private Integer dataState;
	/**
	 * Dates are held and returned by reference, so a caller mutating one changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * channelCode and channelName, like memberCode and memberName below, are stored independently.
	 * Setting a code never fills in or checks the matching name.
	 */
	private String channelCode;
	private String memberCode;
	private String memberName;
	private String channelName;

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

	public Integer getModelTagvalueId() {
		return modelTagvalueId;
	}

	public void setModelTagvalueId(Integer modelTagvalueId) {
		this.modelTagvalueId = modelTagvalueId;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getModelTagCode() {
		return modelTagCode;
	}

	public void setModelTagCode(String modelTagCode) {
		this.modelTagCode = modelTagCode;
	}

	public String getModelTagvalueCode() {
		return modelTagvalueCode;
	}

	public void setModelTagvalueCode(String modelTagvalueCode) {
		this.modelTagvalueCode = modelTagvalueCode;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
