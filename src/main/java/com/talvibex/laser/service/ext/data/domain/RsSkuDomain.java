package com.talvibex.laser.service.ext.data.domain;

import java.math.BigDecimal;

/**
 * The platform's RsSkuDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import. It carries the SKU row's data (the resource SKU's
 * columns), since the supplier stock update reads a goods' SKUs and sends them back in the goods' update.
 */
public class RsSkuDomain extends com.talvibex.laser.service.resources.model.RsSku {
	private String goodsCode;
	private String goodsName;
	private Integer skuId;
	private String tenantCode;
	private BigDecimal goodsNum;
	private BigDecimal goodsSupplynum;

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

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}
}
