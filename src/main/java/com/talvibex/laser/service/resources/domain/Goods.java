/*
 * Holds a goods item's code, number and name as three nullable strings. Unlike most beans here, it
 * does not extend BaseDomain and only implements Serializable.
 */
package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * A goods item named in a send log.
 */
public class Goods implements Serializable {

	/**
	 * Kept at 1L so that copies serialized earlier still load.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsCode;

	private String goodsNo;

	private String goodsName;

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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
}
