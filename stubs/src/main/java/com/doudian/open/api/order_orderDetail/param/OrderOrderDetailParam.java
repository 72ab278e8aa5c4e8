// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the order.orderDetail parameters.

package com.doudian.open.api.order_orderDetail.param;

public class OrderOrderDetailParam {

	private String shopOrderId;

	public String getShopOrderId() {
		return shopOrderId;
	}

	public void setShopOrderId(String shopOrderId) {
		this.shopOrderId = shopOrderId;
	}
}
