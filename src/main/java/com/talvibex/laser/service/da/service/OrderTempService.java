package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 订单临时表 服务类
 *
 */

@ApiService(id = "orderTempService", name = "订单临时表", description = "订单临时表")
public interface OrderTempService {

    /**
     * 定时同步订单临时表
     * @param map
     */
    @ApiMethod(code = "lancy.order.saveOrderTemp", name = "定时同步订单临时表", paramStr = "map", description = "定时同步订单临时表")
    public void saveOrderTemp(Map<String, Object> map);

    /**
     * 定时同步退款订单临时表
     * @param map
     */
    @ApiMethod(code = "lancy.order.saveRefundOrderTemp", name = "定时同步退款订单临时表", paramStr = "map", description = "定时同步退款订单临时表")
    public void saveRefundOrderTemp(Map<String, Object> map);
}
