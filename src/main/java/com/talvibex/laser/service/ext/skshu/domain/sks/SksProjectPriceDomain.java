/*
 * Holds one SksProjectPrice record as ten properties with plain accessors: a BigDecimal price and
 * nine strings, among them the id, project, request and tenant codes. No value is checked or
 * derived, so each getter returns what its setter last stored, or null.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * SksProjectPrice as the service takes it (the properties its callers set and read).
 */
public class SksProjectPriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	/**
	 * Stored as a String like vondt. No date parsing or ordering between the two happens here, so
	 * any comparison is up to the caller.
	 */
	private String bisdt;
	/**
	 * BigDecimal keeps the caller's scale and sign, and no rounding or non-negative check is
	 * applied.
	 */
	private BigDecimal price;
	private String projectid;
	private String remark;
	private String requestid;
	/**
	 * standby is a free string with no format enforced, and like the rest it stays null until set.
	 */
	private String standby;
	private String tenantCode;
	private String vondt;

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

	public String getBisdt() {
		return bisdt;
	}

	public void setBisdt(String bisdt) {
		this.bisdt = bisdt;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getProjectid() {
		return projectid;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getStandby() {
		return standby;
	}

	public void setStandby(String standby) {
		this.standby = standby;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getVondt() {
		return vondt;
	}

	public void setVondt(String vondt) {
		this.vondt = vondt;
	}
}
