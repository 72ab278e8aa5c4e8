/*
 * Declares one ESB API, omns.goodsInfo.saveGoodsInfo, which pulls goods information for the tenant
 * whose code is its only parameter.
 */
package com.talvibex.laser.service.adapter.haoji.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/** 商品拉取 */

@ApiService(id = "goodsInfoService", name = "商品拉取", description = "商品拉取")
public interface GoodsInfoService {

    @ApiMethod(code = "omns.goodsInfo.saveGoodsInfo", name = "拉取商品信息", paramStr = "tenantCode", description = "拉取商品信息")
    void saveGoodsInfo(String tenantCode);
}
