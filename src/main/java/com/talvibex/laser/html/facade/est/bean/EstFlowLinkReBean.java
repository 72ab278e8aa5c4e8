package com.talvibex.laser.html.facade.est.bean;

/**
 * A reservation's flow link as the house detail reads it (est.estate.queryFlowLinkPage): the estate service's EstFlowLink,
 * with the names of its type, approval state and operation the page sets.
 */
public class EstFlowLinkReBean extends com.talvibex.laser.service.estate.model.EstFlowLink {

	private static final long serialVersionUID = 1L;

	private String flowLinkTypeDesc;
	private String approvalStatusDesc;
	private String operationTypeDesc;

	public String getFlowLinkTypeDesc() {
		return flowLinkTypeDesc;
	}

	public void setFlowLinkTypeDesc(String flowLinkTypeDesc) {
		this.flowLinkTypeDesc = flowLinkTypeDesc;
	}

	public String getApprovalStatusDesc() {
		return approvalStatusDesc;
	}

	public void setApprovalStatusDesc(String approvalStatusDesc) {
		this.approvalStatusDesc = approvalStatusDesc;
	}

	public String getOperationTypeDesc() {
		return operationTypeDesc;
	}

	public void setOperationTypeDesc(String operationTypeDesc) {
		this.operationTypeDesc = operationTypeDesc;
	}
}
