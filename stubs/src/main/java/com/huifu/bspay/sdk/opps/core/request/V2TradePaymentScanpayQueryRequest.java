// Stands in for Huifu's bspay (dg-java-sdk) SDK (not on Maven Central): 
// the pay status query, /v2/trade/payment/scanpay/query.
package com.huifu.bspay.sdk.opps.core.request;

public class V2TradePaymentScanpayQueryRequest extends BaseRequest {

	@Override
	public String getFunctionCode() {
		return "v2/trade/payment/scanpay/query";
	}

	private String huifuId;
	private String orgHfSeqId;
	private String orgReqDate;

	public String getHuifuId() {
		return huifuId;
	}

	public void setHuifuId(String huifuId) {
		this.huifuId = huifuId;
	}

	public String getOrgHfSeqId() {
		return orgHfSeqId;
	}

	public void setOrgHfSeqId(String orgHfSeqId) {
		this.orgHfSeqId = orgHfSeqId;
	}

	public String getOrgReqDate() {
		return orgReqDate;
	}

	public void setOrgReqDate(String orgReqDate) {
		this.orgReqDate = orgReqDate;
	}
}
