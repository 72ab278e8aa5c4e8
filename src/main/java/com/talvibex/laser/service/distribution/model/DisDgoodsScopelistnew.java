/*
 * Holds one record as private fields with plain getters and setters, plus a list of further
 * objects kept by reference. Every field starts null, and the class neither fills the list nor
 * checks what it holds.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsScopelistnew {
	private Integer dataState;
	private String dgoodsCode;
	private String dgoodsScopelistnewCode;
	private Integer dgoodsScopelistnewId;
	/**
	 * Separate from dgoodsScopelistnewCode and dgoodsCode; the class does not derive it from them
	 * or check it.
	 */
	private String dgoodsScopelistnewPcode;
	/**
	 * Declared as List<Object>, so the compiler accepts elements of any type; code reading it must
	 * cast each element, and a wrong cast fails with ClassCastException at run time.
	 */
	private List<Object> disDgoodsScopelistbuyDomainList;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	public String getDgoodsScopelistnewCode() {
		return dgoodsScopelistnewCode;
	}

	public void setDgoodsScopelistnewCode(String dgoodsScopelistnewCode) {
		this.dgoodsScopelistnewCode = dgoodsScopelistnewCode;
	}

	public Integer getDgoodsScopelistnewId() {
		return dgoodsScopelistnewId;
	}

	public void setDgoodsScopelistnewId(Integer dgoodsScopelistnewId) {
		this.dgoodsScopelistnewId = dgoodsScopelistnewId;
	}

	public String getDgoodsScopelistnewPcode() {
		return dgoodsScopelistnewPcode;
	}

	public void setDgoodsScopelistnewPcode(String dgoodsScopelistnewPcode) {
		this.dgoodsScopelistnewPcode = dgoodsScopelistnewPcode;
	}

	/**
	 * Returns the stored list itself, so changes made through the result alter this bean; it is
	 * null if never set.
	 */
	public List<Object> getDisDgoodsScopelistbuyDomainList() {
		return disDgoodsScopelistbuyDomainList;
	}

	/**
	 * Keeps the caller's list reference without copying; passing null clears the field.
	 */
	public void setDisDgoodsScopelistbuyDomainList(List<Object> disDgoodsScopelistbuyDomainList) {
		this.disDgoodsScopelistbuyDomainList = disDgoodsScopelistbuyDomainList;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
