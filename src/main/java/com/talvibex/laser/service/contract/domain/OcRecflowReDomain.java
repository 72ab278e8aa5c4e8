package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowReDomain extends OcRecflowDomain {
	private List<OcRecflowNodeReDomain> nodeReList;

	public List<OcRecflowNodeReDomain> getNodeReList() {
		return nodeReList;
	}

	public void setNodeReList(List<OcRecflowNodeReDomain> nodeReList) {
		this.nodeReList = nodeReList;
	}
}
