/*
 * Holds one allocation record: Integer id, allocation code, contract bill code, a member code and
 * name, a tenant code, an Integer data state and create and modified timestamps. Every property
 * has a plain getter and setter with no conversion, so nulls and any state number pass through
 * unchanged. It has no superclass and is not Serializable.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;

/**
 * One row of the table rs_allocation; properties are its columns.
 */
public class RsAllocation {

	private Integer rsAllocationId;

	private String rsAllocationCode;

	private String contractBillcode;

	private String memberBcode;

	private String memberBname;

	private String appmanageIcode;

	private String tenantCode;

	/**
	 * Integer with no range check; the class attaches no meaning to its values.
	 */
	private Integer dataState;

	/**
	 * Date is mutable and the getter returns the stored object, so a caller changing the returned
	 * Date changes this record's value too; the setter likewise keeps the caller's object.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	public Integer getRsAllocationId() {
		return rsAllocationId;
	}

	public void setRsAllocationId(Integer rsAllocationId) {
		this.rsAllocationId = rsAllocationId;
	}

	public String getRsAllocationCode() {
		return rsAllocationCode;
	}

	public void setRsAllocationCode(String rsAllocationCode) {
		this.rsAllocationCode = rsAllocationCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}
