/*
 * Groups a set of string properties with the usual record fields (state, timestamps, code, id and
 * tenant) in a mutable bean whose getters and setters pass values through untouched, so a new
 * instance has every property null.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowPservice {
	/**
	 * The data* strings and recflowPserviceItemCn are stored exactly as given, with no parsing,
	 * trimming or format check, so both empty text and null are kept.
	 */
	private String dataCalltype;
	private String dataCallurl;
	private String dataCom;
	private String dataFlag;
	private String dataParam;
	private String recflowPserviceItemCn;

	private Integer dataState;
	/**
	 * getGmtCreate and getGmtModified return the stored mutable Date, so changing the returned
	 * object also changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String recflowPserviceCode;
	/**
	 * An Integer wrapper that is null until set. Compare ids with equals, because == on Integer
	 * compares references and only small cached values match that way.
	 */
	private Integer recflowPserviceId;
	private String tenantCode;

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

	public String getRecflowPserviceCode() {
		return recflowPserviceCode;
	}

	public void setRecflowPserviceCode(String recflowPserviceCode) {
		this.recflowPserviceCode = recflowPserviceCode;
	}

	public Integer getRecflowPserviceId() {
		return recflowPserviceId;
	}

	public void setRecflowPserviceId(Integer recflowPserviceId) {
		this.recflowPserviceId = recflowPserviceId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getRecflowPserviceItemCn() {
		return recflowPserviceItemCn;
	}

	public void setRecflowPserviceItemCn(String recflowPserviceItemCn) {
		this.recflowPserviceItemCn = recflowPserviceItemCn;
	}
}
