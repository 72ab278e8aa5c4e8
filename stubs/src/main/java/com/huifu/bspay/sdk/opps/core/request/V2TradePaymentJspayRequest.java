// Stands in for Huifu's bspay (dg-java-sdk) SDK (not on Maven Central): 
// the aggregated (JS/mini-program) pay, /v2/trade/payment/jspay.
package com.huifu.bspay.sdk.opps.core.request;

/**
 * BasePay.request sends each non-null field as a snake_case key, so transAmt goes out as trans_amt
 * and a null field is left out.
 */
public class V2TradePaymentJspayRequest extends BaseRequest {

	@Override
	public String getFunctionCode() {
		return "v2/trade/payment/jspay";
	}

	private String reqDate;
	private String reqSeqId;
	private String huifuId;
	private String tradeType;
	private String transAmt;
	private String goodsDesc;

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

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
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
}
