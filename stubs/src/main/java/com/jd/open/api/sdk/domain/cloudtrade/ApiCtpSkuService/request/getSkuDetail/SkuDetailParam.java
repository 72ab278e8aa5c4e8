// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the skus whose details are asked.
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.request.getSkuDetail;

import java.io.Serializable;
import java.util.Set;

public class SkuDetailParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private Set<Long> skuIdSet;

	private Integer detailAssemblyType;

	public Set<Long> getSkuIdSet() {
		return skuIdSet;
	}

	public void setSkuIdSet(Set<Long> skuIdSet) {
		this.skuIdSet = skuIdSet;
	}

	public Integer getDetailAssemblyType() {
		return detailAssemblyType;
	}

	public void setDetailAssemblyType(Integer detailAssemblyType) {
		this.detailAssemblyType = detailAssemblyType;
	}
}
