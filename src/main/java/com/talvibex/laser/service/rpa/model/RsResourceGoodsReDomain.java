/*
 * Mutable bean holding one boxed goods id, which stays null until setGoodsId runs.
 */
package com.talvibex.laser.service.rpa.model;

/**
 * 商品（rs.resourceGoods.queryResourceGoodsPage 的结果），RPA 读取的属性。
 */
public class RsResourceGoodsReDomain {

	private Integer goodsId;

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
}
