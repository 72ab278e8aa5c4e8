package com.talvibex.laser.service.reb.model;

import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebMemjob {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memjobCode;
	private Integer memjobId;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemjobCode() {
		return memjobCode;
	}

	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
	}

	public Integer getMemjobId() {
		return memjobId;
	}

	public void setMemjobId(Integer memjobId) {
		this.memjobId = memjobId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
