package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUsersendBak {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String usersendBakCode;
	private String usersendCode;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUsersendBakCode() {
		return usersendBakCode;
	}

	public void setUsersendBakCode(String usersendBakCode) {
		this.usersendBakCode = usersendBakCode;
	}

	public String getUsersendCode() {
		return usersendCode;
	}

	public void setUsersendCode(String usersendCode) {
		this.usersendCode = usersendCode;
	}
}
