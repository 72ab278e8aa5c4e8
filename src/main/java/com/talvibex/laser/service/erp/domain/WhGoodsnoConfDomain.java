package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;

/**
 * A goods-number rule's setting as the ERP's order sourcing reads wh.WhGoodsno.queryGoodsnoConfPage's
 * answer: the warehouse service's setting, its type ("1": by the receiver's province and city) and its
 * operand (the warehouse code).
 */
public class WhGoodsnoConfDomain extends com.talvibex.laser.service.warehouse.domain.WhGoodsnoConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsnoConfType;

	private String goodsnoConfOp;

	public String getGoodsnoConfType() {
		return goodsnoConfType;
	}

	public void setGoodsnoConfType(String goodsnoConfType) {
		this.goodsnoConfType = goodsnoConfType;
	}

	public String getGoodsnoConfOp() {
		return goodsnoConfOp;
	}

	public void setGoodsnoConfOp(String goodsnoConfOp) {
		this.goodsnoConfOp = goodsnoConfOp;
	}

}
