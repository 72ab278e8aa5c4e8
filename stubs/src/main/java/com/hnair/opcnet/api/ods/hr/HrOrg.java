// Stands in for the airline HR api SDK's organisation (com.hnair.opcnet.api, not served by Maven Central): its node and full name (225_impl).
package com.hnair.opcnet.api.ods.hr;

public class HrOrg {

	private String nodeId;

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	private String fullName;

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
}
