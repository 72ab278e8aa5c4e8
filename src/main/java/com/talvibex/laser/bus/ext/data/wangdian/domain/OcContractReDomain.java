package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.math.BigDecimal;

import java.io.Serializable;

/**
 * An order of the platform as the Wangdian bridge reads it (oc.contract.getContractByCode).
 */
public class OcContractReDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String contractBillcode;
	private BigDecimal goodsLogmoney;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

}
