// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the gateway's answer to TrademSubmitPayOrderRequest: code, message and data (payInfo).
package com.jddglobal.open.response;

import com.jddglobal.open.client.JddResponse;

public class TrademSubmitPayOrderResponse extends JddResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {

		private String payInfo;

		public String getPayInfo() {
			return payInfo;
		}

		public void setPayInfo(String payInfo) {
			this.payInfo = payInfo;
		}
	}
}
