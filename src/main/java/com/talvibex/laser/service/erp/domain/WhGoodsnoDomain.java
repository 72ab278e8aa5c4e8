package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;

/**
 * A goods-number rule as the ERP's order sourcing reads wh.WhGoodsno.queryGoodsnoPage's answer: the
 * warehouse service's rule and the goods class it applies to.
 */
public class WhGoodsnoDomain extends com.talvibex.laser.service.warehouse.domain.WhGoodsnoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsnoType;

	public String getGoodsnoType() {
		return goodsnoType;
	}

	public void setGoodsnoType(String goodsnoType) {
		this.goodsnoType = goodsnoType;
	}

}
