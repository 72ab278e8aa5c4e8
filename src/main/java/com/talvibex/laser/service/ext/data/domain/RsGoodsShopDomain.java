package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * The platform's RsGoodsShopDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class RsGoodsShopDomain extends BaseDomain {
	private String goodsClassCode;
	private String goodsClassName;
	private String skuNo;
	private String tenantCode;

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
