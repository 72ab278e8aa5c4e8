package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowNodeReDomain extends OcRecflowNodeDomain {
	private List<OcRecflowNodeReDomain> children;

	public List<OcRecflowNodeReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<OcRecflowNodeReDomain> children) {
		this.children = children;
	}
}
