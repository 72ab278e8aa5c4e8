package com.talvibex.laser.html.facade.est.bean;

import java.io.Serializable;

/**
 * A reservation's first or last flow link (the estate service's EstReserveUnit estFlowLink, estFlowLinkLast) as 014's
 * reservation lists read it: its code, type, approval state, operation and its audit date as text.
 */
public class EstReserveUnitFlowLinkBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String flowLinkCode;
	private Integer flowLinkType;
	private Integer approvalStatus;
	private Integer operationType;
	private String auditDate;

	public String getFlowLinkCode() {
		return flowLinkCode;
	}

	public void setFlowLinkCode(String flowLinkCode) {
		this.flowLinkCode = flowLinkCode;
	}

	public Integer getFlowLinkType() {
		return flowLinkType;
	}

	public void setFlowLinkType(Integer flowLinkType) {
		this.flowLinkType = flowLinkType;
	}

	public Integer getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Integer approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public Integer getOperationType() {
		return operationType;
	}

	public void setOperationType(Integer operationType) {
		this.operationType = operationType;
	}

	public String getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(String auditDate) {
		this.auditDate = auditDate;
	}
}
