/*
 * Plain mutable record with a getter and setter for each property and no logic, so every field is
 * null until its setter runs.
 */
package com.talvibex.laser.service.salesplan.model;

import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpScontractFile {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String scontractFileCode;
	private String tenantCode;
	/**
	 * The Integer id stays null until it is set. The code fields beside it are free strings with
	 * no format or length check here.
	 */
	private Integer scontractFileId;
	/**
	 * scontractCode and memberCode have the same names and String type as fields of SpScontract,
	 * and that is the only tie between the two classes in this code. Nothing here checks that a
	 * matching SpScontract exists.
	 */
	private String scontractCode;
	private String memberCode;
	private String memberName;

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

	public String getScontractFileCode() {
		return scontractFileCode;
	}

	public void setScontractFileCode(String scontractFileCode) {
		this.scontractFileCode = scontractFileCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractFileId() {
		return scontractFileId;
	}

	public void setScontractFileId(Integer scontractFileId) {
		this.scontractFileId = scontractFileId;
	}

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
