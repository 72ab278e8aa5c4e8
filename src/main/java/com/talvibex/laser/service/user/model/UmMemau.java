package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmMemau {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memauCode;
	private String memauName;
	private String memberSname;
	private String tenantCode;
	private String userCode;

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

	public String getMemauCode() {
		return memauCode;
	}

	public void setMemauCode(String memauCode) {
		this.memauCode = memauCode;
	}

	public String getMemauName() {
		return memauName;
	}

	public void setMemauName(String memauName) {
		this.memauName = memauName;
	}

	public String getMemberSname() {
		return memberSname;
	}

	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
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
