/*
 * Holds four goods properties: a type number, a price, a sku code and a tenant code. It uses plain
 * accessors and does not extend BaseDomain, unlike most beans in this package.
 */
package com.talvibex.laser.service.invoice.domain;

import java.math.BigDecimal;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class SgSendgoodsGoods {
	/**
	 * This has the same name and Integer type as the field in OcContractGoodsDomain. It is null
	 * until set, so unboxing it first throws NullPointerException.
	 */
	private Integer contractGoodsGtype;
	/**
	 * 9.9 and 9.90 are unequal under equals. Use compareTo for price comparison.
	 */
	private BigDecimal pricesetNprice;
	private String skuCode;
	private String tenantCode;

	public Integer getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(Integer contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
