/*
 * Holds one goods line of a pushed order as plain data. Lombok generates accessors, equality,
 * toString and both constructors.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so reordering fields changes
 * positional callers.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrderPushGoods {
    // 商品名称
    private String goodsName;
    private String skuName;
    // 内部价
    private BigDecimal pricesetInsideprice;
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetMakeprice;
    private BigDecimal pricesetAsprice;
    // 货数量
    private BigDecimal goodsNum;
    // 商品金额
    private BigDecimal contractGoodsMoney;
    private BigDecimal pricesetRefrice;
}
