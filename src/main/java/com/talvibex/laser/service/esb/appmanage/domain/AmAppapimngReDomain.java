/*
 * Extends AmAppapimngDomain with audit dates, a memo, a data state and three child lists:
 * AmAppapimngParamReDomain parameters, AmAppapiErrorReDomain records and AmAppapiRouterReDomain
 * records. Each list is a plain field that is set and read as a whole.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * AmAppapimngDomain as returned by queries: adds the audit fields and the detail lists.
 */
public class AmAppapimngReDomain extends AmAppapimngDomain implements Serializable {

	private static final long serialVersionUID = 2974912156141662876L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private List<AmAppapimngParamReDomain> paramList;
	private List<AmAppapiErrorReDomain> errorList;
	private List<AmAppapiRouterReDomain> routerList;

	/**
	 * Returns the stored Date object, not a copy, so a caller that mutates it changes this
	 * instance's value.
	 */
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

	/**
	 * Like the other list getters here, returns the stored reference, which is null until its
	 * setter runs. Adding to the returned list adds to this object.
	 */
	public List<AmAppapimngParamReDomain> getParamList() {
		return paramList;
	}

	public void setParamList(List<AmAppapimngParamReDomain> paramList) {
		this.paramList = paramList;
	}

	public List<AmAppapiErrorReDomain> getErrorList() {
		return errorList;
	}

	public void setErrorList(List<AmAppapiErrorReDomain> errorList) {
		this.errorList = errorList;
	}

	public List<AmAppapiRouterReDomain> getRouterList() {
		return routerList;
	}

	public void setRouterList(List<AmAppapiRouterReDomain> routerList) {
		this.routerList = routerList;
	}
}
