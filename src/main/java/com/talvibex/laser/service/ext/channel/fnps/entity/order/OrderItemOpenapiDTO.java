/*
 * Carries one order line item through fastjson's snake_case key mappings. Lombok @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Quantity, size and both amounts are primitives, so absent keys deserialize as 0 rather than
 * null.
 */
@Data
public class OrderItemOpenapiDTO {
    /**
     * 商品ID
     */
    @JSONField(name = "item_id")
    private String itemId;
    /**
     * 商品名
     */
    @JSONField(name = "item_name")
    private String itemName;
    /**
     * 商品数量
     */
    @JSONField(name = "item_quantity")
    private int itemQuantity;
    /**
     * 商品售价，单位“分”
     */
    @JSONField(name = "item_amount_cent")
    private long itemAmountCent;
    /**
     * 商品实际售价，单位“分”
     */
    @JSONField(name = "item_actual_amount_cent")
    private long itemActualAmountCent;
    /**
     * 商品规格
     */
    @JSONField(name = "item_size")
    private int itemSize;
    /**
     * 商品备注
     */
    @JSONField(name = "item_remark")
    private String itemRemark;


}
