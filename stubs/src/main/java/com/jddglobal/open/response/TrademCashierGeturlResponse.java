// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the gateway's answer to TrademCashierGeturlRequest: code, message and data (tradeUrl).
package com.jddglobal.open.response;

import com.jddglobal.open.client.JddResponse;

public class TrademCashierGeturlResponse extends JddResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {

		private String tradeUrl;

		public String getTradeUrl() {
			return tradeUrl;
		}

		public void setTradeUrl(String tradeUrl) {
			this.tradeUrl = tradeUrl;
		}
	}
}
