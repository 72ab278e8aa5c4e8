// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the cashier's order accept (pre-order); answered with the cashier order number.
package com.jddglobal.open.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.jddglobal.open.client.JddRequest;
import com.jddglobal.open.response.TrademCashierAcceptOrderResponse;

import java.math.BigDecimal;

public class TrademCashierAcceptOrderRequest implements JddRequest<TrademCashierAcceptOrderResponse> {

	private String platformSerialNo;
	private String merchantOrderNo;
	private String agentCode;
	private String platformMerchantId;
	private String platformUserId;
	private BigDecimal orderAmount;
	private String platformUserName;
	private String notifyUrl;

	@Override
	@JSONField(serialize = false)
	public String getApiPath() {
		return "tradem/cashier/acceptOrder";
	}

	@Override
	@JSONField(serialize = false)
	public Class<TrademCashierAcceptOrderResponse> getResponseClass() {
		return TrademCashierAcceptOrderResponse.class;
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

	public String getPlatformUserName() {
		return platformUserName;
	}

	public void setPlatformUserName(String platformUserName) {
		this.platformUserName = platformUserName;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
