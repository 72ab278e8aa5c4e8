/*
 * Extends the approval bean with creation and change times, a data state and a nested
 * IfbRequestReDomain, each with a plain getter and setter.
 */
package com.talvibex.laser.service.ifb.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * IfbApprovalDomain as returned by queries: adds the audit fields.
 */
public class IfbApprovalReDomain extends IfbApprovalDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;
	/**
	 * Holds the nested request bean itself, not a copy of its fields. It stays null until set, so
	 * readers must check it before use.
	 */
	private IfbRequestReDomain ifbRequestReDomain;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public IfbRequestReDomain getIfbRequestReDomain() {
		return ifbRequestReDomain;
	}

	public void setIfbRequestReDomain(IfbRequestReDomain ifbRequestReDomain) {
		this.ifbRequestReDomain = ifbRequestReDomain;
	}
}
