// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the logistics.newCreateOrder parameters.

package com.doudian.open.api.logistics_newCreateOrder.param;

import java.util.List;

public class LogisticsNewCreateOrderParam {

	private SenderInfo senderInfo;

	private String logisticsCode;

	private List<OrderInfosItem> orderInfos;

	public SenderInfo getSenderInfo() {
		return senderInfo;
	}

	public void setSenderInfo(SenderInfo senderInfo) {
		this.senderInfo = senderInfo;
	}

	public String getLogisticsCode() {
		return logisticsCode;
	}

	public void setLogisticsCode(String logisticsCode) {
		this.logisticsCode = logisticsCode;
	}

	public List<OrderInfosItem> getOrderInfos() {
		return orderInfos;
	}

	public void setOrderInfos(List<OrderInfosItem> orderInfos) {
		this.orderInfos = orderInfos;
	}
}
