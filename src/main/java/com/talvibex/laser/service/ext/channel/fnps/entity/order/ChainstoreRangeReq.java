/*
 * Query for a store's delivery range, keyed by store id.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * All fields are boxed Integers or Strings, so unset ones stay null and fastjson leaves them out
 * of the JSON.
 */
@Data
public class ChainstoreRangeReq {

    /**
     * 必传 门店id
     */
    @JSONField(name = "chain_store_id")
    private Integer chainStoreId;

    /**
     * 可选 门店编码
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    /**
     * 可选 走了esl需要传
     */
    @JSONField(name = "basic_goods_id")
    private Integer basicGoodsId;
}
