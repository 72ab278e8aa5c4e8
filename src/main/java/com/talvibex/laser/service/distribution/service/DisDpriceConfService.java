package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * 〈渠道商品价格设置服务〉
 *
 */
@ApiService(id = "disDpriceConfService", name = "渠道商品价格设置", description = "渠道商品价格设置服务")
public interface DisDpriceConfService {

    /**
     * 重置渠道商品价格
     *
     * @param map 重置的参数
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceConf.resetDisPriceConf", name = "重置渠道商品价格", paramStr = "map",description = "重置渠道商品价格")
    void resetDisPriceConf(Map<String,Object> map) throws ApiException;
}
