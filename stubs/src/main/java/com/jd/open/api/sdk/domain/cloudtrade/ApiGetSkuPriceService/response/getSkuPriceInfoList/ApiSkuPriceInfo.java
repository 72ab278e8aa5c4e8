// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): the prices of the asked skus.
package com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.response.getSkuPriceInfoList;

import java.io.Serializable;
import java.util.List;

public class ApiSkuPriceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<PriceInfo> skuPriceList;

	public List<PriceInfo> getSkuPriceList() {
		return skuPriceList;
	}

	public void setSkuPriceList(List<PriceInfo> skuPriceList) {
		this.skuPriceList = skuPriceList;
	}
}
