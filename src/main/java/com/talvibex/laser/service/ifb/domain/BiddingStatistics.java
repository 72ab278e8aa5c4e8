/*
 * Holds one tenant's counts as IfbApprovalMapper.getBiddingStatistics returns them, as a plain
 * bean with a getter and setter per field and no derived values.
 */
package com.talvibex.laser.service.ifb.domain;

import java.io.Serializable;

/**
 * Counts of bid requests and approvals of a tenant: requests, approvals, passed and rejected.
 */
public class BiddingStatistics implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while field changes stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * The counts are boxed Integers, so a count the query leaves out stays null, and unboxing it
	 * throws NullPointerException.
	 */
	private Integer requestNum;
	private Integer approvalNum;
	private Integer passNum;
	private Integer rejectNum;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRequestNum() {
		return requestNum;
	}

	public void setRequestNum(Integer requestNum) {
		this.requestNum = requestNum;
	}

	public Integer getApprovalNum() {
		return approvalNum;
	}

	public void setApprovalNum(Integer approvalNum) {
		this.approvalNum = approvalNum;
	}

	public Integer getPassNum() {
		return passNum;
	}

	public void setPassNum(Integer passNum) {
		this.passNum = passNum;
	}

	public Integer getRejectNum() {
		return rejectNum;
	}

	public void setRejectNum(Integer rejectNum) {
		this.rejectNum = rejectNum;
	}
}
