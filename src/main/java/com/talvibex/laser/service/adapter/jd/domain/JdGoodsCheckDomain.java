/*
 * Holds one sku's entry of JD's product/check answer as a plain bean. saleState and isCanVAT stay
 * as the strings JD sends, so callers compare them as text rather than as numbers or booleans.
 */
package com.talvibex.laser.service.adapter.jd.domain;

/**
 * The sale state of a JD sku as product/check answers it.
 */
public class JdGoodsCheckDomain {

	private String skuId;
	private String name;
	private String saleState;
	private String isCanVAT;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSaleState() {
		return saleState;
	}

	public void setSaleState(String saleState) {
		this.saleState = saleState;
	}

	public String getIsCanVAT() {
		return isCanVAT;
	}

	public void setIsCanVAT(String isCanVAT) {
		this.isCanVAT = isCanVAT;
	}
}
