package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 顺丰接口对接 服务类
 */
@ApiService(id = "shunFengService", name = "顺丰接口对接", description = "顺丰接口对接")
public interface ShunFengService {


    /**
     * 顺丰下订单接口
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.shunfeng.expCreateOrder", name = "顺丰下订单接口", paramStr = "map", description = "顺丰下订单接口")
    public String expCreateOrder(Map<String, Object> map);


    /**
     * 顺丰取消订单接口
     * @param map
     * @return
     */
    @ApiMethod(code = "lancy.shunfeng.cancelOrder", name = "顺丰取消订单接口", paramStr = "map", description = "顺丰取消订单接口")
    public String cancelOrder(Map<String, Object> map);
}
