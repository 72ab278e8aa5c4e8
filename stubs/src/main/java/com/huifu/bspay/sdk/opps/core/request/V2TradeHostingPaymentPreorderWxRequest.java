// Stands in for Huifu's bspay (dg-java-sdk) SDK (not on Maven Central): 
// the hosted WeChat pre-order, /v2/trade/hosting/payment/preorder.
package com.huifu.bspay.sdk.opps.core.request;

/**
 * BasePay.request posts this to apiUrl plus the returned path and sends each non-null field as a
 * snake_case key, such as miniappData as miniapp_data.
 */
public class V2TradeHostingPaymentPreorderWxRequest extends BaseRequest {

	@Override
	public String getFunctionCode() {
		return "v2/trade/hosting/payment/preorder";
	}

	private String preOrderType;
	private String reqDate;
	private String reqSeqId;
	private String huifuId;
	private String transAmt;
	private String goodsDesc;
	private String miniappData;

	public String getPreOrderType() {
		return preOrderType;
	}

	public void setPreOrderType(String preOrderType) {
		this.preOrderType = preOrderType;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getReqSeqId() {
		return reqSeqId;
	}

	public void setReqSeqId(String reqSeqId) {
		this.reqSeqId = reqSeqId;
	}

	public String getHuifuId() {
		return huifuId;
	}

	public void setHuifuId(String huifuId) {
		this.huifuId = huifuId;
	}

	public String getTransAmt() {
		return transAmt;
	}

	public void setTransAmt(String transAmt) {
		this.transAmt = transAmt;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public String getMiniappData() {
		return miniappData;
	}

	public void setMiniappData(String miniappData) {
		this.miniappData = miniappData;
	}
}
