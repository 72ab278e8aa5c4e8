// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): one sku of the pool list.
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuList;

import java.io.Serializable;

public class ApiSkuListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long skuId;

	private String skuName;

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
}
