package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class WhGoodsnoConf {
	private String goodsnoCode;
	private String tenantCode;

	public String getGoodsnoCode() {
		return goodsnoCode;
	}

	public void setGoodsnoCode(String goodsnoCode) {
		this.goodsnoCode = goodsnoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
