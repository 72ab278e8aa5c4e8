/*
 * ESB service interface wdpSendgoodsService with one method that adds shipping orders for a
 * tenant, chosen only by tenant code, returning a String and possibly throwing ApiException.
 */
package com.talvibex.laser.service.wdp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id="wdpSendgoodsService",name="旺店铺发货单服务",description = "旺店铺发货单服务")
public interface SendgoodsService {
    /**
     * 旺店铺发货单新增
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="wdp.sendgoods.saveSendgoods",name="旺店铺发货单新增",paramStr="tenantCode",description="旺店铺发货单新增")
    String sendSaveSendgoods(String tenantCode) throws ApiException;
}
