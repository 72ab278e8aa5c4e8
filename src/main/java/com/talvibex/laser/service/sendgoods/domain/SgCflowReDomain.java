package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.util.List;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgCflowReDomain extends SgCflowDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SgCflowNodeReDomain> nodeReList;

	public List<SgCflowNodeReDomain> getNodeReList() {
		return nodeReList;
	}

	public void setNodeReList(List<SgCflowNodeReDomain> nodeReList) {
		this.nodeReList = nodeReList;
	}

}
