/*
 * Serializable BaseDomain subclass that carries eleven flat fields through plain getter and setter
 * pairs. It has no checks, defaults or derived values, so every field stays null until its setter
 * runs.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class PfsMemmodelTagvalueDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L. A different value makes Java serialization reject streams written with this one,
	 * throwing InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String memberCode;
	private String tenantCode;
	private String modelCode;
	private String memmodelTagCode;
	/**
	 * Boxed Integer, so it is null when unset, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer memmodelTagvalueId;
	/**
	 * mmodelCode, modelCode and memmodelTagCode are three independent strings, and setting one
	 * never fills or checks another.
	 */
	private String mmodelCode;
	private String memberName;
	/**
	 * Also a boxed Integer that is null until set. Compare it with equals rather than ==, since ==
	 * only matches reliably inside the small cached Integer range.
	 */
	private Integer dataState;
	/**
	 * The Date getters and setters hand over the same mutable Date object, so changing it through
	 * any reference also changes the value held here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memmodelTagvalueCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getMemmodelTagCode() {
		return memmodelTagCode;
	}

	public void setMemmodelTagCode(String memmodelTagCode) {
		this.memmodelTagCode = memmodelTagCode;
	}

	public Integer getMemmodelTagvalueId() {
		return memmodelTagvalueId;
	}

	public void setMemmodelTagvalueId(Integer memmodelTagvalueId) {
		this.memmodelTagvalueId = memmodelTagvalueId;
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

	public String getMemmodelTagvalueCode() {
		return memmodelTagvalueCode;
	}

	public void setMemmodelTagvalueCode(String memmodelTagvalueCode) {
		this.memmodelTagvalueCode = memmodelTagvalueCode;
	}
}
