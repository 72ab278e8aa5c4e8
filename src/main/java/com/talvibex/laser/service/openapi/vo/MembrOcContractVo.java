/*
 * Lombok-generated accessors and equality span the order fields and a list of GoodsVo lines.
 */
package com.talvibex.laser.service.openapi.vo;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员订单(销售单或售后单)及其商品.
 */
@Data
@NoArgsConstructor
public class MembrOcContractVo {
    private String order_type;
    private String contact_bill;
    private String contact_aftermarket_code;
    /**
     * Held by reference; equals compares it element by element through GoodsVo's own generated
     * equals.
     */
    private List<GoodsVo> goodsList;
}
