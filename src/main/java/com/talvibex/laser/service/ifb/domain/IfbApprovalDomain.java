/*
 * Carries an approval's fields as a plain bean with one getter and setter per field, extending
 * BaseDomain. IfbApprovalReDomain extends it with the audit fields and a nested request.
 */
package com.talvibex.laser.service.ifb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of IfbApproval as the api codes take it.
 */
public class IfbApprovalDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an unset id stays null rather than 0.
	 */
	private Integer approvalId;
	private String approvalCode;
	/**
	 * Held as free text; the bean enforces no set of values.
	 */
	private String biddingResult;
	private String companyName;
	/**
	 * memo has no counterpart in IfbRequestDomain, so a copy by property name from a request
	 * leaves it null.
	 */
	private String memo;
	private String projectName;
	private String reRdCode;
	private String reUserName;
	/**
	 * requestCode, companyName, projectName, reRdCode, reUserName and tenantCode share name and
	 * type with IfbRequestDomain. A copier that matches properties by name therefore fills them
	 * from a request.
	 */
	private String requestCode;
	private String tenantCode;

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
}
