package com.talvibex.laser.service.contract.domain;

import java.util.List;
import java.util.Map;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcCflowNodeReDomain extends OcCflowNodeDomain {
	private List<OcCflowNodeReDomain> children;
	private Map<?,?> map;

	public List<OcCflowNodeReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<OcCflowNodeReDomain> children) {
		this.children = children;
	}

	public Map<?,?> getMap() {
		return map;
	}

	public void setMap(Map<?,?> map) {
		this.map = map;
	}
}
