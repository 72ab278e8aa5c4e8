// Stands in for Huifu's bspay (dg-java-sdk) SDK (not on Maven Central): 
// the refund status query, /v2/trade/payment/scanpay/refundquery.
package com.huifu.bspay.sdk.opps.core.request;

public class V2TradePaymentScanpayRefundqueryRequest extends BaseRequest {

	@Override
	public String getFunctionCode() {
		return "v2/trade/payment/scanpay/refundquery";
	}

	private String huifuId;
	private String orgReqDate;
	private String orgHfSeqId;

	public String getHuifuId() {
		return huifuId;
	}

	public void setHuifuId(String huifuId) {
		this.huifuId = huifuId;
	}

	public String getOrgReqDate() {
		return orgReqDate;
	}

	public void setOrgReqDate(String orgReqDate) {
		this.orgReqDate = orgReqDate;
	}

	public String getOrgHfSeqId() {
		return orgHfSeqId;
	}

	public void setOrgHfSeqId(String orgHfSeqId) {
		this.orgHfSeqId = orgHfSeqId;
	}
}
