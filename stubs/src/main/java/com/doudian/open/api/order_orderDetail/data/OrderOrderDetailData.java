// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the order.orderDetail answer.

package com.doudian.open.api.order_orderDetail.data;

public class OrderOrderDetailData {

	private ShopOrderDetail shopOrderDetail;

	public ShopOrderDetail getShopOrderDetail() {
		return shopOrderDetail;
	}

	public void setShopOrderDetail(ShopOrderDetail shopOrderDetail) {
		this.shopOrderDetail = shopOrderDetail;
	}
}
