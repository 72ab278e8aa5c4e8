/*
 * Plain data holder pairing a baseprice with colorid, custid and prodid plus effectivedate and
 * enddate; accessors store and return values unchanged, and nothing links the ids to other rows.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_resprice_colorsaleprice: SksRespriceColorsalepriceDomain's fields with the state, times and memo the service sets.
 */
public class SksRespriceColorsaleprice implements Serializable {

	/**
	 * Explicit UID 1L, so adding fields keeps older serialized streams readable; missing fields
	 * come back null.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	/**
	 * A null baseprice is accepted; arithmetic such as baseprice.add(x) on it throws
	 * NullPointerException, so check before computing.
	 */
	private BigDecimal baseprice;
	/**
	 * colorid, custid and prodid are plain Strings with no lookup or format check; an empty string
	 * and null are different stored values.
	 */
	private String colorid;
	private String custid;
	/**
	 * effectivedate and enddate are held as Date references with no ordering check, so enddate may
	 * precede effectivedate.
	 */
	private Date effectivedate;
	private Date enddate;
	private String prodid;
	private String requestid;
	/**
	 * state is a String separate from dataState; nothing keeps them in step.
	 */
	private String state;
	private String tenantCode;
	private String version;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public BigDecimal getBaseprice() {
		return baseprice;
	}

	public void setBaseprice(BigDecimal baseprice) {
		this.baseprice = baseprice;
	}

	public String getColorid() {
		return colorid;
	}

	public void setColorid(String colorid) {
		this.colorid = colorid;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public Date getEffectivedate() {
		return effectivedate;
	}

	/**
	 * Stores the passed Date itself; later changes to that object show through getEffectivedate.
	 */
	public void setEffectivedate(Date effectivedate) {
		this.effectivedate = effectivedate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public String getProdid() {
		return prodid;
	}

	public void setProdid(String prodid) {
		this.prodid = prodid;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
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
}
