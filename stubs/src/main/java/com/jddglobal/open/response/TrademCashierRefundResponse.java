// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the gateway's answer to TrademCashierRefundRequest: code, message and data (refundNo).
package com.jddglobal.open.response;

import com.jddglobal.open.client.JddResponse;

public class TrademCashierRefundResponse extends JddResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {

		private String refundNo;

		public String getRefundNo() {
			return refundNo;
		}

		public void setRefundNo(String refundNo) {
			this.refundNo = refundNo;
		}
	}
}
