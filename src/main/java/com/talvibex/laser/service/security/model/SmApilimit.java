/*
 * Plain mutable bean for one sm_apilimit row, with no base class, no Serializable and no equals or
 * hashCode, so two instances with the same fields stay unequal and distinct in sets. The implicit
 * no-arg constructor leaves all eleven fields null. appapiCode and appapiVersion match the
 * same-named String fields of SmApiparamCon.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * API调用限制（sm_apilimit）：某接口、某类用户的调用限制策略。
 */
public class SmApilimit {

	private Integer apilimitId;
	private String apilimitCode;
	private String apilimitType;
	/**
	 * Integer while apilimitType is String; compare Integer values with equals, as == fails
	 * outside the cached range -128 to 127.
	 */
	private Integer apilimitUtype;
	private String appapiCode;
	private String appapiVersion;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getApilimitId() {
		return apilimitId;
	}

	public void setApilimitId(Integer apilimitId) {
		this.apilimitId = apilimitId;
	}

	public String getApilimitCode() {
		return apilimitCode;
	}

	public void setApilimitCode(String apilimitCode) {
		this.apilimitCode = apilimitCode;
	}

	public String getApilimitType() {
		return apilimitType;
	}

	public void setApilimitType(String apilimitType) {
		this.apilimitType = apilimitType;
	}

	public Integer getApilimitUtype() {
		return apilimitUtype;
	}

	public void setApilimitUtype(Integer apilimitUtype) {
		this.apilimitUtype = apilimitUtype;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Keeps the caller's Date reference, so mutating that Date afterwards changes gmtCreate
		// here.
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
