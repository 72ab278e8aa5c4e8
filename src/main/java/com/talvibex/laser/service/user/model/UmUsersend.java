package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUsersend {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String userinfoCode;
	private String usersendCode;
	private String usersendData;
	private String usersendType;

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

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUsersendCode() {
		return usersendCode;
	}

	public void setUsersendCode(String usersendCode) {
		this.usersendCode = usersendCode;
	}

	public String getUsersendData() {
		return usersendData;
	}

	public void setUsersendData(String usersendData) {
		this.usersendData = usersendData;
	}

	public String getUsersendType() {
		return usersendType;
	}

	public void setUsersendType(String usersendType) {
		this.usersendType = usersendType;
	}
}
