package com.talvibex.laser.service.contract.domain;

import java.util.List;
import java.util.Map;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcCflowNodeReDomain extends OcCflowNodeDomain {
	private List<OcCflowNodeReDomain> children;
	private Map<String, MnNode> map;

	public List<OcCflowNodeReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<OcCflowNodeReDomain> children) {
		this.children = children;
	}

	public Map<String, MnNode> getMap() {
		return map;
	}

	public void setMap(Map<String, MnNode> map) {
		this.map = map;
	}
}
