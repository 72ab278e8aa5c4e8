// Stands in for the airline HR api SDK's page parameter (com.hnair.opcnet.api, not served by Maven Central): the page asked for (225_impl).
package com.hnair.opcnet.api.complextype;

public class PageParam {

	private Integer pageIndex;

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	private Integer pageSize;

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
