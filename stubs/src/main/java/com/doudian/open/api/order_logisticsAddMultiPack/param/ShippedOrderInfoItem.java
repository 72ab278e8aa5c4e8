// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): a sub-order in a package.

package com.doudian.open.api.order_logisticsAddMultiPack.param;

public class ShippedOrderInfoItem {

	private String shippedOrderId;

	private Long shippedNum;

	public String getShippedOrderId() {
		return shippedOrderId;
	}

	public void setShippedOrderId(String shippedOrderId) {
		this.shippedOrderId = shippedOrderId;
	}

	public Long getShippedNum() {
		return shippedNum;
	}

	public void setShippedNum(Long shippedNum) {
		this.shippedNum = shippedNum;
	}
}
