/*
 * Holds the amounts and memos for a pushed order as a Lombok data class. Because amounts are
 * BigDecimal, generated equals treats 1.0 and 1.00 as different.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OrderPushPayment {
    private BigDecimal pricesetRefrice;
    private BigDecimal pricesetRefrice2;
    private BigDecimal pricesetRefrice3;
    private BigDecimal contractInmoney;
    private BigDecimal dataBmoney;
    // 商品金额
    private BigDecimal goodsPmoney;
    // 物流金额
    private BigDecimal goodsLogmoney;
    private String contractSettlOpemo;
    private BigDecimal price;
    // 买家留言
    private String BuyerMemo;
}
