/*
 * Adds to AmPermissionListDomainBean two dates, a memo, a dataState and four lists of API
 * parameter, error, router and JSON result records. Each list is typed to its own result class and
 * is stored and returned exactly as given, without copying.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * AmPermissionListDomainBean as returned by queries: adds the audit fields and the detail lists.
 */
public class AmPermissionListReDomainBean extends AmPermissionListDomainBean implements Serializable {

	/**
	 * Declared separately from the parent's value, because serialization checks each class in the
	 * hierarchy on its own.
	 */
	private static final long serialVersionUID = 2695096900488938084L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * All four lists start as null, not empty. A reader that iterates one before it has been set
	 * gets a NullPointerException.
	 */
	private List<AmAppapiParamReDomain> paramList;
	private List<AmAppapiErrorReDomain> errorList;
	private List<AmAppapiRouterReDomain> routerList;
	private List<AmAppapiJsonReDomain> jsonList;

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

	public List<AmAppapiParamReDomain> getParamList() {
		return paramList;
	}

	public void setParamList(List<AmAppapiParamReDomain> paramList) {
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

	public List<AmAppapiJsonReDomain> getJsonList() {
		return jsonList;
	}

	public void setJsonList(List<AmAppapiJsonReDomain> jsonList) {
		this.jsonList = jsonList;
	}
}
