/*
 * Extends the parameter bean with audit stamps, a memo, an Integer dataState and a nested list of
 * AmDataparamListReDomain entries, all stored as given.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * AmAppapiParamDomain as returned by queries: adds the audit fields and the detail lists.
 */
public class AmAppapiParamReDomain extends AmAppapiParamDomain implements Serializable {

	/**
	 * This is the subclass's own stream id. The nested list's element type must also be
	 * Serializable for an instance with a non-null list to serialize.
	 */
	private static final long serialVersionUID = 4408018605694664949L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private List<AmDataparamListReDomain> dataparamList;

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

	public List<AmDataparamListReDomain> getDataparamList() {
		return dataparamList;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes to that list show
	 * through getDataparamList. A null argument is kept as null.
	 */
	public void setDataparamList(List<AmDataparamListReDomain> dataparamList) {
		this.dataparamList = dataparamList;
	}
}
