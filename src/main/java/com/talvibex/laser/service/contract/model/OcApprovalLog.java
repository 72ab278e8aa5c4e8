/*
 * Records one operation taken on an approval as a mutable bean: the Long approvalId, an operation
 * name, the operator's id and name, a free-text detail and the time. Its accessors only read and
 * overwrite these fields.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcApprovalLog {
	private Long id;
	/**
	 * approvalId has the same Long type as OcApprovalInstance's id, but nothing here checks that
	 * such an instance exists.
	 */
	private Long approvalId;
	private String operation;
	private String operatorId;
	private String operatorName;
	private String detail;
	/**
	 * operationTime is a shared Date reference with no default, so it stays null unless a caller
	 * sets it.
	 */
	private Date operationTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getApprovalId() {
		return approvalId;
	}

	public void setApprovalId(Long approvalId) {
		this.approvalId = approvalId;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public Date getOperationTime() {
		return operationTime;
	}

	public void setOperationTime(Date operationTime) {
		this.operationTime = operationTime;
	}
}
