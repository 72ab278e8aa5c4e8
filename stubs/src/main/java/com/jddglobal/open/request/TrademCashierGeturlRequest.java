// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the cashier page address of an accepted order.
package com.jddglobal.open.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.jddglobal.open.client.JddRequest;
import com.jddglobal.open.response.TrademCashierGeturlResponse;

public class TrademCashierGeturlRequest implements JddRequest<TrademCashierGeturlResponse> {

	private String agentCode;
	private String platformMerchatId;
	private String platformUserId;
	private String platformUserName;
	private String platformSerialNo;
	private String merchantOrderNo;
	private Integer agentUserRole;
	private Integer tradeType;
	private String tradeOrderNo;
	private String successUrl;

	@Override
	@JSONField(serialize = false)
	public String getApiPath() {
		return "tradem/cashier/geturl";
	}

	@Override
	@JSONField(serialize = false)
	public Class<TrademCashierGeturlResponse> getResponseClass() {
		return TrademCashierGeturlResponse.class;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getPlatformMerchatId() {
		return platformMerchatId;
	}

	public void setPlatformMerchatId(String platformMerchatId) {
		this.platformMerchatId = platformMerchatId;
	}

	public String getPlatformUserId() {
		return platformUserId;
	}

	public void setPlatformUserId(String platformUserId) {
		this.platformUserId = platformUserId;
	}

	public String getPlatformUserName() {
		return platformUserName;
	}

	public void setPlatformUserName(String platformUserName) {
		this.platformUserName = platformUserName;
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

	public Integer getAgentUserRole() {
		return agentUserRole;
	}

	public void setAgentUserRole(Integer agentUserRole) {
		this.agentUserRole = agentUserRole;
	}

	public Integer getTradeType() {
		return tradeType;
	}

	public void setTradeType(Integer tradeType) {
		this.tradeType = tradeType;
	}

	public String getTradeOrderNo() {
		return tradeOrderNo;
	}

	public void setTradeOrderNo(String tradeOrderNo) {
		this.tradeOrderNo = tradeOrderNo;
	}

	public String getSuccessUrl() {
		return successUrl;
	}

	public void setSuccessUrl(String successUrl) {
		this.successUrl = successUrl;
	}
}
