/*
 * Holds one node record as plain mutable state in eighteen private fields. Each field has a getter
 * that returns it as stored and a setter that replaces it with the argument unchanged, with no
 * checks, defaults or derived values. The class declares no constructor and no initializers, so
 * every field starts null. It extends BaseDomain and adds no logic of its own.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowNodeDomain extends BaseDomain {
	private String recflowNodeCallcon;
	private String recflowNodeCallparam;
	private String recflowNodeCondition;
	/**
	 * The index is kept as a String, not a number, so sorting by it compares text: "10" sorts
	 * before "9" unless the caller parses it first.
	 */
	private String recflowNodeIndex;
	private String recflowNodeName;
	/**
	 * recflowNodeNextcode is a free string; nothing here checks that it names an existing node or
	 * that it differs from recflowNodeCode.
	 */
	private String recflowNodeNextcode;
	private String recflowNodeScallcon;
	private String recflowNodeScallparam;
	private String recflowNodeStart;
	private String recflowPserviceCode;

	/**
	 * dataState is a boxed Integer that is null until set, so unboxing it into an int or switching
	 * on it throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date fields are mutable objects stored and returned by reference, so a caller that calls
	 * setTime on the value from getGmtCreate also changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String recflowCode;
	private String recflowNodeCode;
	/**
	 * Comparing recflowNodeId with == tests identity, and Integer caches only -128 to 127 by
	 * default. Two separate Integer 200 values can therefore be unequal under == while equals
	 * returns true.
	 */
	private Integer recflowNodeId;
	private String recflowNodeParentcode;
	private String tenantCode;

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

	public String getRecflowCode() {
		return recflowCode;
	}

	public void setRecflowCode(String recflowCode) {
		this.recflowCode = recflowCode;
	}

	public String getRecflowNodeCode() {
		return recflowNodeCode;
	}

	public void setRecflowNodeCode(String recflowNodeCode) {
		this.recflowNodeCode = recflowNodeCode;
	}

	public Integer getRecflowNodeId() {
		return recflowNodeId;
	}

	public void setRecflowNodeId(Integer recflowNodeId) {
		this.recflowNodeId = recflowNodeId;
	}

	public String getRecflowNodeParentcode() {
		return recflowNodeParentcode;
	}

	public void setRecflowNodeParentcode(String recflowNodeParentcode) {
		this.recflowNodeParentcode = recflowNodeParentcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRecflowNodeCallcon() {
		return recflowNodeCallcon;
	}

	public void setRecflowNodeCallcon(String recflowNodeCallcon) {
		this.recflowNodeCallcon = recflowNodeCallcon;
	}

	public String getRecflowNodeCallparam() {
		return recflowNodeCallparam;
	}

	public void setRecflowNodeCallparam(String recflowNodeCallparam) {
		this.recflowNodeCallparam = recflowNodeCallparam;
	}

	public String getRecflowNodeCondition() {
		return recflowNodeCondition;
	}

	public void setRecflowNodeCondition(String recflowNodeCondition) {
		this.recflowNodeCondition = recflowNodeCondition;
	}

	public String getRecflowNodeIndex() {
		return recflowNodeIndex;
	}

	public void setRecflowNodeIndex(String recflowNodeIndex) {
		this.recflowNodeIndex = recflowNodeIndex;
	}

	public String getRecflowNodeName() {
		return recflowNodeName;
	}

	public void setRecflowNodeName(String recflowNodeName) {
		this.recflowNodeName = recflowNodeName;
	}

	public String getRecflowNodeNextcode() {
		return recflowNodeNextcode;
	}

	public void setRecflowNodeNextcode(String recflowNodeNextcode) {
		this.recflowNodeNextcode = recflowNodeNextcode;
	}

	public String getRecflowNodeScallcon() {
		return recflowNodeScallcon;
	}

	public void setRecflowNodeScallcon(String recflowNodeScallcon) {
		this.recflowNodeScallcon = recflowNodeScallcon;
	}

	public String getRecflowNodeScallparam() {
		return recflowNodeScallparam;
	}

	public void setRecflowNodeScallparam(String recflowNodeScallparam) {
		this.recflowNodeScallparam = recflowNodeScallparam;
	}

	public String getRecflowNodeStart() {
		return recflowNodeStart;
	}

	public void setRecflowNodeStart(String recflowNodeStart) {
		this.recflowNodeStart = recflowNodeStart;
	}

	public String getRecflowPserviceCode() {
		return recflowPserviceCode;
	}

	public void setRecflowPserviceCode(String recflowPserviceCode) {
		this.recflowPserviceCode = recflowPserviceCode;
	}
}
