/*
 * Holds the input values for one attribute of a data parameter object on top of BaseDomain: its
 * owning dataparamCode, a name and several type descriptors. All eight fields are nullable and set
 * without checks. AmDataparamListReDomain extends this class with audit data and nesting.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 数据参数（对象）的属性（入参）
 */
public class AmDataparamListDomain extends BaseDomain implements Serializable {

	/**
	 * Subclasses such as AmDataparamListReDomain declare their own value, because Java checks each
	 * serializable class in the hierarchy on its own.
	 */
	private static final long serialVersionUID = 1198271069440363431L;

	private Integer dataparamListId;
	private String dataparamCode;
	private String paramName;
	/**
	 * paramPtype is an Integer while paramType is a String; they are separate fields and this
	 * class derives neither from the other.
	 */
	private Integer paramPtype;
	private String paramType;
	private String paramListtype;
	private String paramClassname;
	private String tenantCode;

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
}
