/*
 * Holds one SksRespriceColorprice record as seven properties with plain accessors: two BigDecimal
 * prices, oprice and wprice, and five strings including the color name. No value is derived or
 * validated, so each getter returns the last value set, or null.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * SksRespriceColorprice as the service takes it (the properties its callers set and read).
 */
public class SksRespriceColorpriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	private String colorname;
	/**
	 * oprice and wprice are independent fields. Nothing here relates one to the other, rounds them
	 * or rejects negatives, and BigDecimal keeps the caller's scale.
	 */
	private BigDecimal oprice;
	private String requestid;
	private String tenantCode;
	private BigDecimal wprice;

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
}
