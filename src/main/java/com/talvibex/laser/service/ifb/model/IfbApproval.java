/*
 * Mutable row bean with thirteen fields and only the default constructor, so a mapper or caller
 * fills it one setter at a time. Besides its id and code it holds a bidding result, company and
 * project names, reRdCode and reUserName, a request code, the tenant, and the audit fields.
 */
package com.talvibex.laser.service.ifb.model;

import java.util.Date;

/**
 * Row of ifb_approval, unique per tenantCode + approvalCode.
 */
public class IfbApproval {

	/**
	 * Integer wrapper, so a bean not yet saved can hold a null id.
	 */
	private Integer approvalId;
	private String approvalCode;
	/**
	 * Plain text; no set of allowed results is enforced here.
	 */
	private String biddingResult;
	private String companyName;
	private String projectName;
	private String reRdCode;
	private String reUserName;
	/**
	 * Holds a code of the kind IfbRequest rows are keyed by, together with tenantCode; nothing
	 * here checks that such a row exists.
	 */
	private String requestCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Wrapper type, so an unset state stays null instead of defaulting to 0.
	 */
	private Integer dataState;

	public Integer getApprovalId() {
		return approvalId;
	}

	public void setApprovalId(Integer approvalId) {
		this.approvalId = approvalId;
	}

	public String getApprovalCode() {
		return approvalCode;
	}

	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}

	public String getBiddingResult() {
		return biddingResult;
	}

	public void setBiddingResult(String biddingResult) {
		this.biddingResult = biddingResult;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getReRdCode() {
		return reRdCode;
	}

	public void setReRdCode(String reRdCode) {
		this.reRdCode = reRdCode;
	}

	public String getReUserName() {
		return reUserName;
	}

	public void setReUserName(String reUserName) {
		this.reUserName = reUserName;
	}

	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
