/*
 * Holds one additional evaluation entry, with its code, content, tenant, ID and state, as a
 * serializable bean. Each property is read and written directly, with no validation.
 */
package com.talvibex.laser.service.evaluate.model;

import java.io.Serializable;
import java.util.Date;

/**
 * ResEvaluateAdd: the properties its callers get and set.
 */
public class ResEvaluateAdd implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String evaluateAddCode;
	/**
	 * The content String is stored as given, with no length limit, trimming or null check.
	 */
	private String evaluateAddContent;
	private String tenantCode;
	/**
	 * The boxed Integer ID is null until set, so unboxing it before it is assigned throws a
	 * NullPointerException.
	 */
	private Integer evaluateAddId;
	private String memo;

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

	public String getEvaluateAddCode() {
		return evaluateAddCode;
	}

	public void setEvaluateAddCode(String evaluateAddCode) {
		this.evaluateAddCode = evaluateAddCode;
	}

	public String getEvaluateAddContent() {
		return evaluateAddContent;
	}

	public void setEvaluateAddContent(String evaluateAddContent) {
		this.evaluateAddContent = evaluateAddContent;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getEvaluateAddId() {
		return evaluateAddId;
	}

	public void setEvaluateAddId(Integer evaluateAddId) {
		this.evaluateAddId = evaluateAddId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
