/*
 * Holds a goods code, name and tenant as strings, all null until set; goodsCode has the same
 * property name as in OcContractGoodsDomain, so lines and goods can be matched on it.
 */
package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * The goods fields the card services read.
 */
public class RsResourceGoodsReDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsCode;
	private String goodsName;
	private String tenantCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
