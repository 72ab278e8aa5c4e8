/*
 * Records one logged action as plain properties: a business type and code, an operation type with
 * free-text content, the operator's code and name, the tenant, and a timestamp. Nothing here fills
 * createTime or id; both stay null until a caller sets them.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * An operation log line of a project report (who did what to which bill, when).
 */
public class OperationLog {
	/**
	 * A Long wrapper, so an entry that has not been saved can carry a null id, which is distinct
	 * from 0.
	 */
	private Long id;
	private String bizType;
	private String bizCode;
	private String operationType;
	private String operationContent;
	/**
	 * Code and name are separate fields; changing one does not update the other.
	 */
	private String operatorCode;
	private String operatorName;
	private String tenantCode;
	private Date createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public String getOperationContent() {
		return operationContent;
	}

	public void setOperationContent(String operationContent) {
		this.operationContent = operationContent;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
