/*
 * Serializable carrier of a withdrawal for the points recharge request, which reads only the money
 * and the channel code from it.
 */
package com.talvibex.laser.service.adapter.flj.pojo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Withdrawal handed to the welfare platform's points recharge: the amount and the card (channel code).
 */
public class CpWithdraw implements Serializable {

	/**
	 * Kept at 1L; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String withdrawCode;
	/**
	 * Must be non-null, or the recharge returns an error map instead of a request; it is sent in
	 * cents, so 12.34 becomes "1234.00".
	 */
	private BigDecimal withdrawMoney;
	private String fchannelCode;
	private String tenantCode;

	public String getWithdrawCode() {
		return withdrawCode;
	}

	public void setWithdrawCode(String withdrawCode) {
		this.withdrawCode = withdrawCode;
	}

	public BigDecimal getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(BigDecimal withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
