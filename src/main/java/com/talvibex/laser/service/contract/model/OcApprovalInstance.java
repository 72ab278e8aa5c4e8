/*
 * Holds one approval request and its outcome as a mutable bean: who applied and when, the business
 * item it concerns, its status and version, and the approver's result, comment and time. Each
 * accessor only reads or overwrites its own field, so nothing here moves status or result forward
 * or stops an approver being set before an applicant. The approvalId fields in OcApprovalLog and
 * OcApprovalBizSnapshot have the same Long type as id here.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcApprovalInstance {
	private Long id;
	private String approvalType;
	/**
	 * bizId and bizType are Strings while id is a Long, so a numeric business key must be passed
	 * as text.
	 */
	private String bizId;
	private String bizType;
	private String applyUserId;
	private String applyUserName;
	private Date applyTime;
	/**
	 * status and result are free Strings with no fixed set of values; any text, null or empty, is
	 * accepted.
	 */
	private String status;
	/**
	 * approvalVersion is a nullable Integer and is never incremented here; callers must set each
	 * new value.
	 */
	private Integer approvalVersion;
	/**
	 * bizSnapshot is held as text, separate from the snapshotData in OcApprovalBizSnapshot;
	 * setting one never fills the other.
	 */
	private String bizSnapshot;
	private String applyReason;
	private String tenantId;
	private String result;
	private String approverId;
	private String approverName;
	private String commentText;
	private Date approveTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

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

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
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

	public Date getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getApprovalVersion() {
		return approvalVersion;
	}

	public void setApprovalVersion(Integer approvalVersion) {
		this.approvalVersion = approvalVersion;
	}

	public String getBizSnapshot() {
		return bizSnapshot;
	}

	public void setBizSnapshot(String bizSnapshot) {
		this.bizSnapshot = bizSnapshot;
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

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getApproverId() {
		return approverId;
	}

	public void setApproverId(String approverId) {
		this.approverId = approverId;
	}

	public String getApproverName() {
		return approverName;
	}

	public void setApproverName(String approverName) {
		this.approverName = approverName;
	}

	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public Date getApproveTime() {
		return approveTime;
	}

	public void setApproveTime(Date approveTime) {
		this.approveTime = approveTime;
	}
}
