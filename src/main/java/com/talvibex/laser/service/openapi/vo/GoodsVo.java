/*
 * Lombok generates accessors, equals, hashCode and toString over the eleven line fields, with no
 * logic of its own.
 */
package com.talvibex.laser.service.openapi.vo;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员订单的商品行.
 */
@Data
@NoArgsConstructor
public class GoodsVo {
    private String goods_name;
    private String goods_sku;
    private String goods_sku_name;
    private String goods_spu;
    /**
     * The generated equals compares this through BigDecimal.equals, which counts scale, so
     * quantities 1.0 and 1.00 make two lines unequal.
     */
    private BigDecimal goods_number;
    private String goods_pay_price;
    private String goods_market_price;
    private String goods_price;
    private String goods_type;
    private String goods_return_number;
    private String amt_refund;
}
