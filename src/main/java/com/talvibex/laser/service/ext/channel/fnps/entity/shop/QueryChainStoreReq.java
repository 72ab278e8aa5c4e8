package com.talvibex.laser.service.ext.channel.fnps.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * ClassName: QueryChainStoreReq
 */
@Data
public class QueryChainStoreReq {
    /**
     * 用于标识商户
     */
    @JSONField(name = "merchant_id")
    private String merchantId ;
    /**
     * 门店id
     */
    @JSONField(name = "chain_store_id")
    private String chainStoreId ;
    /**
     * 外部门店id
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode ;
}
