// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): an order of a waybill request.

package com.doudian.open.api.logistics_newCreateOrder.param;

public class OrderInfosItem {

	private String orderId;

	private Contact receiverInfo;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Contact getReceiverInfo() {
		return receiverInfo;
	}

	public void setReceiverInfo(Contact receiverInfo) {
		this.receiverInfo = receiverInfo;
	}
}
