package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcCflowNodeReDomain extends OcCflowNodeDomain {
	private List<OcCflowNodeReDomain> children;
	private String map;

	public List<OcCflowNodeReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<OcCflowNodeReDomain> children) {
		this.children = children;
	}

	public String getMap() {
		return map;
	}

	public void setMap(String map) {
		this.map = map;
	}
}
