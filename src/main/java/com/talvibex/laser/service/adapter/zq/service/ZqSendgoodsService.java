/*
 * Declares one delivery-note operation under the code zq.sendgoods.saveSendgoods. It takes only a
 * tenant code rather than a document object, returns a String and reports failure as ApiException.
 */
package com.talvibex.laser.service.adapter.zq.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "zqSendgoodsService", name = "旺店铺发货单服务", description = "旺店铺发货单服务")
public interface ZqSendgoodsService {
    /**
     * 旺店铺发货单新增
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "zq.sendgoods.saveSendgoods", name = "旺店铺发货单新增", paramStr = "tenantCode", description = "旺店铺发货单新增")
    public String sendSaveSendgoods(String tenantCode) throws ApiException;
}
