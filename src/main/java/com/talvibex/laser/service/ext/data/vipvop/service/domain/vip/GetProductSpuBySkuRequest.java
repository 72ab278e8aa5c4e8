/*
 * Holds the sku ids of one request. The getter returns the very list that was set.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain.vip;

import java.util.List;

/**
 * The VOP request of getProductSpuBySku.
 */
public class GetProductSpuBySkuRequest {

	private List<String> skuIdList;

	public List<String> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<String> skuIdList) {
		this.skuIdList = skuIdList;
	}
}
