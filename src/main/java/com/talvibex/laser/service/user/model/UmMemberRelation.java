package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmMemberRelation {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberRelationCode;
	private String tenantCode;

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

	public String getMemberRelationCode() {
		return memberRelationCode;
	}

	public void setMemberRelationCode(String memberRelationCode) {
		this.memberRelationCode = memberRelationCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
