package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A goods line of an order as the call center sees it (OrderCall, OrderCallDetail): name, sku,
 * quantity, money, mileage price and the price shown.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrderCallGoods {

	private String goodsName;

	private String skuName;

	private BigDecimal goodsNum;

	private BigDecimal contractGoodsMoney;

	private BigDecimal goodsPricesetRefrice;

	private BigDecimal pricesetNprice;
}
