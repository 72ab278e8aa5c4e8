/*
 * Carries one pack size of a confirm record between the api layer and the services: high, length
 * and wide measures plus codes; PgGconfirmDomain nests a list of these, and PgGcfmpacksizeReDomain
 * adds audit fields.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Transfer bean of PgGcfmpacksize as the api codes take it.
 */
public class PgGcfmpacksizeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer, so an absent id reads as null.
	 */
	private Integer gcfmpacksizeId;
	private String gcfmpacksizeCode;
	/**
	 * Measures are BigDecimal, so decimals stay exact; no unit, range or sign is enforced, and a
	 * null measure stays null.
	 */
	private BigDecimal gcfmpacksizeHigh;
	private BigDecimal gcfmpacksizeLength;
	private BigDecimal gcfmpacksizeWide;
	/**
	 * Nothing here checks that it matches the PgGconfirmDomain whose list holds this bean.
	 */
	private String gconfirmCode;
	private String tenantCode;
	private String userCode;

	public Integer getGcfmpacksizeId() {
		return gcfmpacksizeId;
	}

	public void setGcfmpacksizeId(Integer gcfmpacksizeId) {
		this.gcfmpacksizeId = gcfmpacksizeId;
	}

	public String getGcfmpacksizeCode() {
		return gcfmpacksizeCode;
	}

	public void setGcfmpacksizeCode(String gcfmpacksizeCode) {
		this.gcfmpacksizeCode = gcfmpacksizeCode;
	}

	/**
	 * Returns the immutable BigDecimal as stored, or null when unset.
	 */
	public BigDecimal getGcfmpacksizeHigh() {
		return gcfmpacksizeHigh;
	}

	public void setGcfmpacksizeHigh(BigDecimal gcfmpacksizeHigh) {
		this.gcfmpacksizeHigh = gcfmpacksizeHigh;
	}

	public BigDecimal getGcfmpacksizeLength() {
		return gcfmpacksizeLength;
	}

	public void setGcfmpacksizeLength(BigDecimal gcfmpacksizeLength) {
		this.gcfmpacksizeLength = gcfmpacksizeLength;
	}

	public BigDecimal getGcfmpacksizeWide() {
		return gcfmpacksizeWide;
	}

	public void setGcfmpacksizeWide(BigDecimal gcfmpacksizeWide) {
		this.gcfmpacksizeWide = gcfmpacksizeWide;
	}

	public String getGconfirmCode() {
		return gconfirmCode;
	}

	public void setGconfirmCode(String gconfirmCode) {
		this.gconfirmCode = gconfirmCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
