/*
 * Holds one delivery service goods entry that is read from or written as JSON. fastjson maps each
 * snake_case key named in @JSONField onto the matching field. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString. The nested price detail is carried as its own
 * object.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Numeric fields are primitives, so a key missing from the JSON leaves the field at 0, which
 * cannot be told apart from an explicit zero; string and object fields stay null instead.
 */
@Data
public class GoodsInfo {

    /**
     * 服务商品ID
     */
    @JSONField(name = "service_goods_id")
    private long serviceGoodsId;
    /**
     * 商品ID
     */
    @JSONField(name = "base_goods_id")
    private long baseGoodsId;
    /**
     * 服务商品是否可售
     */
    @JSONField(name = "is_valid")
    private int isValid;
    /**
     * 不可售原因
     */
    @JSONField(name = "disable_reason")
    private String disableReason;
    /**
     * 预计配送时间
     */
    @JSONField(name = "predict_delivery_time")
    private long predictDeliveryTime;
    /**
     * 预计配送分钟数
     */
    @JSONField(name = "predict_delivery_minutes")
    private int predictDeliveryMinutes;
    /**
     * 是否允许加小费
     */
    @JSONField(name = "can_add_tip")
    private long canAddTip;
    /**
     * 标语- 用于一些提示信息
     */
    @JSONField(name = "slogan")
    private String slogan;
    /**
     * 商品配送总金额，单位“分”
     */
    @JSONField(name = "total_delivery_amount_cent")
    private long totalDeliveryAmountCent;
    /**
     * 实际商品配送金额，单位“分”
     */
    @JSONField(name = "actual_delivery_amount_cent")
    private long actualDeliveryAmountCent;
    /**
     * 价格
     */
    @JSONField(name = "price_detail")
    private PriceOpenapiDetail priceDetail;
    /**
     * 仓库id
     */
    @JSONField(name = "warehouse_id")
    private long warehouseId;
    /**
     * 标源ID
     */
    @JSONField(name = "t_indexid")
    private String tIndexid;


}
