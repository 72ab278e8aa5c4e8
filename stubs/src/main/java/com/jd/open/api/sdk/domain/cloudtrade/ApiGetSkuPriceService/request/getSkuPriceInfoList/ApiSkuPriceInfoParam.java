// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the skus whose prices are asked.
package com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.request.getSkuPriceInfoList;

import java.io.Serializable;
import java.util.Set;

public class ApiSkuPriceInfoParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private Set<Long> skuIdSet;

	public Set<Long> getSkuIdSet() {
		return skuIdSet;
	}

	public void setSkuIdSet(Set<Long> skuIdSet) {
		this.skuIdSet = skuIdSet;
	}
}
