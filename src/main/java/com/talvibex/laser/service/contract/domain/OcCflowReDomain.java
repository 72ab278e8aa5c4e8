package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcCflowReDomain extends OcCflowDomain {
	private List<OcCflowNodeReDomain> nodeReList;

	public List<OcCflowNodeReDomain> getNodeReList() {
		return nodeReList;
	}

	public void setNodeReList(List<OcCflowNodeReDomain> nodeReList) {
		this.nodeReList = nodeReList;
	}

}
