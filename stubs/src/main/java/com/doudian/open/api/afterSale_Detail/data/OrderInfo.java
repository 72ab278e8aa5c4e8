// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the order of an after-sale.

package com.doudian.open.api.afterSale_Detail.data;

import java.util.List;

public class OrderInfo {

	private String shopOrderId;

	private List<SkuOrderInfosItem> skuOrderInfos;

	public String getShopOrderId() {
		return shopOrderId;
	}

	public void setShopOrderId(String shopOrderId) {
		this.shopOrderId = shopOrderId;
	}

	public List<SkuOrderInfosItem> getSkuOrderInfos() {
		return skuOrderInfos;
	}

	public void setSkuOrderInfos(List<SkuOrderInfosItem> skuOrderInfos) {
		this.skuOrderInfos = skuOrderInfos;
	}
}
