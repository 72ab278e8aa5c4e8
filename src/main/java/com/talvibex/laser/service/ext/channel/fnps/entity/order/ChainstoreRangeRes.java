package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * Delivery range result for a store; serviceStatus and storeStatus are Integer, so callers must
 * handle null before comparing codes.
 */
@Data
public class ChainstoreRangeRes {

    /**
     * 必传 门店编码
     */
    @JSONField(name = "out_shop_code")
    private String outShopCode;

    /**
     * 必传 配送范围列表
     */
    @JSONField(name = "range_list")
    private List<Range> rangeList;

    /**
     * 可选 服务状态 0=》未开通 1=》已开通
     */
    @JSONField(name = "service_status")
    private Integer serviceStatus;

    /**
     * 可选 门店状态 1=》下线 2=》上线
     */
    @JSONField(name = "store_status")
    private Integer storeStatus;
}
