/*
 * Carries skuId and skuCode side by side with a quantity, a weight and a goodsContract string.
 * Every field is null until set and is stored as given. OrderDomain and PackageDomain keep lists
 * of these.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class SkuDomain extends BaseDomain {
	private String goodsContract;
	private BigDecimal goodsNum;
	/**
	 * The accessors follow the field's spelling as getGoodsWeght and setGoodsWeght. That spelling
	 * matters to anything that maps bean properties by name.
	 */
	private BigDecimal goodsWeght;
	private String skuCode;
	private Integer skuId;

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeght() {
		return goodsWeght;
	}

	public void setGoodsWeght(BigDecimal goodsWeght) {
		this.goodsWeght = goodsWeght;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}
}
