// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the sku pool list's page (scroll id, page size).
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuList;

import java.io.Serializable;

public class ApiSkuListParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private String scrollId;

	private Integer pageSize;

	public String getScrollId() {
		return scrollId;
	}

	public void setScrollId(String scrollId) {
		this.scrollId = scrollId;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
