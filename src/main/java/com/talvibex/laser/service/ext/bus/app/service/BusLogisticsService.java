/*
 * Declares two logistics queries under the busLogistics service id; both declare throws Exception
 * and share one display name.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.app.facade.request.logistics.LogisticsReq;
import com.talvibex.laser.service.ext.bus.app.facade.response.logistics.LogisticsInfoResp;
import com.talvibex.laser.service.ext.bus.app.facade.response.logistics.LogisticsResp;

@ApiService(id = "busLogistics", name = "Logistics物流", description = "Logistics物流")
public interface BusLogisticsService {

    @ApiMethod(code = "sany.logistics.queryLogistics", name = "物流查询", paramStr = "logisticsReq", description = "物流查询")
    LogisticsResp queryLogistics(LogisticsReq logisticsReq)throws Exception;

    /**
     * Unlike queryLogistics, this takes only a contract bill code string and returns the separate
     * LogisticsInfoResp type, so the two calls differ in both input and output.
     */
    @ApiMethod(code = "sany.logistics.queryLogisticsInfo", name = "物流查询", paramStr = "contractBillcode", description = "物流查询")
    LogisticsInfoResp queryLogisticsInfo(String contractBillcode)throws Exception;

}
