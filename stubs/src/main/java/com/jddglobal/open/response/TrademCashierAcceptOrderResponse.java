// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the gateway's answer to TrademCashierAcceptOrderRequest: code, message and data (tradeOrderNo).
package com.jddglobal.open.response;

import com.jddglobal.open.client.JddResponse;

public class TrademCashierAcceptOrderResponse extends JddResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {

		private String tradeOrderNo;

		public String getTradeOrderNo() {
			return tradeOrderNo;
		}

		public void setTradeOrderNo(String tradeOrderNo) {
			this.tradeOrderNo = tradeOrderNo;
		}
	}
}
