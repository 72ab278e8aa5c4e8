// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the order.logisticsAddMultiPack parameters.

package com.doudian.open.api.order_logisticsAddMultiPack.param;

import java.util.List;

public class OrderLogisticsAddMultiPackParam {

	private String orderId;

	private String requestId;

	private List<PackListItem> packList;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public List<PackListItem> getPackList() {
		return packList;
	}

	public void setPackList(List<PackListItem> packList) {
		this.packList = packList;
	}
}
