/*
 * Carries one goods line: a SKU code, a quantity, a stock quantity, a fee and a boolean flag, each
 * set and read through plain accessors with no validation or copying.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WhGoodsBean implements Serializable {
	private static final long serialVersionUID = -1127663149865274238L;
	private String skuEocode;
	/**
	 * Quantities and fee are BigDecimal; compare them with compareTo, since equals also checks
	 * scale and treats 2 and 2.00 as different.
	 */
	private BigDecimal goodsNum;

	private BigDecimal goodsStockNum;

	private BigDecimal fee;

	/**
	 * Primitive boolean, so it defaults to false, whereas the BigDecimal fields stay null until
	 * set.
	 */
	private boolean flag;

	public BigDecimal getFee() {
		return fee;
	}

	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}

	public BigDecimal getGoodsStockNum() {
		return goodsStockNum;
	}

	public void setGoodsStockNum(BigDecimal goodsStockNum) {
		this.goodsStockNum = goodsStockNum;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	/**
	 * 返回京东SkuId（京东SKUID）
	 */
	public String getSkuEocode() {
		return skuEocode;
	}

	/**
	 * 设置京东SkuId（京东SKUID）
	 */
	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	/**
	 * 返回数量
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * 设置数量
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

}
