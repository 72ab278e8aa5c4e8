package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUsersendApiconf {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String usersendApiconfCode;
	private String usersendApiconfOp;
	private String usersendApiconfTerm;
	private String usersendApiconfType;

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

	public String getUsersendApiconfCode() {
		return usersendApiconfCode;
	}

	public void setUsersendApiconfCode(String usersendApiconfCode) {
		this.usersendApiconfCode = usersendApiconfCode;
	}

	public String getUsersendApiconfOp() {
		return usersendApiconfOp;
	}

	public void setUsersendApiconfOp(String usersendApiconfOp) {
		this.usersendApiconfOp = usersendApiconfOp;
	}

	public String getUsersendApiconfTerm() {
		return usersendApiconfTerm;
	}

	public void setUsersendApiconfTerm(String usersendApiconfTerm) {
		this.usersendApiconfTerm = usersendApiconfTerm;
	}

	public String getUsersendApiconfType() {
		return usersendApiconfType;
	}

	public void setUsersendApiconfType(String usersendApiconfType) {
		this.usersendApiconfType = usersendApiconfType;
	}
}
