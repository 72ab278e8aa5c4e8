// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): a package of a shipment.

package com.doudian.open.api.order_logisticsAddMultiPack.param;

import java.util.List;

public class PackListItem {

	private List<ShippedOrderInfoItem> shippedOrderInfo;

	private String logisticsCode;

	private String companyCode;

	public List<ShippedOrderInfoItem> getShippedOrderInfo() {
		return shippedOrderInfo;
	}

	public void setShippedOrderInfo(List<ShippedOrderInfoItem> shippedOrderInfo) {
		this.shippedOrderInfo = shippedOrderInfo;
	}

	public String getLogisticsCode() {
		return logisticsCode;
	}

	public void setLogisticsCode(String logisticsCode) {
		this.logisticsCode = logisticsCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
}
