/*
 * Carries the same kinds of id, code, state, timestamp, memo and tenant values as FcFranchi under
 * franchiNode names, plus a free string type. Every accessor passes the value straight through, so
 * null is stored and returned as given.
 */
package com.talvibex.laser.service.fc.model;

import java.util.Date;

/**
 * One row of table fc_franchi_node; the properties its service reads and writes.
 */
public class FcFranchiNode {
	private Integer dataState;
	private String franchiNodeCode;
	private Integer franchiNodeId;
	/**
	 * Kept as a plain String, so no set of allowed type values is enforced here.
	 */
	private String franchiNodeType;
	/**
	 * The setters keep the Date object passed in rather than a copy, so changing that object later
	 * also changes what the getter returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFranchiNodeCode() {
		return franchiNodeCode;
	}

	public void setFranchiNodeCode(String franchiNodeCode) {
		this.franchiNodeCode = franchiNodeCode;
	}

	public Integer getFranchiNodeId() {
		return franchiNodeId;
	}

	public void setFranchiNodeId(Integer franchiNodeId) {
		this.franchiNodeId = franchiNodeId;
	}

	public String getFranchiNodeType() {
		return franchiNodeType;
	}

	public void setFranchiNodeType(String franchiNodeType) {
		this.franchiNodeType = franchiNodeType;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
