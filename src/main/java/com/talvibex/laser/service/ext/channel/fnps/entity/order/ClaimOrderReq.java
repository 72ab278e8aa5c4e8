/*
 * Request filing a compensation claim on an order, with a claim code, the claimed amount in cents
 * and the affected SKU items.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * orderClaimCode and orderClaimPriceCent are primitives, so unset values are sent as 0, while a
 * null orderClaimDesc or orderClaimSku is left out.
 */
@Data
public class ClaimOrderReq {

    /**
     * 必填 FN订单号
     */
    @JSONField(name = "order_id")
    private String orderId;

    /**
     * 必填 商家订单号
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * 必填 索赔码 get请求getClaimCode返回的值
     */
    @JSONField(name = "order_claim_code")
    private int orderClaimCode;

    /**
     * 商家描述
     */
    @JSONField(name = "order_claim_desc")
    private String orderClaimDesc;

    /**
     * 必填 应索金额（单位分）
     */
    @JSONField(name = "order_claim_price_cent")
    private long orderClaimPriceCent;

    /**
     * 描述:索赔商品sku列表
     */
    @JSONField(name = "order_claim_sku")
    private List<OrderClaimSkuDTO> orderClaimSku;
}
