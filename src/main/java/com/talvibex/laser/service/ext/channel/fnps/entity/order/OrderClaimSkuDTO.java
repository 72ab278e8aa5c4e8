package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 索赔商品信息
 */
@Data
public class OrderClaimSkuDTO {
    /**
     * sku名字
     */
    @JSONField(name = "claim_sku_name")
    private String claimSkuName;
    /**
     * sku数量
     */
    @JSONField(name = "claim_sku_goods_count")
    private String claimSkuGoodsCount;
    /**
     * sku金额
     */
    @JSONField(name = "claim_sku_price_cent")
    private String claimSkuPriceCent;
    /**
     * 索赔总金额
     */
    @JSONField(name = "claim_sku_total_price_cent")
    private String claimSkuTotalPriceCent;
}
