package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_classconf; properties are its columns.
 */
public class RsGoodsClassconf {

	private String goodsClassconfType;

	private String goodsClassconfValue;

	public String getGoodsClassconfType() {
		return goodsClassconfType;
	}

	public void setGoodsClassconfType(String goodsClassconfType) {
		this.goodsClassconfType = goodsClassconfType;
	}

	public String getGoodsClassconfValue() {
		return goodsClassconfValue;
	}

	public void setGoodsClassconfValue(String goodsClassconfValue) {
		this.goodsClassconfValue = goodsClassconfValue;
	}
}
