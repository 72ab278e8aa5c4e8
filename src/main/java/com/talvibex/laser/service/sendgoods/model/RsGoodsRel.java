/*
 * Holds four BigDecimal quantities as mutable, Serializable properties with plain getters and
 * setters; nothing is validated, and no field is computed from the others.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class RsGoodsRel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All four fields start null, so on a fresh instance goodsRelNum.multiply(goodsRelNprice)
	 * throws NullPointerException until both are set.
	 */
	private BigDecimal goodsRelNum;
	private BigDecimal goodsRelNprice;
	private BigDecimal goodsNum;
	private BigDecimal goodsRelWeight;

	public BigDecimal getGoodsRelNum() {
		return goodsRelNum;
	}

	public void setGoodsRelNum(BigDecimal goodsRelNum) {
		this.goodsRelNum = goodsRelNum;
	}

	public BigDecimal getGoodsRelNprice() {
		return goodsRelNprice;
	}

	public void setGoodsRelNprice(BigDecimal goodsRelNprice) {
		this.goodsRelNprice = goodsRelNprice;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsRelWeight() {
		return goodsRelWeight;
	}

	public void setGoodsRelWeight(BigDecimal goodsRelWeight) {
		this.goodsRelWeight = goodsRelWeight;
	}

}
