// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the payment of an accepted order by a pay product (mini program); answered with the pay information.
package com.jddglobal.open.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.jddglobal.open.client.JddRequest;
import com.jddglobal.open.response.TrademSubmitPayOrderResponse;

import java.math.BigDecimal;

public class TrademSubmitPayOrderRequest implements JddRequest<TrademSubmitPayOrderResponse> {

	private String platformSerialNo;
	private String merchantOrderNo;
	private String agentCode;
	private String platformMerchantId;
	private String platformUserId;
	private BigDecimal orderAmount;
	private String tradeOrderNo;
	private String payProductCode;
	private String openId;
	private String payScene;
	private String appId;

	@Override
	@JSONField(serialize = false)
	public String getApiPath() {
		return "tradem/submitPayOrder";
	}

	@Override
	@JSONField(serialize = false)
	public Class<TrademSubmitPayOrderResponse> getResponseClass() {
		return TrademSubmitPayOrderResponse.class;
	}

	public String getPlatformSerialNo() {
		return platformSerialNo;
	}

	public void setPlatformSerialNo(String platformSerialNo) {
		this.platformSerialNo = platformSerialNo;
	}

	public String getMerchantOrderNo() {
		return merchantOrderNo;
	}

	public void setMerchantOrderNo(String merchantOrderNo) {
		this.merchantOrderNo = merchantOrderNo;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getPlatformMerchantId() {
		return platformMerchantId;
	}

	public void setPlatformMerchantId(String platformMerchantId) {
		this.platformMerchantId = platformMerchantId;
	}

	public String getPlatformUserId() {
		return platformUserId;
	}

	public void setPlatformUserId(String platformUserId) {
		this.platformUserId = platformUserId;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getTradeOrderNo() {
		return tradeOrderNo;
	}

	public void setTradeOrderNo(String tradeOrderNo) {
		this.tradeOrderNo = tradeOrderNo;
	}

	public String getPayProductCode() {
		return payProductCode;
	}

	public void setPayProductCode(String payProductCode) {
		this.payProductCode = payProductCode;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getPayScene() {
		return payScene;
	}

	public void setPayScene(String payScene) {
		this.payScene = payScene;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
