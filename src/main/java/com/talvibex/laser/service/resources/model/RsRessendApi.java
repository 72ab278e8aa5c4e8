/*
 * Carries the columns of one rs_ressend_api row as ten mutable properties, each a private field
 * with a plain getter and setter. Every field starts null and no setter checks or converts its
 * argument, so a partly filled object is legal and fields may be set in any order.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_ressend_api; properties are its columns.
 */
public class RsRessendApi {

	private String ressendApiApicode;

	private String ressendApiCode;

	private String tenantCode;

	public String getRessendApiApicode() {
		return ressendApiApicode;
	}

	public void setRessendApiApicode(String ressendApiApicode) {
		this.ressendApiApicode = ressendApiApicode;
	}

	public String getRessendApiCode() {
		return ressendApiCode;
	}

	public void setRessendApiCode(String ressendApiCode) {
		this.ressendApiCode = ressendApiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Boxed Integer, so an unset id is null; unboxing it into an int, as in int id =
	 * getRessendApiId(), throws NullPointerException.
	 */
	private Integer ressendApiId;

	private Integer dataState;

	/**
	 * gmtCreate and gmtModified hold the Date objects passed to their setters, not copies, so a
	 * later setTime on the caller's object changes what the getters return.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private String ressendApiName;

	private String ressendApiType;

	public Integer getRessendApiId() {
		return ressendApiId;
	}

	public void setRessendApiId(Integer ressendApiId) {
		this.ressendApiId = ressendApiId;
	}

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRessendApiName() {
		return ressendApiName;
	}

	public void setRessendApiName(String ressendApiName) {
		this.ressendApiName = ressendApiName;
	}

	public String getRessendApiType() {
		return ressendApiType;
	}

	public void setRessendApiType(String ressendApiType) {
		this.ressendApiType = ressendApiType;
	}
}
