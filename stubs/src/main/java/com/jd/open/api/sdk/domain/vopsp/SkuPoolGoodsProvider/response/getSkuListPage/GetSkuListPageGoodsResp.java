// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GetSkuListPageGoodsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Long> items;

	private Integer pageCount;

	public List<Long> getItems() {
		return items;
	}

	public void setItems(List<Long> items) {
		this.items = items;
	}

	public Integer getPageCount() {
		return pageCount;
	}

	public void setPageCount(Integer pageCount) {
		this.pageCount = pageCount;
	}
}
