package com.talvibex.laser.service.chargeProvided.recharge.domain;

import java.math.BigDecimal;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class CrpUrecharge {
	private BigDecimal rechargeBmoney;
	private BigDecimal rechargeSmoney;
	private BigDecimal rechargeUmoney;

	public BigDecimal getRechargeBmoney() {
		return rechargeBmoney;
	}

	public void setRechargeBmoney(BigDecimal rechargeBmoney) {
		this.rechargeBmoney = rechargeBmoney;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public BigDecimal getRechargeUmoney() {
		return rechargeUmoney;
	}

	public void setRechargeUmoney(BigDecimal rechargeUmoney) {
		this.rechargeUmoney = rechargeUmoney;
	}
}
