package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import java.math.BigDecimal;

/**
 * One goods line of an order the outside system sends (ContractResponseVo.goods): its name and its
 * price in cents (the contract's goods take price / 100), its quantity (312_service's goods number).
 */
public class ContractGooodsResponseVo {

	private String goodName;

	private BigDecimal price;

	private Integer quantity;

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
}
