/*
 * Plain holder for a stored goods as the goods-number check returns it, pairing the goods code and
 * goods number with the tenant it belongs to.
 */
package com.talvibex.laser.service.adapter.haoji.model;

/**
 * A stored goods as the goods-number check answers it.
 */
public class RsResourceGoods {

	private String goodsCode;
	private String goodsNo;
	private String tenantCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
