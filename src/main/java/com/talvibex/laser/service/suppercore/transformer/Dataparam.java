/*
 * A serializable bean for one field of a data object: the data object's code, the field's name,
 * its numeric and text types, a list element type, a class name, a tenant code and, when the field
 * is itself an object, that object's own fields. Accessors only read or write their own field.
 */
package com.talvibex.laser.service.suppercore.transformer;

import java.io.Serializable;
import java.util.List;

/**
 * One field of a data object (AmDataparamList), as attached to api parameters.
 */
public class Dataparam implements Serializable {

	private static final long serialVersionUID = 2766185542090781064L;

	/**
	 * Boxed, so an entry without an id reads back null rather than 0.
	 */
	private Integer dataparamListId;
	/** code of the data object the field belongs to */
	private String dataparamCode;
	private String paramName;
	private Integer paramPtype;
	private String paramType;
	private String paramListtype;
	private String paramClassname;
	private String tenantCode;
	/** fields of a nested data object */
	private List<Dataparam> dataparamList;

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

	/**
	 * Each entry is another Dataparam, so fields nest to any depth; code walking the tree must
	 * recurse into each entry and treat a null list as a leaf.
	 */
	public List<Dataparam> getDataparamList() {
		return dataparamList;
	}

	public void setDataparamList(List<Dataparam> dataparamList) {
		this.dataparamList = dataparamList;
	}
}
