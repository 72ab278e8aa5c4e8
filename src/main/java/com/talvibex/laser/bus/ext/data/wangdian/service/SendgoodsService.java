/*
 * Exposes two service-bus operations keyed by tenant code. Both return a String and declare
 * ApiException.
 */
package com.talvibex.laser.bus.ext.data.wangdian.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 旺店铺物流接口对接
 *
 */
@ApiService(id = "sendgoodsService", name = "旺店铺发货单服务", description = "旺店铺发货单服务")
public interface SendgoodsService {

    @ApiMethod(code = "wd.sendgoods.saveSendgoods", name = "旺店铺发货单新增", paramStr = "tenantCode", description = "旺店铺发货单新增")
    public String sendSaveSendgoods(String tenantCode) throws ApiException;

    /**
     * paramStr "tenantCode,time" lists the arguments in declaration order. Keep the names matched
     * to the parameters if either is renamed or reordered.
     */
    @ApiMethod(code = "wd.sendgoods.queryLogistics", name = "旺店铺发货单新增", paramStr = "tenantCode,time", description = "旺店铺发货单新增")
    public String queryLogistics(String tenantCode,String time) throws ApiException;

}
