/*
 * Mutable bean for one attribute row of a data parameter, identified by a dataparamCode string and
 * a paramName. Its type information is split across an Integer and several Strings, all nullable
 * and stored without checks, and nothing here loads or verifies any class.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 数据参数（对象）的属性
 */
public class AmDataparamList {

	private Integer dataparamListId;
	/**
	 * Matches the dataparamCode field of AmDataparam by name and type only; nothing here checks
	 * that such a parameter exists.
	 */
	private String dataparamCode;
	private String paramName;
	/**
	 * paramPtype is an Integer while paramType is a String; the two are set independently and
	 * nothing keeps them consistent.
	 */
	private Integer paramPtype;
	private String paramType;
	/**
	 * Stored only as text; no parsing into a type happens in this class.
	 */
	private String paramListtype;
	/**
	 * A plain string: this class never loads it with reflection, so a misspelled class name is not
	 * detected here.
	 */
	private String paramClassname;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getDataparamListId() {
		return dataparamListId;
	}

	public void setDataparamListId(Integer dataparamListId) {
		this.dataparamListId = dataparamListId;
	}

	public String getDataparamCode() {
		return dataparamCode;
	}

	public void setDataparamCode(String dataparamCode) {
		this.dataparamCode = dataparamCode;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public Integer getParamPtype() {
		return paramPtype;
	}

	public void setParamPtype(Integer paramPtype) {
		this.paramPtype = paramPtype;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public String getParamListtype() {
		return paramListtype;
	}

	public void setParamListtype(String paramListtype) {
		this.paramListtype = paramListtype;
	}

	public String getParamClassname() {
		return paramClassname;
	}

	public void setParamClassname(String paramClassname) {
		this.paramClassname = paramClassname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Holds the caller's Date reference; mutating it afterwards shows through getGmtCreate.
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
		// Any Integer, including null, is accepted.
		this.dataState = dataState;
	}
}
