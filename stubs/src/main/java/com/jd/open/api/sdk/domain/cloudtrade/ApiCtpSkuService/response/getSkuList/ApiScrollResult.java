// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): a page of the sku pool list and the scroll id of the next.
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuList;

import java.io.Serializable;
import java.util.List;

public class ApiScrollResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String scrollId;

	private List<ApiSkuListInfo> entries;

	public String getScrollId() {
		return scrollId;
	}

	public void setScrollId(String scrollId) {
		this.scrollId = scrollId;
	}

	public List<ApiSkuListInfo> getEntries() {
		return entries;
	}

	public void setEntries(List<ApiSkuListInfo> entries) {
		this.entries = entries;
	}
}
