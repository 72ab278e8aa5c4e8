/*
 * Plain data holder with two price values, oprice and wprice, beside colorname; setters store and
 * getters return them unchanged, and neither price is computed from the other.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_resprice_colorprice: SksRespriceColorpriceDomain's fields with the state, times and memo the service sets.
 */
public class SksRespriceColorprice implements Serializable {

	/**
	 * Fixed UID of 1L; a stream written before a field was added still loads, with that field
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	/**
	 * colorname is stored as given, so case and surrounding spaces are kept: "Red" and "red " are
	 * different values.
	 */
	private String colorname;
	/**
	 * oprice and wprice are BigDecimal, so there is no binary rounding: 0.1 plus 0.2 gives exactly
	 * 0.3, and equals also compares scale, so 2.50 is not equal to 2.5.
	 */
	private BigDecimal oprice;
	private String requestid;
	private String tenantCode;
	private BigDecimal wprice;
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

	public String getColorname() {
		return colorname;
	}

	public void setColorname(String colorname) {
		this.colorname = colorname;
	}

	public BigDecimal getOprice() {
		return oprice;
	}

	public void setOprice(BigDecimal oprice) {
		this.oprice = oprice;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getWprice() {
		return wprice;
	}

	public void setWprice(BigDecimal wprice) {
		this.wprice = wprice;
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
