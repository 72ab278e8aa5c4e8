// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): an after-sale's process.

package com.doudian.open.api.afterSale_Detail.data;

public class ProcessInfo {

	private AfterSaleInfo afterSaleInfo;

	private LogisticsInfo logisticsInfo;

	public AfterSaleInfo getAfterSaleInfo() {
		return afterSaleInfo;
	}

	public void setAfterSaleInfo(AfterSaleInfo afterSaleInfo) {
		this.afterSaleInfo = afterSaleInfo;
	}

	public LogisticsInfo getLogisticsInfo() {
		return logisticsInfo;
	}

	public void setLogisticsInfo(LogisticsInfo logisticsInfo) {
		this.logisticsInfo = logisticsInfo;
	}
}
