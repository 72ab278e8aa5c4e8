// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the refund of a paid cashier order; answered with the refund number.
package com.jddglobal.open.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.jddglobal.open.client.JddRequest;
import com.jddglobal.open.response.TrademCashierRefundResponse;

import java.math.BigDecimal;

public class TrademCashierRefundRequest implements JddRequest<TrademCashierRefundResponse> {

	private String agentCode;
	private String platformMerchantId;
	private String platformSerialNo;
	private String platformRefundNo;
	private BigDecimal totalAmount;

	@Override
	@JSONField(serialize = false)
	public String getApiPath() {
		return "tradem/cashier/refund";
	}

	@Override
	@JSONField(serialize = false)
	public Class<TrademCashierRefundResponse> getResponseClass() {
		return TrademCashierRefundResponse.class;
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

	public String getPlatformSerialNo() {
		return platformSerialNo;
	}

	public void setPlatformSerialNo(String platformSerialNo) {
		this.platformSerialNo = platformSerialNo;
	}

	public String getPlatformRefundNo() {
		return platformRefundNo;
	}

	public void setPlatformRefundNo(String platformRefundNo) {
		this.platformRefundNo = platformRefundNo;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
}
