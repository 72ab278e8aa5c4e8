/*
 * Holds one API-permission assignment as a plain mutable bean of thirteen private fields, each
 * reached only through its own getter and setter. The setters do not validate anything, set
 * defaults or derive values. Every field starts as null, and a getter hands back exactly the
 * reference last stored, so callers and any mapping layer share one unchecked state.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * API权限分配（sm_secapi）：某对象（应用、应用类型）可调用的接口。
 */
public class SmSecapi {

	/**
	 * This is a boxed Integer, so an unset id is null rather than 0, and unboxing it into an int
	 * throws NullPointerException.
	 */
	private Integer secapiId;
	private String secapiOcode;
	private String secapiOname;
	/**
	 * This is an Integer with no range check, so the setter stores any value, including null.
	 */
	private Integer secapiOtype;
	private Integer secapiUtype;
	private String secapiCode;
	private String appapiCode;
	private String appapiVersion;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getSecapiId() {
		return secapiId;
	}

	public void setSecapiId(Integer secapiId) {
		this.secapiId = secapiId;
	}

	public String getSecapiOcode() {
		return secapiOcode;
	}

	public void setSecapiOcode(String secapiOcode) {
		this.secapiOcode = secapiOcode;
	}

	public String getSecapiOname() {
		return secapiOname;
	}

	public void setSecapiOname(String secapiOname) {
		this.secapiOname = secapiOname;
	}

	public Integer getSecapiOtype() {
		return secapiOtype;
	}

	public void setSecapiOtype(Integer secapiOtype) {
		this.secapiOtype = secapiOtype;
	}

	public Integer getSecapiUtype() {
		return secapiUtype;
	}

	public void setSecapiUtype(Integer secapiUtype) {
		this.secapiUtype = secapiUtype;
	}

	public String getSecapiCode() {
		return secapiCode;
	}

	public void setSecapiCode(String secapiCode) {
		this.secapiCode = secapiCode;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result also changes
	 * this bean's creation time.
	 */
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
