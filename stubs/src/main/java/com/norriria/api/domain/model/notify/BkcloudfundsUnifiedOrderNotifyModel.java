// Stands in for the MYbank open-api SDK (renamed com.norriria.api): the body of the unified order
// result notification.
package com.norriria.api.domain.model.notify;

public class BkcloudfundsUnifiedOrderNotifyModel {

	private String outTradeNo;
	private String totalAmount;
	private String tradeStatus;

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getTradeStatus() {
		return tradeStatus;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}
}
