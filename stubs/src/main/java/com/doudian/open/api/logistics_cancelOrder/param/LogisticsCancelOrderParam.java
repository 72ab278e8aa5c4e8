// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the logistics.cancelOrder parameters.

package com.doudian.open.api.logistics_cancelOrder.param;

public class LogisticsCancelOrderParam {

	private String logisticsCode;

	private String trackNo;

	public String getLogisticsCode() {
		return logisticsCode;
	}

	public void setLogisticsCode(String logisticsCode) {
		this.logisticsCode = logisticsCode;
	}

	public String getTrackNo() {
		return trackNo;
	}

	public void setTrackNo(String trackNo) {
		this.trackNo = trackNo;
	}
}
