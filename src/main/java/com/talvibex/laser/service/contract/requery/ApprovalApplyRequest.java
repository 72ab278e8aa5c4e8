/*
 * Carries an approval application as six String properties: approval type, business id, applicant
 * id and name, reason and tenant id. The accessors store any value, null included.
 */
package com.talvibex.laser.service.contract.requery;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ApprovalApplyRequest {
	/**
	 * Every id here is a String, whereas ApprovalApproveRequest and ApprovalRejectRequest take
	 * approvalId as a Long.
	 */
	private String approvalType;
	private String bizId;
	private String applyUserId;
	private String applyUserName;
	private String applyReason;
	/**
	 * The tenant is given as tenantId, while RsSku and the queue keys use tenantCode.
	 */
	private String tenantId;

	public String getApprovalType() {
		return approvalType;
	}

	public void setApprovalType(String approvalType) {
		this.approvalType = approvalType;
	}

	public String getBizId() {
		return bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public String getApplyUserId() {
		return applyUserId;
	}

	public void setApplyUserId(String applyUserId) {
		this.applyUserId = applyUserId;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	public String getApplyReason() {
		return applyReason;
	}

	public void setApplyReason(String applyReason) {
		this.applyReason = applyReason;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
