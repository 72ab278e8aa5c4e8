package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmMemberRelation {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberRelationCode;
	private Integer memberRelationId;
	private String memo;
	private String tenantCode;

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

	public String getMemberRelationCode() {
		return memberRelationCode;
	}

	public void setMemberRelationCode(String memberRelationCode) {
		this.memberRelationCode = memberRelationCode;
	}

	public Integer getMemberRelationId() {
		return memberRelationId;
	}

	public void setMemberRelationId(Integer memberRelationId) {
		this.memberRelationId = memberRelationId;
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
}
