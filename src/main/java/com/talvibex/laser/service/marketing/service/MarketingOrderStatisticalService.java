/*
 * Declares a service contract with one method that takes a loose parameter map and returns rows as
 * a list of maps, registered under annotation-assigned ids and codes.
 */
package com.talvibex.laser.service.marketing.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.List;
import java.util.Map;

@ApiService(id="marketingOrderStatisticalService",name="营销流水记录统计",description="营销流水记录统计Server")
public interface MarketingOrderStatisticalService {

    /**
     * Its paramStr names the map argument.
     */
    @ApiMethod(code = "mk.marketing.statMarketingOrder", name = "返现记录统计", description = "按日期统计返现信息", paramStr = "map")
    List<Map<String,Object>> statMarketingOrder(Map<String, Object> map) throws ApiException;

}
