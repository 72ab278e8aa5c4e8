package com.talvibex.laser.html.est.bean;

/**
 * A flow link (est.estate.*FlowLink*) as 028's reservation beans carry it: the flow-link pages' bean, the estate
 * service's EstFlowLinkDomain; with the names of its operation and approval status the reservation's detail shows.
 */
public class FlowLinkReBean extends com.talvibex.laser.html.flowLink.bean.FlowLinkBean {

	private String operationTypeTag;
	private String approvalStatusTag;

	public String getOperationTypeTag() {
		return operationTypeTag;
	}

	public void setOperationTypeTag(String operationTypeTag) {
		this.operationTypeTag = operationTypeTag;
	}

	public String getApprovalStatusTag() {
		return approvalStatusTag;
	}

	public void setApprovalStatusTag(String approvalStatusTag) {
		this.approvalStatusTag = approvalStatusTag;
	}
}
