/*
 * Extends CsConsultDomain with creation and modification dates, a memo, a data-state value and a
 * list of CsConsultListReDomain entries, each with a plain getter and setter.
 */
package com.talvibex.laser.service.consult.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * CsConsultDomain as returned by queries: adds the audit fields and the consult's replies.
 */
public class CsConsultReDomain extends CsConsultDomain implements Serializable {

	/**
	 * Changing this fixed serialVersionUID breaks deserialization of instances written with the
	 * old value.
	 */
	private static final long serialVersionUID = -2870449935412618790L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private List<CsConsultListReDomain> csConsultListReDomainList;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<CsConsultListReDomain> getCsConsultListReDomainList() {
		return csConsultListReDomainList;
	}

	/**
	 * Keeps the given list itself, so later changes the caller makes to that list appear in this
	 * object. Null is accepted.
	 */
	public void setCsConsultListReDomainList(List<CsConsultListReDomain> csConsultListReDomainList) {
		this.csConsultListReDomainList = csConsultListReDomainList;
	}

}
