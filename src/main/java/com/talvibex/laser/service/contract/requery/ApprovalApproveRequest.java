/*
 * Carries an approval decision: the Long id of the approval, the acting user's id and name, and a
 * remark, each stored and returned unchecked.
 */
package com.talvibex.laser.service.contract.requery;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ApprovalApproveRequest {
	/**
	 * A boxed Long that is null until set, so unboxing it earlier throws a NullPointerException.
	 */
	private Long approvalId;
	private String userId;
	private String userName;
	private String remark;

	public Long getApprovalId() {
		return approvalId;
	}

	public void setApprovalId(Long approvalId) {
		this.approvalId = approvalId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
