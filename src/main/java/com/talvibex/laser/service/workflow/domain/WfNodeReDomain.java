/*
 * Adds to WfNode the flow's steps and lines as two lists of the step and line return types.
 */
package com.talvibex.laser.service.workflow.domain;

import com.talvibex.laser.service.workflow.model.WfNode;
import java.util.List;

/**
 * 流程的返回：流程及其步骤、连线。
 */
public class WfNodeReDomain extends WfNode {

	/**
	 * Both lists start null, so readers must handle null as well as empty.
	 */
	private List<WfNodeStepReDomain> wfNodeStepReDomainList;
	private List<WfNodeSlineReDomain> wfNodeSlineReDomainList;

	public List<WfNodeStepReDomain> getWfNodeStepReDomainList() {
		return wfNodeStepReDomainList;
	}

	public void setWfNodeStepReDomainList(List<WfNodeStepReDomain> wfNodeStepReDomainList) {
		this.wfNodeStepReDomainList = wfNodeStepReDomainList;
	}

	public List<WfNodeSlineReDomain> getWfNodeSlineReDomainList() {
		return wfNodeSlineReDomainList;
	}

	public void setWfNodeSlineReDomainList(List<WfNodeSlineReDomain> wfNodeSlineReDomainList) {
		this.wfNodeSlineReDomainList = wfNodeSlineReDomainList;
	}
}
