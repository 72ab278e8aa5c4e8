/*
 * Holds the fields of one UmUsersendBak record as a mutable Serializable bean extending
 * BaseDomain. Accessors only store and return values, so nothing is checked and unset fields read
 * as null. Beside its own usersendBakCode and id, it carries both userinfoCode and usersendCode,
 * the same field names UmUsersendDomain uses.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * UmUsersendBakReDomain subclasses this without adding members.
 */
public class UmUsersendBakDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	/**
	 * Set independently; nothing here looks it up or checks it against a userinfo record.
	 */
	private String userinfoCode;
	/**
	 * usersendBakCode is this record's own code, separate from usersendCode below; setting one
	 * never changes the other.
	 */
	private String usersendBakCode;
	/**
	 * Boxed id, null until assigned.
	 */
	private Integer usersendBakId;
	private String usersendCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUsersendBakCode() {
		return usersendBakCode;
	}

	public void setUsersendBakCode(String usersendBakCode) {
		this.usersendBakCode = usersendBakCode;
	}

	public Integer getUsersendBakId() {
		return usersendBakId;
	}

	public void setUsersendBakId(Integer usersendBakId) {
		this.usersendBakId = usersendBakId;
	}

	public String getUsersendCode() {
		return usersendCode;
	}

	public void setUsersendCode(String usersendCode) {
		this.usersendCode = usersendCode;
	}
}
