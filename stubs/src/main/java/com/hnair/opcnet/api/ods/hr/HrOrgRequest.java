// Stands in for the airline HR api SDK's organisation query (com.hnair.opcnet.api, not served by Maven Central): a node and a page (225_impl).
package com.hnair.opcnet.api.ods.hr;

import com.hnair.opcnet.api.complextype.PageParam;

public class HrOrgRequest {

	private String nodeId;

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	private PageParam pageParam;

	public PageParam getPageParam() {
		return pageParam;
	}

	public void setPageParam(PageParam pageParam) {
		this.pageParam = pageParam;
	}
}
