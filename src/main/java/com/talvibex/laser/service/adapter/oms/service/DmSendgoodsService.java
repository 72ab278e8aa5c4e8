/*
 * Declares one service-bus operation that creates a delivery order from a serialized
 * delivery-order String and a tenant code, returning the result as a String.
 */
package com.talvibex.laser.service.adapter.oms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "dmSendgoodsService", name = "东盟发货单", description = "东盟发货单服务")
public interface DmSendgoodsService {

    /**
     * 东盟发货单新增
     *
     * @param sgSendgoodsDomainStr
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oms.dm.sendgoods.saveSendgoods", name = "东盟发货单新增", paramStr = "sgSendgoodsDomainStr,tenantCode", description = "东盟发货单新增")
    public String sendSaveSendgoods(String sgSendgoodsDomainStr,String tenantCode) throws ApiException;

}
