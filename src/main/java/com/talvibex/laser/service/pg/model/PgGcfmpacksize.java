/*
 * Holds one record in twelve private fields, including three BigDecimal dimensions tied to a
 * gconfirmCode, plus tenant, user, timestamps, memo and data state. Every field has a getter and
 * setter that pass the value through unchanged. Nothing derives or checks the dimensions, and
 * nothing enforces uniqueness of the code.
 */
package com.talvibex.laser.service.pg.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of pg_gcfmpacksize, unique per tenantCode + gcfmpacksizeCode.
 */
public class PgGcfmpacksize {

	private Integer gcfmpacksizeId;
	private String gcfmpacksizeCode;
	/**
	 * High, length and wide are stored separately. No method here computes an area or volume from
	 * them or rejects zero, negative or null values.
	 */
	private BigDecimal gcfmpacksizeHigh;
	/**
	 * Compare these dimensions with compareTo rather than equals, because equals also weighs
	 * scale: 10.0 and 10.00 are unequal under equals but compareTo gives 0.
	 */
	private BigDecimal gcfmpacksizeLength;
	private BigDecimal gcfmpacksizeWide;
	/**
	 * Has the same name and type as the gconfirmCode key of PgGconfirm, but this class does not
	 * check that the referenced record exists.
	 */
	private String gconfirmCode;
	private String tenantCode;
	private String userCode;
	/**
	 * Returned by reference, so mutating the Date from getGmtCreate changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer. The setter accepts null and any number, since this class defines no valid
	 * states.
	 */
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
